/*
 * Relays WeChat responses from one static slot to whichever LoginCallback registered last. The
 * callback is held weakly, so dispatching does nothing before any registration or once the
 * registrant has been garbage-collected. NoOpLoginCallback lets a subclass override only the
 * method it needs.
 */
package com.melvabex.sdk.thirdbizlib.login;

import com.tencent.mm.sdk.modelbase.BaseResp;

import java.lang.ref.WeakReference;

/**
 * 登录回调
 */
public class LoginResultRelay {
    /**
     * Each setListener call replaces the previous registrant, so only one receiver exists at a
     * time.
     */
    private static WeakReference<LoginCallback> listener;
    public  static void setListener(LoginCallback interceptor) {
        listener = new WeakReference<>(interceptor);
    }
    public static void dispatchResp(BaseResp resp) {
        if (listener != null && listener.get() != null) {
            listener.get().onResp(resp);
        }
    }

    public static void dispatchError(BaseResp resp) {
        if (listener != null && listener.get() != null) {
            listener.get().onError(resp);
        }
    }
    public interface LoginCallback {
        void onResp(BaseResp resp);
        void onError(BaseResp resp);
    }

    public static class NoOpLoginCallback implements LoginCallback {
        @Override
        public void onResp(BaseResp resp) {
        }

        @Override
        public void onError(BaseResp resp) {
        }
    }
}
