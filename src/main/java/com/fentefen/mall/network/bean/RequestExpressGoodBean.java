/*
 * Carries only the order id as a string, set once in the constructor.
 */
package com.fentefen.mall.network.bean;

/**
 * 物流包裹列表 of one order.
 */
public class RequestExpressGoodBean extends RequestParams {

    private String orderId;

    public RequestExpressGoodBean(String orderId) {
        this.orderId = orderId;
    }
}
