/*
 * Single shared logger of the tracker module that passes messages with the caller's tag straight
 * to Android's Log.
 */
package com.melvabex.tracker.api;

import android.util.Log;

/** Log of the tracker (ad log) module. */
public class TrackerLog {
    private static final TrackerLog logger = new TrackerLog();

    public static TrackerLog getLogger() {
        return logger;
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
