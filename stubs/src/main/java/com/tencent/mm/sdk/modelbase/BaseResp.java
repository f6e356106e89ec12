package com.tencent.mm.sdk.modelbase;

/** Stand-in for the old WeChat SDK's response base. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
