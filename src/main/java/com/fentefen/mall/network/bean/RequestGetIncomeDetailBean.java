/*
 * Request parameters for a paged list, holding a page number and page size set at construction.
 */
package com.fentefen.mall.network.bean;

public class RequestGetIncomeDetailBean extends RequestParams {

    public RequestGetIncomeDetailBean(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    private int pageNum;
    private int pageSize;
}
