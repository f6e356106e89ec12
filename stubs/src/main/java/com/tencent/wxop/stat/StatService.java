package com.tencent.wxop.stat;

import com.tencent.wxop.stat.a.d;

import org.json.JSONObject;

/** Stand-in for the Tencent MTA stats SDK's sender: accepts every event (kept in memory, nothing is sent). */
public class StatService {
    public static final java.util.List<JSONObject> accepted = new java.util.ArrayList<>();

    public static synchronized boolean report(d event) {
        JSONObject json = event.toJson();
        if (json != null) {
            accepted.add(json);
        }
        return true;
    }
}
