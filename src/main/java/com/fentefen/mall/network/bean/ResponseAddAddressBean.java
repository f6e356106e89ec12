/*
 * Reply to adding an address: a status code and message, exposed only through getters.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 新增收货地址: status only.
 */
public class ResponseAddAddressBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
