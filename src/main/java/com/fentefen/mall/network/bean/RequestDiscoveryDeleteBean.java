/*
 * Request parameters carrying one id, which the constructor argument and the pageNum accessors all
 * read or write.
 */
package com.fentefen.mall.network.bean;

public class RequestDiscoveryDeleteBean extends RequestParams{
    private int id;

    public RequestDiscoveryDeleteBean(int pageNum) {
        this.id = pageNum;
    }

    public int getPageNum() {
        return id;
    }

    public void setPageNum(int pageNum) {
        this.id = pageNum;
    }
}
