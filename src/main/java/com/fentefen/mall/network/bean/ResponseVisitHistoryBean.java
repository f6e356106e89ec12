/*
 * Holds the browsing-history response: a list of goods rows, each with the time the user viewed
 * it. No setters are declared.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 浏览记录: the goods rows with the time of the visit.
 */
public class ResponseVisitHistoryBean implements Serializable {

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

        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Has the same simple name as the top-level GoodsListBean it extends, so the superclass
         * must be written fully qualified.
         */
        public static class GoodsListBean extends com.fentefen.mall.network.bean.GoodsListBean {

            /**
             * A string, shown as sent; it is not parsed into a date here.
             */
            private String visitTime;

            public String getVisitTime() {
                return visitTime;
            }
        }
    }
}
