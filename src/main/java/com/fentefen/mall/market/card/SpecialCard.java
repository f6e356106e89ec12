package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "special": a horizontal row of country flags.
 */
public class SpecialCard implements Card, Serializable {
    private List<CardItemsBean> cardItems;

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    /** The same item as BannerCard's. */
    public static class CardItemsBean extends BannerCard.CardItemsBean {
    }
}
