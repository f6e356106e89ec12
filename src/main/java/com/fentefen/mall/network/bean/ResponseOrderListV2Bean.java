/*
 * Holds one page of an order list: data wraps orderList, and each OrderListBean describes an order
 * with a nickname and avatar, price, remaining time, express data and goods lines. Unlike the
 * detail reply, the list item has setters for status, remaining seconds, the remaining-time text
 * and showMore, so code holding a loaded item can update those values in place without fetching
 * again. All classes implement Serializable.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表: one page of orders with their goods.
 */
public class ResponseOrderListV2Bean implements Serializable {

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

        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean implements Serializable {

            private String orderId;
            private int status;
            private String price;
            private String nickName;
            private String userAvatar;
            /**
             * outTimeSeconds and outTimeTxt are separate fields, so setting one does not update
             * the other; a caller that changes the seconds must also set the text.
             */
            private int outTimeSeconds;
            private String outTimeTxt;
            private int expressCount;
            private String expressId;
            private List<GoodsBean> goods;
            /**
             * Set only by deserialization, defaulting to false when absent.
             */
            private boolean mine;
            /**
             * transient keeps showMore out of Java serialization, so a serialized and restored
             * item comes back with showMore false whatever it held before.
             */
            private transient boolean showMore;

            public String getOrderId() {
                return orderId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Overwrites the status in this object only; nothing here sends it back.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getPrice() {
                return price;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public int getOutTimeSeconds() {
                return outTimeSeconds;
            }

            public void setOutTimeSeconds(int outTimeSeconds) {
                this.outTimeSeconds = outTimeSeconds;
            }

            public String getOutTimeTxt() {
                return outTimeTxt;
            }

            public void setOutTimeTxt(String outTimeTxt) {
                this.outTimeTxt = outTimeTxt;
            }

            public int getExpressCount() {
                return expressCount;
            }

            public String getExpressId() {
                return expressId;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public boolean isMine() {
                return mine;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            /**
             * Same shape as the detail reply's GoodsBean except the price field is salePrice, not
             * saleUnitPrice, so the two cannot be swapped without renaming.
             */
            public static class GoodsBean implements Serializable {

                private int skuId;
                private String goodsName;
                private String goodsIcon;
                private List<String> skuTitle;
                private int amount;
                private String salePrice;
                private String rebate;

                public int getSkuId() {
                    return skuId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsIcon() {
                    return goodsIcon;
                }

                public List<String> getSkuTitle() {
                    return skuTitle;
                }

                public int getAmount() {
                    return amount;
                }

                public String getSalePrice() {
                    return salePrice;
                }

                public String getRebate() {
                    return rebate;
                }
            }
        }
    }
}
