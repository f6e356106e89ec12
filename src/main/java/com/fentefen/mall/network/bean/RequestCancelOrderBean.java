package com.fentefen.mall.network.bean;

/**
 * 取消订单 by its order id.
 */
public class RequestCancelOrderBean extends RequestParams {

    private String orderId;

    public RequestCancelOrderBean(String orderId) {
        this.orderId = orderId;
    }
}
