package com.melvabex.ggpay.bean;

/** One payment request as handed to a pay platform: Alipay's order string, or the QQ wallet / WeChat fields. */
public class PayRequestBean {
    public String payPlatform;
    public String orderInfo;
    public String appId;
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public String timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String sign;
}
