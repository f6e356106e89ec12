/*
 * Card holding a list of goods items, each with image, title, sale price, gift and flash-sale
 * flags and a target; unlike BannerGoodsListCard's item it has no original price.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;
import java.util.List;

/**
 * Card for cardType "singleitem": recommended goods shown in two columns.
 */
public class SingleItemCard implements Card, Serializable {
    private List<CardItemsBean> cardItems;

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    /**
     * TwoColsInfinitelyCard's item extends this class and adds getIsGift, so a field changed here
     * changes that card's items too.
     */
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
