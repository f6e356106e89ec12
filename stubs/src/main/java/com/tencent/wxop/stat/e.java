package com.tencent.wxop.stat;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Stand-in for the Tencent MTA stats SDK's settings: the extra properties set for an event id. */
public class e {
    private static final Map<String, Properties> eventProperties = new HashMap<>();

    public static Properties p(String eventId) {
        return eventProperties.get(eventId);
    }
}
