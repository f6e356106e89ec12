/*
 * Holds only msg and rc; the response has no data body, and no setters are declared.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 支付结果: whether the order is paid.
 */
public class ResponseVerifyPayResultBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
