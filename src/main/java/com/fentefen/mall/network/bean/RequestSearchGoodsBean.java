/*
 * Holds the keyword with page number and size, all fixed at construction; each further page needs
 * a new bean.
 */
package com.fentefen.mall.network.bean;

/**
 * 搜索商品 by keyword, one page.
 */
public class RequestSearchGoodsBean extends RequestParams {

    private String keyword;
    private int pageNum;
    private int pageSize;

    public RequestSearchGoodsBean(String keyword, int pageNum, int pageSize) {
        this.keyword = keyword;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
