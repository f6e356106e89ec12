/*
 * Request parameters carrying one id, which the constructor and the pageNum accessors read or
 * write.
 */
package com.fentefen.mall.network.bean;

public class RequestDiscoveryShareBean extends RequestParams{
    private int id;

    public RequestDiscoveryShareBean(int pageNum) {
        this.id = pageNum;
    }

    public int getPageNum() {
        return id;
    }

    public void setPageNum(int pageNum) {
        this.id = pageNum;
    }
}
