/*
 * Card that pairs one banner image and its target with a list of goods items; the getters only
 * return what parsing stored, so any object field can be null.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "banner-goods-list": a banner image above a horizontal goods list.
 */
public class BannerGoodsListCard implements Card, Serializable {
    private String bannerImgUrl;
    private ImageCard.TargetBean bannerTarget;
    private List<CardItemsBean> cardItems;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public ImageCard.TargetBean getBannerTarget() {
        return bannerTarget;
    }

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    /**
     * DiscountCard's left and right items extend this class, so a field added here also appears on
     * them.
     */
    public static class CardItemsBean implements Serializable {
        private String imgUrl;
        private String title;
        /**
         * Both prices stay strings as received; nothing here formats or compares them.
         */
        private String salePrice;
        private String originalPrice;
        private boolean isGift;
        private boolean flashSale;
        private ImageCard.TargetBean target;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        /**
         * Getter named isGift for the field isGift; ImageTextGoodsCard exposes the same flag as
         * getIsGift.
         */
        public boolean isGift() {
            return isGift;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public ImageCard.TargetBean getTarget() {
            return target;
        }
    }
}
