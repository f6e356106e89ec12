/*
 * Status-only reply to changing an address: rc and msg, with no data object.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 修改收货地址: status only.
 */
public class ResponseUpdateAddressBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
