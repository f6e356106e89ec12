package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "left1right2": three images, one on the left and two on the right.
 */
public class Left1Right2Card implements Card, Serializable {
    private List<CardItemsBean> cardItems;

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    /** The same item as BannerCard's. */
    public static class CardItemsBean extends BannerCard.CardItemsBean {
    }
}
