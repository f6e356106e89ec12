package com.fentefen.mall.network.bean;

/**
 * 支付订单: the order and the pay method chosen at the checkstand.
 */
public class RequestWechatPayBean extends RequestParams {

    private String orderId;
    private String payMethod;

    public RequestWechatPayBean(String orderId, String payMethod) {
        this.orderId = orderId;
        this.payMethod = payMethod;
    }
}
