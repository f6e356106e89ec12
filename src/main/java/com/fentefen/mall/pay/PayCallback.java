/*
 * Receives payment progress: a start signal, then one success flag with a message.
 */
package com.fentefen.mall.pay;

public interface PayCallback {

    /**
     * 开始支付
     */
    void onPayStart();

    /**
     * 支付结果
     *
     * @param isSuccess
     */
    void onPayResult(boolean isSuccess, String errorMsg);
}
