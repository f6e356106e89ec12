package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "discount": a left image with its discounted goods, plus right-hand items.
 */
public class DiscountCard implements Card, Serializable {
    private String cardImgUrlLeft;
    private List<CardItemsLeftBean> cardItemsLeft;
    private List<CardItemsLeftBean> cardItemsRight;

    public String getCardImgUrlLeft() {
        return cardImgUrlLeft;
    }

    public List<CardItemsLeftBean> getCardItemsLeft() {
        return cardItemsLeft;
    }

    public List<CardItemsLeftBean> getCardItemsRight() {
        return cardItemsRight;
    }

    public static class CardItemsLeftBean implements Serializable {
        private String imgUrl;
        private String title;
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
