/*
 * Background HandlerThread that runs posted work one item at a time, in posting order, through a
 * single Handler that is made on first use.
 */
package com.melvabex.tracker.ext.ad;

import android.os.Handler;
import android.os.HandlerThread;

/** A named background thread that runs posted work in order. */
public class WorkerThread extends HandlerThread {
    private Handler handler;

    public WorkerThread(String name) {
        super(name);
    }

    private synchronized Handler handler() {
        if (handler == null) {
            // getLooper waits for the started thread's looper, so start() must come before the
            // first post.
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public void post(Runnable r) {
        handler().post(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        handler().postDelayed(r, delayMillis);
    }
}
