package com.fentefen.mall;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler network and file work runs on.
 */
public class IoSchedulers {
    public static Scheduler get() {
        return Schedulers.io();
    }
}
