/*
 * Request parameters holding a SKU id and an amount to add, set only through the constructor.
 */
package com.fentefen.mall.network.bean;

public class RequestAddAmountOrderBean extends RequestParams {

    public RequestAddAmountOrderBean(int skuId, int addAmount) {
        this.skuId = skuId;
        this.addAmount = addAmount;
    }

    private int skuId;
    private int addAmount;
}
