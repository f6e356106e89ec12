/*
 * Carries just rc and msg of the follow answer; unset, they stay 0 and null.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 关注商品: status only.
 */
public class ResponseAddFollowedGoodsBean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
