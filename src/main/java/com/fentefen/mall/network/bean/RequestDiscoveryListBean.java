/*
 * Paging request: page number and page size are fixed at construction, so each page needs a new
 * object.
 */
package com.fentefen.mall.network.bean;

/**
 * 发现页动态列表, one page.
 */
public class RequestDiscoveryListBean extends RequestParams {

    private int pageNum;
    private int pageSize;

    public RequestDiscoveryListBean(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
