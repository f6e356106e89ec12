/*
 * Builds a JSON object holding the given channel and the app's package name. If a put fails, the
 * exception is logged and the object is returned with whatever keys were already set.
 */
package com.fentefen.mall;

import android.content.Context;

import org.json.JSONObject;

/**
 * The distribution channel and package the request comes from.
 */
public class ChannelInfo {

    public static JSONObject getChannelInfo(Context context, String channel) {
        JSONObject info = new JSONObject();
        try {
            info.put("channel", channel);
            info.put("package_name", context.getPackageName());
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return info;
    }
}
