/*
 * Carries only the order id as a string, fixed in the constructor.
 */
package com.fentefen.mall.network.bean;

/**
 * 校验支付结果 of one order.
 */
public class RequestVerifyPayResultBean extends RequestParams {

    private String orderId;

    public RequestVerifyPayResultBean(String orderId) {
        this.orderId = orderId;
    }
}
