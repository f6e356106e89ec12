package com.tencent.wxop.stat;

/** Stand-in for the Tencent MTA stats SDK's per-event reporting settings (the app sets none). */
public class f {
}
