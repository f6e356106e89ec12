/*
 * Holds the reply to switching a spec: data wraps skuInfo, which gives the chosen sku's sale price
 * as text and its stock as an int.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * 切换规格: the chosen sku's price and stock.
 */
public class ResponseUpdateGoodsSpecifications implements Serializable {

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

        private SkuInfoBean skuInfo;

        public SkuInfoBean getSkuInfo() {
            return skuInfo;
        }

        public static class SkuInfoBean implements Serializable {

            private String salePrice;
            /**
             * stock defaults to 0 when absent, which reads the same as no stock; this class cannot
             * tell the two apart.
             */
            private int stock;

            public String getSalePrice() {
                return salePrice;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
