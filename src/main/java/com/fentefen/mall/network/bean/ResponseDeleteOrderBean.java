/*
 * Only rc and msg of the order-delete answer; unset, they read 0 and null.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 删除订单: status only.
 */
public class ResponseDeleteOrderBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
