package com.melvabex.tracker.api;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the tracker module. */
public class Utils {
    /** A deep copy, or null when the object cannot be copied. */
    public static JSONObject cloneJSONObject(JSONObject object) {
        try {
            return new JSONObject(object.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
