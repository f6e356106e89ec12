/*
 * Read-only goods row: no field has a setter, so only whatever builds the object fills them.
 */
package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * A goods row of the followed, bought and visited goods lists.
 */
public class GoodsListBean implements Serializable {

    private int skuId;
    private String title;
    private String imgUrl;
    /**
     * The price stays a string as received, while stock is an int count.
     */
    private String salePrice;
    private int stock;

    public int getSkuId() {
        return skuId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getStock() {
        return stock;
    }
}
