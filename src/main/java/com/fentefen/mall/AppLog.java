/*
 * Writes Android log lines only while DebugConfig.enabled is true; logFormattedError also needs
 * the "iplay" tag loggable at level 6 (Log.ERROR), and it formats its arguments only after both
 * checks pass.
 */
package com.fentefen.mall;

import android.util.Log;

public class AppLog {
    private static String tag = "iplay";

    public static void logFormattedError(String s, Object... objects) {
        if (DebugConfig.enabled) {
            if (!Log.isLoggable(tag, 6)) {
                return;
            }
            Log.e(tag, String.format(s, objects));
        }
    }

    public static void logInfo(String s, String s1) {
        if (DebugConfig.enabled) {
            Log.i(s, s1);
        }
    }

    public static void logError(String s, String s1) {
        if (DebugConfig.enabled) {
            Log.e(s, s1);
        }
    }
}
