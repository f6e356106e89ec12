package com.fentefen.mall.base;

import android.content.Context;

import com.fentefen.mall.utils.AppUtils;

/** Opens the app's system settings page, where a permission refused for good can be granted. */
public class PermissionSettingsHelper {
    public static void openSettings(Context context) {
        AppUtils.openAppSettings(context.getPackageName());
    }

    public static void openAppSettings(Context context) {
        openSettings(context);
    }

    public static void openPermissionSettings(Context context) {
        openSettings(context);
    }
}
