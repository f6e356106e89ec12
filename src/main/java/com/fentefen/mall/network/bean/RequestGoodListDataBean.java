/*
 * Request body for a filtered, sorted, paged goods list. The filters are fixed at construction,
 * while sort field, sort direction, page number and page size have setters, so one bean can be
 * reused to re-sort or to move to another page.
 */
package com.fentefen.mall.network.bean;

/**
 * 商品列表: the list to show (type, categories, brands, list id, countries), its sort and the page.
 */
public class RequestGoodListDataBean extends RequestParams {

    private String listType;
    private String categories;
    private String brands;
    private String listId;
    private String orderBy;
    private String orderType;
    private int pageNum;
    private int pageSize;
    /**
     * Only the nine-argument constructor sets countries; the eight-argument one leaves it null.
     */
    private String countries;

    public RequestGoodListDataBean(String listType, String categories, String brands, String listId, String orderBy, String orderType, int pageNum, int pageSize) {
        this.listType = listType;
        this.categories = categories;
        this.brands = brands;
        this.listId = listId;
        this.orderBy = orderBy;
        this.orderType = orderType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public RequestGoodListDataBean(String listType, String categories, String brands, String listId, String orderBy, String orderType, int pageNum, int pageSize, String countries) {
        this.listType = listType;
        this.categories = categories;
        this.brands = brands;
        this.listId = listId;
        this.orderBy = orderBy;
        this.orderType = orderType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.countries = countries;
    }

    /**
     * Each setter changes only its own field; changing the sort leaves pageNum as it was, so a
     * caller restarting the list sets the page as well.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
