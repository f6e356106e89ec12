package com.tencent.wxop.stat.b;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Tencent MTA stats SDK's JSON helper. */
public class r {
    /** Puts the value only when there is one. */
    public static void a(JSONObject jo, String key, String value) throws JSONException {
        if (value != null && value.length() > 0) {
            jo.put(key, value);
        }
    }
}
