package com.fentefen.mall.network.bean;

/**
 * 她的动态: posts of one kind (dataType), one page.
 */
public class RequestDiscoveryGetHerListBean extends RequestParams {

    private int dataType;
    private int pageNum;
    private int pageSize;

    public RequestDiscoveryGetHerListBean(int dataType, int pageNum, int pageSize) {
        this.dataType = dataType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
