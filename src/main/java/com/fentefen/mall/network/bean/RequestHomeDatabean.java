/*
 * Request parameters for a paged query, holding a page id, a page number and a page size.
 */
package com.fentefen.mall.network.bean;

public class RequestHomeDatabean extends RequestParams {

    public RequestHomeDatabean(int pageId, int pageNum, int pageSize) {
        this.pageId = pageId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * Leaves pageId, pageNum and pageSize all at 0.
     */
    public RequestHomeDatabean() {
        super();
    }

    private int pageId;
    private int pageNum;
    private int pageSize;
}
