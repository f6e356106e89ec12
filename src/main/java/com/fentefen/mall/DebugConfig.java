package com.fentefen.mall;

/** Whether the app writes its debug logs (AppLog); set at start from the test-mode switch. */
public class DebugConfig {
    public static boolean enabled = false;

    public static void setDebugMode(boolean debug) {
        enabled = debug;
    }
}
