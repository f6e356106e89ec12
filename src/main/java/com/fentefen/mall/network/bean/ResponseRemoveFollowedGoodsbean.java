/*
 * Status-only reply to unfollowing goods: just rc and msg, and no data object.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 取消关注商品: status only.
 */
public class ResponseRemoveFollowedGoodsbean implements Serializable {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
