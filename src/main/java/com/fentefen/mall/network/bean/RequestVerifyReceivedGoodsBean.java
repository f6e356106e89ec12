/*
 * Holds just the order id, set once by the constructor with no setter.
 */
package com.fentefen.mall.network.bean;

/**
 * 确认收货 of one order.
 */
public class RequestVerifyReceivedGoodsBean extends RequestParams {

    private String orderId;

    public RequestVerifyReceivedGoodsBean(String orderId) {
        this.orderId = orderId;
    }
}
