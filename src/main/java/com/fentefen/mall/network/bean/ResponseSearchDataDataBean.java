/*
 * Holds one page of search results: data wraps goodsList, and each GoodsListBean carries an id,
 * title, picture, feature text, price strings and flash-sale and gift flags. All classes are
 * Serializable; setImgUrl is a static image helper that stores nothing.
 */
package com.fentefen.mall.network.bean;

import android.widget.ImageView;
import java.io.Serializable;
import java.util.List;

/**
 * 搜索商品: one page of found goods.
 */
public class ResponseSearchDataDataBean implements Serializable {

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

        public static class GoodsListBean implements Serializable {

            private int skuId;
            private String title;
            private String imgUrl;
            private String feature;
            private String salePrice;
            private String rebate;
            private boolean flashSale;
            private int isGift;

            public int getSkuId() {
                return skuId;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getFeature() {
                return feature;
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
            /**
             * Returns the stored int unchanged; reading it as yes or no is left to the caller.
             */
            public int isGift() {
                return isGift;
            }

            /**
             * Forwards to the order preview item's setImg, so both lists load pictures the same
             * way through Glide and a change there changes this too.
             */
            public static void setImgUrl(ImageView view, String url) {
                ResponseOrderPreviewBean.DataBean.GoodsListBean.setImg(view, url);
            }
        }
    }
}
