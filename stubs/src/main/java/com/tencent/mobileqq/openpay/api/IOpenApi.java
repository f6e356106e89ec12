package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

/** Stand-in for the QQ wallet SDK's client interface. */
public interface IOpenApi {
    boolean isMobileQQSupportApi(String api);

    boolean isMobileQQInstalled();

    boolean execApi(PayApi api);

    boolean handleIntent(Intent intent, IOpenApiListener listener);
}
