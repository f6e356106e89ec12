/*
 * Request parameters for submitting a refund, holding the order id, a refund type id, a reason id
 * with a free-text reason, an integer money amount and screenShots as one String. The constructor
 * sets all six fields at once, and each field has a getter and setter for later changes.
 */
package com.fentefen.mall.network.bean;

public class RequestRefundSubmitBean extends RequestParams {

    public RequestRefundSubmitBean(String orderId, int refundTypeId, int refundReasonId, String refundReason, int money, String screenShots) {
        this.orderId = orderId;
        this.refundTypeId = refundTypeId;
        this.refundReasonId = refundReasonId;
        this.refundReason = refundReason;
        this.money = money;
        this.screenShots = screenShots;
    }

    private String orderId;
    private int refundTypeId;
    private int refundReasonId;
    private String refundReason;
    /**
     * Held as an int, so any amount must already be a whole number when passed in.
     */
    private int money;
    /**
     * All screenshots travel in this one String, not a list.
     */
    private String screenShots;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRefundTypeId() {
        return refundTypeId;
    }

    public void setRefundTypeId(int refundTypeId) {
        this.refundTypeId = refundTypeId;
    }

    public int getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(int refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getScreenShots() {
        return screenShots;
    }

    public void setScreenShots(String screenShots) {
        this.screenShots = screenShots;
    }
}
