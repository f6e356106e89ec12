/*
 * Holds only rc and msg of the cancel answer; unset, they read 0 and null.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 取消订单: status only.
 */
public class ResponseCancelOrderBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
