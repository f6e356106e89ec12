package com.fentefen.mall.network.bean;

/**
 * 动态详情 by the post id.
 */
public class RequestDiscoveryDetailBean extends RequestParams {

    private int id;

    public RequestDiscoveryDetailBean(int id) {
        this.id = id;
    }
}
