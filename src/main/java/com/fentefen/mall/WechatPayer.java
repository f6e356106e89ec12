/*
 * Copies a PayRequestBean into a WeChat PayReq and sends it when the WeChat app is installed and
 * supports the API; otherwise it shows a toast and reports result -4.
 */
package com.fentefen.mall;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melvabex.ggpay.bean.PayRequestBean;
import com.melvabex.ggpay.domesticpay.DomesticPayManager;

/**
 * 微信支付
 */
public class WechatPayer {

    public static void payByWechat(Context context, PayRequestBean _info) {
        PayReq req = new PayReq();
        req.appId = _info.appId;
        req.partnerId = _info.partnerId;
        req.prepayId = _info.prepayId;
        req.packageValue = _info.packageValue;
        req.nonceStr = _info.nonceStr;
        // String.valueOf turns a null timeStamp into the text "null" rather than failing.
        req.timeStamp = String.valueOf(_info.timeStamp);
        req.sign = _info.sign;

        PayConfig.setAppId(req.appId);
        IWXAPI mIwxapi = WXAPIFactory.createWXAPI(context, null);

        // Unregistering first means the registration that follows matches this request's appId.
        mIwxapi.unregisterApp();
        mIwxapi.registerApp(req.appId);

        boolean isPay = mIwxapi.isWXAppSupportAPI() && mIwxapi.isWXAppInstalled();
        if (isPay) {
            // A sent request gets no result from this method.
            mIwxapi.sendReq(req);
        } else {
            Toast.makeText(context,
                    com.iplay.assistant.ggpay.R.string.PayActivity_no_wechat_client,
                    Toast.LENGTH_LONG).show();
            // 支付结果回调
            DomesticPayManager.getInstance().onPayResult(-4, "没有安装微信客户端");
        }
    }
}
