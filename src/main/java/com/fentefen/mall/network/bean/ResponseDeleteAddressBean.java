/*
 * Carries only rc and msg of the address-delete answer; unset, they read 0 and null.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 删除收货地址: status only.
 */
public class ResponseDeleteAddressBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
