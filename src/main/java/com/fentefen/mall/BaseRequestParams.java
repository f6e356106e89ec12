/*
 * Builds the parameter map that subclasses send with their requests, and declares onUrlReady,
 * which subclasses implement to receive a full URL. addCommonParams fills the given map, or a new
 * one if null, with the channel, the fixed flavor and version values and the installed-app flags.
 * It then merges device and channel JSON, which jsonToMap flattens into string maps.
 */
package com.fentefen.mall;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseRequestParams {
    public BaseRequestParams(Context context) {
        this.context = context;
    }

    protected Context context;

    protected final Map<String, String> addCommonParams(Map<String, String> params) {
        if (null == params) {
            params = new HashMap<String, String>();
        }
        params.put("channel", App.channel);
        params.put("flavor", "M1");
        params.put("version_code", String.valueOf(3));
        params.put("version_name", "1.0.2291");
        params.put("hasQQ", String.valueOf(App.isQqInstalled));
        params.put("hasAlipay", String.valueOf(App.isAlipayInstalled));
        params.put("hasWechat", String.valueOf(App.isWechatInstalled));
        Map<String, String> deviceInforMap = jsonToMap(DeviceInfo.getDeviceInfo(context));
        // Merged after the fixed keys, so a device key with the same name replaces one of them.
        // Channel keys are merged next and can replace either.
        params.putAll(deviceInforMap);
        Map<String, String> channelInforMap = jsonToMap(ChannelInfo.getChannelInfo(context, App.channel));
        params.putAll(channelInforMap);
        return params;
    }

    protected final Map<String, String> jsonToMap(JSONObject jsonObject) {
        Map<String, String> params = new HashMap<String, String>();
        if (null != jsonObject) {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                try {
                    String key = it.next();
                    // A key that can't be read as a string is logged and left out, and the loop
                    // goes on with the rest.
                    String value = jsonObject.getString(key);
                    params.put(key, value);
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }
        }
        return params;
    }

    public abstract void onUrlReady(String fullUrl);
}
