/*
 * Holds the reply carrying a goods share image: rc, msg and a data object whose only field is the
 * image url.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 商品分享图: the goods poster image url.
 */
public class ResponseGoodsImageBean implements Serializable {

    private int rc;
    private String msg;
    /**
     * Null when the reply omits it, since nothing here assigns data.
     */
    private DataBean data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String goodsDetailImgUrl;

        public String getGoodsDetailImgUrl() {
            return goodsDetailImgUrl;
        }
    }
}
