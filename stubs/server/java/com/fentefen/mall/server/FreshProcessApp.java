package com.fentefen.mall.server;

import com.fentefen.mall.App;
import com.fentefen.mall.UserManager;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;

/**
 * The app's Application as each Robolectric test creates it (robolectric.properties): every test is
 * one start of the app's process, so the process-wide account holder the test before left behind
 * is dropped before App.onCreate builds it anew, as a new process would. Work that the test before
 * handed to RxJava's schedulers (an answer on its way to the main thread) is dropped too, as a new
 * process never gets it: run while Robolectric sets up the next test, it would find no Android.
 */
public class FreshProcessApp extends App {
    @Override
    public void onCreate() {
        try {
            Field instance = UserManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RxJavaPlugins.setScheduleHandler(work -> {
            Object process = RuntimeEnvironment.getActivityThread();
            return () -> {
                if (process != null && process == RuntimeEnvironment.getActivityThread()) {
                    work.run();
                }
            };
        });
        super.onCreate();
    }
}
