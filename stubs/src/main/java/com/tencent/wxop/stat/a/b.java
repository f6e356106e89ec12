package com.tencent.wxop.stat.a;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the Tencent MTA stats SDK's custom event data: id, argument list or key-values. */
public class b {
    public String a;
    public JSONArray bl;
    public JSONObject bm;
}
