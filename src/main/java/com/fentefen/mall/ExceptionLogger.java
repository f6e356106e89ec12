package com.fentefen.mall;

import java.io.PrintWriter;

/**
 * Writes caught exceptions with their stack trace, to the log or to a given writer.
 */
public class ExceptionLogger {

    public static void log(Throwable t) {
        t.printStackTrace();
    }

    public static void logException(Throwable t) {
        log(t);
    }

    public static void log(Throwable t, PrintWriter writer) {
        t.printStackTrace(writer);
    }
}
