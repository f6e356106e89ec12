/*
 * Paging request with page number and size fixed at construction; each page needs a new bean.
 */
package com.fentefen.mall.network.bean;

/**
 * 浏览记录, one page.
 */
public class RequestVisitHistoryBean extends RequestParams {

    private int pageNum;
    private int pageSize;

    public RequestVisitHistoryBean(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
