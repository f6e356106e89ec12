package com.melvabex.tracker.ext.ad;

/** Keys and limits of the ad log store. */
public class ADConstants {
    public static final String PREFKEY_LAST_AD_EVENT_ID = "last_ad_event_id";
    public static final String PREF_KEY_AD_TIME_STAMP_FIELD = "ad_time_stamp_field";
    public static final String PREF_KEY_AD_EXPIRE_FIELD = "ad_expire_field";
    /** An event marked to expire is sent only within this time after its timestamp. */
    public static final long AD_EVENT_VALID_MILLIS = 24L * 60 * 60 * 1000;
}
