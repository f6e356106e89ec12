/*
 * Holds the post id with the page number and size; all three are fixed at construction, so
 * fetching another page needs a new bean.
 */
package com.fentefen.mall.network.bean;

/**
 * 动态推荐商品 of one post, one page.
 */
public class RequestDiscoveryRecommendSkuBean extends RequestParams {

    private int id;
    private int pageNum;
    private int pageSize;

    public RequestDiscoveryRecommendSkuBean(int id, int pageNum, int pageSize) {
        this.id = id;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
