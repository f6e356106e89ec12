/*
 * Holds a shop share image reply: rc, msg and a data object whose one field is the image url as a
 * String; data is null when the reply omits it.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 店铺分享图.
 */
public class ResponseShopImageBean implements Serializable {

    private int rc;
    private String msg;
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

        private String shopImgUrl;

        public String getShopImgUrl() {
            return shopImgUrl;
        }
    }
}
