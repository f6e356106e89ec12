/*
 * Turns a Bundle of platform-specific payment fields into a PayRequestBean and hands it to the
 * Alipay, QQ or WeChat payer chosen by the platform string. Exceptions thrown synchronously while
 * reading arguments or dispatching are reported to DomesticPayManager as result -2 with the
 * exception message.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.melvabex.ggpay.bean.PayRequestBean;
import com.melvabex.ggpay.domesticpay.DomesticPayManager;

import java.util.Map;

/**
 * 支付分发类
 */
public class PayDispatcher {

  public static void payWithPlatform(Activity activity, String platform, Bundle arguments,
                                     Map params) {
    try {
      PayRequestBean info = new PayRequestBean();
      if (TextUtils.equals("alipay", platform)) { // 支付宝内容拼装
        info.orderInfo = arguments.getString("orderInfo");
        info.payPlatform = "alipay";

      } else if (TextUtils.equals("qq", platform)) { // 手机QQ内容拼装
        info.appId = arguments.getString("appId");
        // Some QQ fields are generated rather than read: serialNumber is the current time in
        // milliseconds, callbackScheme is "qwallet" plus the app id (appId "100" gives
        // "qwallet100"), and timeStamp is whole seconds, e.g. 12345678 ms gives "12345".
        info.serialNumber = String.valueOf(System.currentTimeMillis());
        info.callbackScheme = "qwallet" + arguments.getString("appId");
        info.tokenId = arguments.getString("tokenId");
        info.pubAcc = arguments.getString("pubAcc");
        info.pubAccHint = "";
        info.nonce = arguments.getString("nonce");
        info.bargainorId = arguments.getString("bargainorId");
        info.sig = arguments.getString("sig");
        info.sigType = "HMAC-SHA1";
        info.timeStamp =
            String.valueOf(System.currentTimeMillis() / 1000); // 获取当前时间的秒值
        info.payPlatform = "qq";

      } else if (TextUtils.equals("wechat", platform)) { // 微信内容拼装
        info.appId = arguments.getString("appId");
        info.prepayId = arguments.getString("prepayId");
        info.partnerId = arguments.getString("partnerId");
        info.packageValue = arguments.getString("packageValue");
        info.nonceStr = arguments.getString("nonceStr");
        // WeChat's timeStamp is taken from the arguments as given, unlike the QQ branch, which
        // computes it.
        info.timeStamp = arguments.getString("timeStamp");
        info.sign = arguments.getString("sign");
        info.payPlatform = "wechat";
      }

      // 按平台发起支付
      dispatchPay(activity, info);
    } catch (Exception e) {
      DomesticPayManager.getInstance().onPayResult(-2, e.getMessage());
    }
  }

  private static void dispatchPay(Activity activity, PayRequestBean _info) {
    switch (_info.payPlatform) {
      case "alipay": { // 支付宝支付
        // Alipay runs on its own thread, so exceptions raised there do not reach the -2 handler in
        // payWithPlatform.
        AlipayPayer.payByAlipay(activity, _info);
        break;
      }
      case "qq": { // QQ支付
        QqPayer.payByQq(activity, _info);
        break;
      }
      case "wechat": { // 微信支付
        WechatPayer.payByWechat(activity, _info);
        break;
      }
    }
  }

}
