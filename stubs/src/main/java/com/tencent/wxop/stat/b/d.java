package com.tencent.wxop.stat.b;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Tencent MTA stats SDK's crash-data writer: names the thread an error came from. */
public class d {
    public d(Context context) {
    }

    public void a(JSONObject jo, Thread thread) throws JSONException {
        if (thread != null) {
            jo.put("tn", thread.getName());
            jo.put("ti", thread.getId());
        }
    }
}
