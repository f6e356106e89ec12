/*
 * Request parameters for a paged query, with an isSecondary flag, a page number and a page size.
 */
package com.fentefen.mall.network.bean;

public class RequestAgentIncomeInfobean extends RequestParams {

    /**
     * With this constructor all three fields stay at 0.
     */
    public RequestAgentIncomeInfobean() {
        super();
    }

    public RequestAgentIncomeInfobean(int isSecondary, int pageNum, int pageSize) {
        this.isSecondary = isSecondary;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    private int isSecondary;
    private int pageNum;
    private int pageSize;
}
