/*
 * Request parameters naming one SKU by id, which the constructor sets and the getter and setter
 * read or replace.
 */
package com.fentefen.mall.network.bean;

public class RequestAddFollowedGoodsBean extends RequestParams{

    public RequestAddFollowedGoodsBean(int skuId) {
        this.skuId = skuId;
    }

    private int skuId;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
