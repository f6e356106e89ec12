package com.fentefen.mall.server;

import com.fentefen.mall.App;
import com.fentefen.mall.UserManager;

import java.lang.reflect.Field;

/**
 * The app's Application as each Robolectric test creates it (robolectric.properties): every test is
 * one start of the app's process, so the process-wide account holder the test before left behind
 * is dropped before App.onCreate builds it anew, as a new process would.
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
        super.onCreate();
    }
}
