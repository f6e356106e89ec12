/*
 * Carousel card holding a list of items, each pairing an image URL with an ImageCard.TargetBean.
 * The items of Left1Right2Card and SpecialCard extend this item class, so they share its fields.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "banner": an image carousel, one target per image.
 */
public class BannerCard implements Card, Serializable {
    private List<CardItemsBean> cardItems;

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    public static class CardItemsBean implements Serializable {
        private String imgUrl;
        private ImageCard.TargetBean target;

        public String getImgUrl() {
            return imgUrl;
        }

        public ImageCard.TargetBean getTarget() {
            return target;
        }
    }
}
