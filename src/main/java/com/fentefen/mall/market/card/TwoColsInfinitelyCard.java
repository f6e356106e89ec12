package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "2cols-infinitely": goods in two columns; hasMore tells whether another page
 * of cards follows.
 */
public class TwoColsInfinitelyCard implements Card, Serializable {
    private boolean hasMore;
    private List<CardItemsBean> cardItems;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    /** The same item as SingleItemCard's. */
    public static class CardItemsBean extends SingleItemCard.CardItemsBean {
        public boolean getIsGift() {
            return isGift();
        }
    }
}
