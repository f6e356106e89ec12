package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/** Stand-in for the QQ wallet SDK's answer listener (the QQ wallet SDK is not served). */
public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
