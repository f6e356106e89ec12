/*
 * Request parameters holding one order id as a String, set at construction with no accessors.
 */
package com.fentefen.mall.network.bean;

public class RequestNotifySendGoodsBean extends RequestParams{
    public RequestNotifySendGoodsBean(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
}
