package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.f;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Tencent MTA stats SDK's event base: common fields plus what each event type writes. */
public abstract class d {
    protected Context bv;
    protected int id;
    protected f cfg;
    protected long ts = System.currentTimeMillis();

    public d(Context ctx, int id, f cfg) {
        this.bv = ctx;
        this.id = id;
        this.cfg = cfg;
    }

    public abstract e ac();

    public abstract boolean b(JSONObject jo) throws JSONException;

    /** The event as sent: type, index, time, then the event's own fields; null if it writes none. */
    public JSONObject toJson() {
        try {
            JSONObject jo = new JSONObject().put("et", ac().name()).put("idx", id).put("ts", ts);
            return b(jo) ? jo : null;
        } catch (JSONException ex) {
            return null;
        }
    }
}
