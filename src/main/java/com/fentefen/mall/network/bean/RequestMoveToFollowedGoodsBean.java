/*
 * Request parameters carrying skuIds as a single String, set at construction and readable or
 * replaceable through accessors.
 */
package com.fentefen.mall.network.bean;

public class RequestMoveToFollowedGoodsBean extends RequestParams {

    public RequestMoveToFollowedGoodsBean(String skuIds) {
        this.skuIds = skuIds;
    }

    private String skuIds;

    public String getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(String skuIds) {
        this.skuIds = skuIds;
    }


}
