/*
 * Request parameters holding one id, and the constructor's spuId argument is stored in the skuId
 * field the accessors use.
 */
package com.fentefen.mall.network.bean;

public class RequestGoodsImageBean extends RequestParams {

    public RequestGoodsImageBean(int spuId) {
        this.skuId = spuId;
    }

    private int skuId;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
