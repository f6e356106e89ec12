package com.tencent.wxop.stat.a;

/** Stand-in for the Tencent MTA stats SDK's event types. */
public enum e {
    CUSTOM, ERROR
}
