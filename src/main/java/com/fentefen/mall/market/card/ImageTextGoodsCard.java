/*
 * Single-goods card whose fields sit directly on the card rather than in a cardItems list, unlike
 * list-based cards such as GridCard.
 */
package com.fentefen.mall.market.card;

import java.io.Serializable;

/**
 * Card for cardType "img-text-goods": one goods with image, title, subtitle and prices.
 */
public class ImageTextGoodsCard implements Card, Serializable {
    private String imgUrl;
    private String title;
    private String subTitle;
    /**
     * Named price here, where the goods items of the other cards call it salePrice.
     */
    private String price;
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

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Named getIsGift rather than isGift, unlike the goods items of the other cards; code reading
     * the flag must use this name.
     */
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
