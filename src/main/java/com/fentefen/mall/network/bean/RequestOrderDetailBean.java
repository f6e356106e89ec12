/*
 * Holds only the order id string, set once in the constructor.
 */
package com.fentefen.mall.network.bean;

/**
 * 订单详情 of one order.
 */
public class RequestOrderDetailBean extends RequestParams {

    private String orderId;

    public RequestOrderDetailBean(String orderId) {
        this.orderId = orderId;
    }
}
