package com.fentefen.mall;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

/**
 * Device facts sent with each request, gathered with the DeviceInfo2 lookups it extends.
 */
public class DeviceInfo extends DeviceInfo2 {

    /**
     * A key that cannot be put is logged and left out.
     */
    public static JSONObject getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("device_id", getDeviceId2(context));
            info.put("android_id", getAndroidId(context));
            info.put("mac", getMacAddress(context));
            info.put("carrier", getCarrierName(context));
            info.put("network", isNetworkConnected(context));
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return info;
    }
}
