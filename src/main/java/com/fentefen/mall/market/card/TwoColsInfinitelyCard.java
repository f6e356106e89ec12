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

    public static class CardItemsBean implements Serializable {
        private String imgUrl;
        private String title;
        private String salePrice;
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

        public boolean getIsGift() {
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
