/*
 * Request parameters carrying one id, which the constructor and the pageNum accessors read or
 * write.
 */
package com.fentefen.mall.network.bean;

public class RequestDiscoveryLikeBean extends RequestParams{
    private int id;

    public RequestDiscoveryLikeBean(int pageNum) {
        this.id = pageNum;
    }

    public int getPageNum() {
        return id;
    }

    public void setPageNum(int pageNum) {
        this.id = pageNum;
    }
}
