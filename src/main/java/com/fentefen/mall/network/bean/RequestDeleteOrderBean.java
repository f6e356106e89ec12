package com.fentefen.mall.network.bean;

/**
 * 删除订单 by its order id.
 */
public class RequestDeleteOrderBean extends RequestParams {

    private String orderId;

    public RequestDeleteOrderBean(String orderId) {
        this.orderId = orderId;
    }
}
