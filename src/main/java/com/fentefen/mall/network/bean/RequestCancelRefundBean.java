/*
 * Request parameters identifying one refund by id, set by the constructor and readable or
 * replaceable through accessors.
 */
package com.fentefen.mall.network.bean;

public class RequestCancelRefundBean extends RequestParams {

    public RequestCancelRefundBean(int refundId) {
        this.refundId = refundId;
    }

    private int refundId;

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }
}
