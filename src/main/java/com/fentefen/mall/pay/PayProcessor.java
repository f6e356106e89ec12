/*
 * Drives one payment. startPay asks the mall server for payment parameters, packs them into a
 * Bundle for either Alipay or WeChat, and launches the payment through PayEntry. Results come back
 * asynchronously from DomesticPayManager, which this object observes from construction until
 * release. A success code triggers a server check of the stored order id before the callback hears
 * success, and every outcome reaches the PayCallback, which must also be an Activity because it is
 * cast to one to launch payment.
 */
package com.fentefen.mall.pay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PayEntry;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.network.bean.RequestVerifyPayResultBean;
import com.fentefen.mall.network.bean.RequestWechatPayBean;
import com.fentefen.mall.network.bean.ResponseVerifyPayResultBean;
import com.fentefen.mall.network.bean.ResponseWechatPayBean;
import com.melvabex.ggpay.domesticpay.DomesticPayManager;

import java.util.Observable;
import java.util.Observer;

public class PayProcessor implements Observer {
    private PayCallback callback;
    private com.trello.rxlifecycle2.LifecycleTransformer lifecycleProvider;
    private String pageName;
    /**
     * Set by startPay and read later by verifyPayResult, so a second startPay before the first
     * result arrives makes verification use the newer id.
     */
    private String orderId;

    /**
     * Registers with the shared DomesticPayManager immediately, so every instance must be released
     * or the manager will keep notifying it.
     */
    public PayProcessor(PayCallback callback, String pPageName, com.trello.rxlifecycle2.LifecycleTransformer provider) {
        this.callback = callback;
        pageName = pPageName;
        lifecycleProvider = provider;

        //监听支付
        DomesticPayManager.getInstance().addObserver(this);
    }

    public void startPay(String orderId, String payMethod) {
        this.orderId = orderId;

        // Both methods use the same request; the response's fields decide which platform is
        // launched.
        MallApi.wechatPay(new RequestWechatPayBean(orderId, payMethod), lifecycleProvider, new RequestCallback<ResponseWechatPayBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable pDisposable) {
                // onPayStart fires on subscription, before the server replies.
                callback.onPayStart();
            }

            @Override
            public void onSuccess(ResponseWechatPayBean pData) {
                try {
                    Bundle bundle = new Bundle();
                    // A non-empty Alipay info string takes priority; otherwise the WeChat fields
                    // are read, and a null WeChat info throws here and is reported through the
                    // catch as a failed order.
                    if (!TextUtils.isEmpty(pData.getData().getAlipayPayInfo())) {
                        bundle.putString("platform", "alipay");  //支付类型
                        bundle.putString("orderInfo", pData.getData().getAlipayPayInfo());  //订单信息
                    } else {
                        bundle.putString("appId", pData.getData().getWechatPayInfo().getAppid());  //appId
                        bundle.putString("prepayId", pData.getData().getWechatPayInfo().getPrepayid());    //预支付ID
                        bundle.putString("partnerId", pData.getData().getWechatPayInfo().getPartnerid());  //商户号
                        bundle.putString("packageValue", pData.getData().getWechatPayInfo().getPackageX());    //商品包信息
                        bundle.putString("nonceStr", pData.getData().getWechatPayInfo().getNoncestr());    //随机串
                        bundle.putString("timeStamp", String.valueOf(pData.getData().getWechatPayInfo().getTimestamp()));  //时间戳
                        bundle.putString("sign", pData.getData().getWechatPayInfo().getSign());  //签名
                        bundle.putString("platform", "wechat");  //支付类型
                    }

                    // If callback is not an Activity the cast throws, and the catch below turns
                    // that into a failure result.
                    PayEntry.pay((Activity) callback, bundle);
                } catch (Exception e) {
                    callback.onPayResult(false, "create order is failed");
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String pMsg) {
                callback.onPayResult(false, pMsg);
            }
        });

    }

    @Override
    public void update(Observable pO, Object pArg) {
        // Assumes the manager always passes a Bundle; a null argument produces no callback at all.
        Bundle data = (Bundle) pArg;
        if (data != null) {
            // A missing code reads as -1 and so counts as failure; only 0 goes on to verification.
            int payCode = data.getInt("payPayResultCode", -1);
            if (payCode == 0) {
                //调用服务端接口 做二次验证
                verifyPayResult();
            } else {
                callback.onPayResult(false, data.getString("payPayResultMsg"));
            }
        }
    }

    public void release() {
        // Stops result notifications; after this the callback hears nothing further from the pay
        // manager.
        DomesticPayManager.getInstance().deleteObserver(this);
    }

    private void verifyPayResult() {
        MallApi.verifyPayResult(new RequestVerifyPayResultBean(orderId), lifecycleProvider, new RequestCallback<ResponseVerifyPayResultBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable pDisposable) {

            }

            @Override
            public void onSuccess(ResponseVerifyPayResultBean pData) {
                // Success needs a non-null response with rc 0; any other rc reports the server's
                // message, and a null response reports a null message.
                if (pData != null && pData.getRc() == 0) {
                    callback.onPayResult(true, "");
                } else {
                    callback.onPayResult(false, pData != null ? pData.getMsg() : null);
                }
            }

            @Override
            public void onError(String pMsg) {
                callback.onPayResult(false, pMsg);
            }
        });
    }
}
