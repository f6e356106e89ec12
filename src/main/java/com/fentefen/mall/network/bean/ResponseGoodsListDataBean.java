/*
 * Holds one page of goods from a list reply: the outer object carries rc and msg, data wraps
 * sku_list, and each SkuListBean describes one sku with its title, pictures, prices and flags.
 * Every nested class is Serializable so the whole tree can go through Java serialization, where a
 * non-serializable member would make it throw NotSerializableException. No field has a setter or
 * constructor, so values come only from deserialization or stay at Java defaults: 0, false or
 * null.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表: one page of skus.
 */
public class ResponseGoodsListDataBean implements Serializable {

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
         * Null, not empty, when the payload omits the list, so callers must check before
         * iterating.
         */
        private List<SkuListBean> sku_list;

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        public static class SkuListBean implements Serializable {

            private int skuId;
            private String title;
            private String imgUrl;
            private String logo;
            private String feature;
            /**
             * Prices and rebates are kept as text and never parsed here, so any arithmetic must
             * parse them first.
             */
            private String price;
            private String rebate;
            private boolean flashSale;
            private String flashSalePrice;
            private String flashSaleRebate;
            private boolean isAgent;
            private boolean gift;

            public int getSkuId() {
                return skuId;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLogo() {
                return logo;
            }

            public String getFeature() {
                return feature;
            }

            public String getPrice() {
                return price;
            }

            public String getRebate() {
                return rebate;
            }

            public boolean isFlashSale() {
                return flashSale;
            }

            public String getFlashSalePrice() {
                return flashSalePrice;
            }

            public String getFlashSaleRebate() {
                return flashSaleRebate;
            }

            public boolean isGift() {
                return gift;
            }
            public boolean isIsAgent() {
                return isAgent;
            }
        }
    }
}
