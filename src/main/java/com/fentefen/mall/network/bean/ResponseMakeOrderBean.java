/*
 * Holds the reply to placing an order: rc, msg and a data object holding only the new order id as
 * a String, null when absent.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 下单: the new order's id.
 */
public class ResponseMakeOrderBean implements Serializable {

    private int rc;
    private String msg;
    private DataBean data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
