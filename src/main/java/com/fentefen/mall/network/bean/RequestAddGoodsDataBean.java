package com.fentefen.mall.network.bean;

/**
 * 加入购物车: a sku and how many of it.
 */
public class RequestAddGoodsDataBean extends RequestParams {

    private int skuId;
    private int amount;

    public RequestAddGoodsDataBean(int skuId, int amount) {
        this.skuId = skuId;
        this.amount = amount;
    }
}
