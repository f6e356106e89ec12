/*
 * Reply to removing cart goods: rc, msg and the cart's DataBean from ResponseGoodsListbean, so any
 * field change there alters this reply too.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 删除购物车商品: the whole cart after the change.
 */
public class ResponseRemoveGoodsBean implements Serializable {

    private int rc;
    private String msg;
    private ResponseGoodsListbean.DataBean data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseGoodsListbean.DataBean getData() {
        return data;
    }
}
