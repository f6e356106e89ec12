/*
 * Mutable static payment settings: WechatPayer overwrites appId and QqPayer overwrites payChannel
 * with the QQ app id on each payment.
 */
package com.fentefen.mall;

/**
 * 支付 APPID 配置类
 */
public class PayConfig {

  public static String appId = "YOUR_WECHAT_APP_ID";

  public static String payChannel = "qq";

  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

  public static void setAppId(String appId) {
    PayConfig.appId = appId;
  }

  public static void setPayChannel(String payChannel) {
    PayConfig.payChannel = payChannel;
  }
}
