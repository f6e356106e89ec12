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

    /** The same item as BannerGoodsListCard's. */
    public static class CardItemsLeftBean extends BannerGoodsListCard.CardItemsBean {
    }
}
