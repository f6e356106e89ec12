/*
 * Holds only rc and msg of the add-to-cart answer, with no payload to read.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 加入购物车: status only.
 */
public class ResponseAddGoodsDataBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
