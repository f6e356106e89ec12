/*
 * Runs an Alipay order on a new background thread and reports the outcome to
 * DomesticPayManager.onPayResult from that thread, mapping the SDK's resultStatus 9000 to 0 and
 * every other outcome to -1.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.text.TextUtils;

import com.melvabex.ggpay.bean.PayRequestBean;
import com.melvabex.ggpay.domesticpay.DomesticPayManager;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayPayer {

  public static void payByAlipay(final Activity activity, final PayRequestBean request) {
    // 在子线程中调用
    Thread payThread = new Thread(new Runnable() {
      @Override
      public void run() {
        // These defaults stand when orderInfo is null or empty: no SDK call is made and the result
        // is -1 with an empty message.
        int resultStatus = -1;
        String resultMsg = "";
        if (!TextUtils.isEmpty(request.orderInfo)) {
          com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
          // 调用支付接口
          Map<String, String> result = alipay.payV2(request.orderInfo, true);

          try {
            resultStatus = Integer.valueOf(result.get("resultStatus"));
          } catch (NumberFormatException e) {
            ExceptionLogger.log(e);
          }
          resultMsg = result.get("memo");
        }

        resultStatus = (resultStatus == 9000) ? 0 : -1;

        // 支付结果回调
        DomesticPayManager.getInstance().onPayResult(resultStatus, resultMsg);

      }
    });
    payThread.start();
  }
}
