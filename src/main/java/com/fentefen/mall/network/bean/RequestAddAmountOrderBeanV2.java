/*
 * Request parameters holding a SKU id and an amount, both set only by the constructor, with no
 * accessors.
 */
package com.fentefen.mall.network.bean;

public class RequestAddAmountOrderBeanV2 extends RequestParams {

    public RequestAddAmountOrderBeanV2(int skuId, int amount) {
        this.skuId = skuId;
        this.amount = amount;
    }

    private int skuId;
    private int amount;
}
