package com.tencent.mobileqq.openpay.data.base;

/** Stand-in for the QQ wallet SDK's answer: 0 is success. */
public abstract class BaseResponse {
    public int retCode = -1;
    public String retMsg;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
