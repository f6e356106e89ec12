/*
 * Grid card holding a list of items, each with an image URL, a title and a target reused from
 * ImageCard.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "grid": a four-column grid of titled images.
 */
public class GridCard implements Card, Serializable {
    private List<CardItemsBean> cardItems;

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    /**
     * Like BannerCard's item plus a title, but not a subclass of it, so the two cannot stand in
     * for each other.
     */
    public static class CardItemsBean implements Serializable {
        private String imgUrl;
        private String title;
        private ImageCard.TargetBean target;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public ImageCard.TargetBean getTarget() {
            return target;
        }
    }
}
