/*
 * Request parameters pairing a SKU id with an amount to add, each readable and replaceable through
 * its getter and setter after construction.
 */
package com.fentefen.mall.network.bean;

public class RequestAddGoodsMountBean extends RequestParams{

    /**
     * The addAmout argument lands in the addAmount field that the accessors use.
     */
    public RequestAddGoodsMountBean(int skuId, int addAmout) {
        this.skuId = skuId;
        this.addAmount = addAmout;
    }

    private int skuId;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    private int addAmount;

    public int getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(int addAmount) {
        this.addAmount = addAmount;
    }
}
