/*
 * Shows short toasts from any caller through the application context, taking either a string
 * resource or text. Every other overload passes through to show(CharSequence).
 */
package com.fentefen.mall.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.fentefen.mall.App;

/** Short toasts from anywhere, shown with the application context. */
public class ToastUtils {
    public static void show(int resId) {
        // Resolves the resource through the application context, so it needs no Activity.
        show(App.getInstance().getString(resId));
    }

    public static void show(CharSequence text) {
        // Null or empty text shows no toast at all.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }
}
