package com.iplay.assistant.common.utils;

import android.util.Log;

/** Formatted error log of the pay module. */
public class UtilLog {
    private static final String TAG = "UtilLog";

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
