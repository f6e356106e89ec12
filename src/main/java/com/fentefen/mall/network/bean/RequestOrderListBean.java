/*
 * Holds an order type code with page number and page size, all fixed at construction with no
 * setters.
 */
package com.fentefen.mall.network.bean;

/**
 * 订单列表 of one order type, one page.
 */
public class RequestOrderListBean extends RequestParams {

    private int orderType;
    private int pageNum;
    private int pageSize;

    public RequestOrderListBean(int orderType, int pageNum, int pageSize) {
        this.orderType = orderType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
