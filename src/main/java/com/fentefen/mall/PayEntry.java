/*
 * Reads the "platform" key and forwards the whole Bundle to PayDispatcher; that call catches its
 * own exceptions, so result -1 here comes from a failure reading arguments, such as a null Bundle.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.os.Bundle;

import com.melvabex.ggpay.domesticpay.DomesticPayManager;

/**
 * 支付入口类
 */
public class PayEntry {

  public static void pay(Activity activity, Bundle arguments) {
    try {
      String platform = arguments.getString("platform");
      PayDispatcher.payWithPlatform(activity, platform, arguments, null);
    } catch (Exception e) {
      DomesticPayManager.getInstance().onPayResult(-1, e.getMessage());
    }
  }
}
