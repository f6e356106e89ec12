/*
 * Request parameters naming one SKU by id, set at construction and exposed through a getter and
 * setter.
 */
package com.fentefen.mall.network.bean;

public class RequestGoodDetailBean extends RequestParams{

    public RequestGoodDetailBean(int skuId) {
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
