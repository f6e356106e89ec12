/*
 * Reads as a two-level list: getExpressInfos() gives the packages, and each package's
 * getGoodsList() gives rows that hold only an icon address for display.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物流: the order's packages, each with its express company, number, status and goods.
 */
public class ResponseExpressGoodsBean implements Serializable {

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

        private List<ExpressInfosBean> expressInfos;

        public List<ExpressInfosBean> getExpressInfos() {
            return expressInfos;
        }

        public static class ExpressInfosBean implements Serializable {

            private String expressName;
            private String expressOrderId;
            /**
             * An int with no mapping in this class; it reads 0 when unset.
             */
            private int status;
            /**
             * Stored as given and never derived from goodsList.size() here; the two are read
             * independently.
             */
            private int count;
            /**
             * Null when unset; otherwise the getter returns the held list itself.
             */
            private List<GoodsListBean> goodsList;

            public String getExpressName() {
                return expressName;
            }

            public String getExpressOrderId() {
                return expressOrderId;
            }

            public int getStatus() {
                return status;
            }

            public int getCount() {
                return count;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean implements Serializable {

                private String iconUrl;

                public String getIconUrl() {
                    return iconUrl;
                }
            }
        }
    }
}
