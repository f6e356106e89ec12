/*
 * Reply to selecting cart goods: rc, msg and the whole cart as ResponseGoodsListbean.DataBean,
 * shared with the cart and remove-goods replies.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 选中购物车商品: the whole cart after the change.
 */
public class ResponseSelectedGoodsDataBean implements Serializable {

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
