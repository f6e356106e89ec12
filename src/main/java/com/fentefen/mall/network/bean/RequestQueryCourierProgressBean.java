/*
 * Request parameters carrying one express id for a courier progress query, set at construction and
 * replaceable through its setter.
 */
package com.fentefen.mall.network.bean;

public class RequestQueryCourierProgressBean extends RequestParams{

    private int expressId;

    public RequestQueryCourierProgressBean(int expressId) {
        this.expressId = expressId;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }
}
