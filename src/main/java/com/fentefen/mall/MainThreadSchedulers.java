package com.fentefen.mall;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler results are delivered on: the Android main thread.
 */
public class MainThreadSchedulers {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
