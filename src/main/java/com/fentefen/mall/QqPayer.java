/*
 * Builds a QQ wallet PayApi from a PayRequestBean and sends it through the QQ open API, or shows a
 * toast and reports result -4 when it cannot.
 */
package com.fentefen.mall;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.melvabex.ggpay.bean.PayRequestBean;
import com.melvabex.ggpay.domesticpay.DomesticPayManager;

/**
 * QQ 支付
 */
public class QqPayer {

  /**
   * Stores the app id in PayConfig.payChannel. If QQ does not support "pay", nothing is sent and
   * the no-client result (-4) is reported.
   */
  public static void payByQq(Context context, PayRequestBean info) {
    PayApi api = null;
    IOpenApi openApi = OpenApiFactory.getInstance(context, info.appId);
    PayConfig.setPayChannel(info.appId);
    if (openApi.isMobileQQSupportApi("pay")) {
      api = new PayApi();
      api.appId = info.appId;
      // serialNumber and timeStamp are regenerated here from the clock (timeStamp in whole
      // seconds), so the bean's own values for them are not used.
      api.serialNumber = String.valueOf(System.currentTimeMillis());
      api.callbackScheme = info.callbackScheme;
      api.tokenId = info.tokenId;
      api.pubAcc = info.pubAcc;
      api.pubAccHint = "";
      api.nonce = info.nonce;
      api.timeStamp = System.currentTimeMillis() / 1000;
      api.bargainorId = info.bargainorId;
      api.sig = info.sig;
      api.sigType = "HMAC-SHA1";

      // Failed parameter checks and a missing QQ app end the same way, with the no-client toast
      // and result -4.
      boolean isOK = api.checkParams() && openApi.isMobileQQInstalled();
      if (isOK) {
        // When the request is sent, this method reports no result itself; onPayResult is called
        // here only on the failure paths.
        openApi.execApi(api);
      } else {
        reportNoQqClient(context);
      }
    } else {
      reportNoQqClient(context);
    }

  }

  private static void reportNoQqClient(Context context) {
    Toast.makeText(context, com.iplay.assistant.ggpay.R.string.PayActivity_no_qq_client, Toast.LENGTH_LONG).show();
    DomesticPayManager.getInstance().onPayResult(-4, "没有安装QQ客户端");
  }
}
