/*
 * Card holding a list of items with image, title, subtitle and a target, and no price fields.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "startstyle" (also "starstyle"): star-style goods in two columns.
 */
public class StartstyleCard implements Card, Serializable {
    private List<CardItemsBean> cardItems;

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    /**
     * A separate class, not a subclass of BannerCard's or GridCard's item, although it shares
     * their image and target fields; the subtitle is what sets it apart.
     */
    public static class CardItemsBean implements Serializable {
        private String imgUrl;
        private String title;
        private String subTitle;
        private ImageCard.TargetBean target;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public ImageCard.TargetBean getTarget() {
            return target;
        }
    }
}
