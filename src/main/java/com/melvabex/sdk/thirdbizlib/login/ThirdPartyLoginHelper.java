/*
 * Non-activity counterpart of the login activity. A caller attaches it to an Activity, which
 * registers its WeChat callback with LoginResultRelay, and then calls loginWeChat to send an
 * authorization request through the shared SdkManager WeChat API. The WeChat result comes back
 * through the relay into onLoginSuccess or onLoginError with type 1, and QQ results use type 2.
 * Both hooks are empty, so callers subclass the helper. The host activity must call
 * handleActivityResult from its own onActivityResult to forward QQ results.
 */
package com.melvabex.sdk.thirdbizlib.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fentefen.mall.SdkManager;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 登录处理
 */
public class ThirdPartyLoginHelper {
    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
        // attach must come before loginWeChat; otherwise the relay has no receiver, or an older
        // one, when the WeChat response arrives.
        LoginResultRelay.setListener(wxCallback);//微信
    }
    /**
     * ===================
     *         Wechat
     * ===================
     */
    private IWXAPI wxApi;

    public void loginWeChat() {

        wxApi = SdkManager.wxApi;
        // Fails early with type 1 when the shared API is null or WeChat is not installed, before
        // any request is built.
        if (!(wxApi != null && wxApi.isWXAppInstalled())) {
            onLoginError(1,"未安装微信,或者不被支持");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        // sendReq is tried twice, and the error is reported only if both attempts return false. A
        // true result means only that the request was handed off; the outcome arrives later
        // through wxCallback.
        boolean result = wxApi.sendReq(req);
        if (!result) {
            //失败时再尝试一次
            if (!wxApi.sendReq(req)) {
                onLoginError(1,"内部错误，请重试！");
            }
        }
    }

    private LoginResultRelay.NoOpLoginCallback wxCallback = new LoginResultRelay.NoOpLoginCallback() {
        @Override
        public void onResp(BaseResp resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    if (resp1 != null) {
                        onLoginSuccess(1,resp1.code);
                    }
                    break;
                default:
                    onLoginError(1,"授权失败");
                    break;
            }
        }
    };

    /**
     * 授权返回
     */
    public void onLoginSuccess(int type,String res) {
    }
    public void onLoginError(int type,String msg) {
    }


    /**
     * ===================
     *         QQ
     * ===================
     */
    private Tencent tencentClient;
    private IUiListener qqListener = new IUiListener() {

        public void onComplete(Object object) {
            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                Bundle params = new Bundle();
                String access_token = jsonObject.optString("access_token");
                onLoginSuccess(2,access_token);
            }
        }

        public void onError(UiError uieError) {
            onLoginError(2,uieError.errorMessage);
        }

        public void onCancel() {
            onLoginError(2,"用户取消");
        }
    };

    /**
     * Acts only for request code 11101 and only once tencentClient is set; all other codes are
     * ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == 11101 && tencentClient != null) {
            tencentClient.onActivityResult(requestCode, resultCode, data);

            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {

                @Override
                public void onComplete(Object arg0) {
                    Log.e("qq_resutl", "onComplete");
                }

                @Override
                public void onError(UiError arg0) {
                    Log.e("qq_resutl", "onError");
                }

                @Override
                public void onCancel() {
                    Log.e("qq_resutl", "onCancel");
                }
            });
        }
    }
}
