/*
 * Holds the cart reply: data carries the cart goods, a recommendation list, the total price, the
 * postage fee and the amount still missing for free postage. Both lists hold nested Serializable
 * classes so the reply can go through Java serialization in one piece. DataBean is also the
 * payload type of the remove-goods and selected-goods replies, so a change to its fields changes
 * what those replies expose as well.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车: the cart goods, recommendations when it is empty, totals and postage.
 */
public class ResponseGoodsListbean implements Serializable {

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
         * Every money value, including the gap to free postage, stays as server text and is never
         * parsed here.
         */
        private String lackFeeForFreePostage;
        /**
         * Either list is null when its key is absent, and both may arrive at once; nothing here
         * enforces that only one is filled.
         */
        private List<GoodsListBean> goodsList;
        private List<RecommendGoodsList> recommendGoodsList;
        private String totalPrice;
        private String postageFee;

        public String getLackFeeForFreePostage() {
            return lackFeeForFreePostage;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public List<RecommendGoodsList> getRecommendGoodsList() {
            return recommendGoodsList;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getPostageFee() {
            return postageFee;
        }

        /**
         * One cart line; amount and isSelected are its only fields with setters, so a held item
         * can have those two values changed in place without a new reply.
         */
        public static class GoodsListBean implements Serializable {

            private int skuId;
            private String title;
            private String iconUrl;
            /**
             * specList is a list of strings here, while the order preview item keeps its specList
             * as one String.
             */
            private List<String> specList;
            private int amount;
            private int stock;
            private int status;
            private String statusText;
            /**
             * isSelected is an int, not a boolean; the values it takes come from the server and
             * are not checked here.
             */
            private int isSelected;
            private String salePrice;
            private String rebate;
            private boolean flashSale;
            private String flashSalePrice;
            private String flashSaleRebate;

            public int getSkuId() {
                return skuId;
            }

            public String getTitle() {
                return title;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public List<String> getSpecList() {
                return specList;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getStock() {
                return stock;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }

            public String getSalePrice() {
                return salePrice;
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
        }

        /**
         * Slimmer item used for the recommendation list: id, title, picture and sale price only.
         */
        public static class RecommendGoodsList implements Serializable {

            private int skuId;
            private String title;
            private String imgUrl;
            private String salePrice;

            public int getSkuId() {
                return skuId;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}
