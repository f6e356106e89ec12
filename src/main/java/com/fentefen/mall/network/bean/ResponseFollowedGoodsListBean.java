/*
 * Wraps rc, msg and a DataBean whose goodsList uses the package's GoodsListBean, the same row type
 * as ResponseBuyedGoodsListBean.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我关注的商品.
 */
public class ResponseFollowedGoodsListBean implements Serializable {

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

        /**
         * Null unless filled in, so check it before iterating.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }
    }
}
