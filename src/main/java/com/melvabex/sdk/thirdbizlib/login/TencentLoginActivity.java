/*
 * Activity base for QQ and WeChat sign-in. On creation it registers its WeChat callback with
 * LoginResultRelay, which turns a WeChat response into onLoginSuccess or onLoginError with type 1.
 * The QQ listener reports the same way with type 2. Both hooks are empty here, so a subclass
 * overrides them to receive the WeChat code or the QQ access token. onActivityResult forwards
 * request code 11101 to the Tencent client when one is set.
 */
package com.melvabex.sdk.thirdbizlib.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ和微信登录逻辑
 */
public class TencentLoginActivity extends AppCompatActivity {
    private Tencent tencentClient;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The relay keeps this callback only weakly, so the registration lasts as long as the
        // activity holds wxCallback. Any later activity or helper that registers replaces it.
        LoginResultRelay.setListener(wxCallback);//微信登录回调
    }

    private LoginResultRelay.NoOpLoginCallback wxCallback = new LoginResultRelay.NoOpLoginCallback() {
        @Override
        public void onResp(BaseResp resp) {
            // Only ERR_OK counts as success and passes on the authorization code from
            // SendAuth.Resp; every other error code gives the same failure message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    if (resp1 != null) {
                        onLoginSuccess(1, resp1.code);
                    }
                    break;
                default:
                    onLoginError(1, "授权失败");
                    break;
            }
        }
    };

    /**
     * qq回调
     */
    private IUiListener qqListener = new IUiListener() {

        public void onComplete(Object object) {
            if (object instanceof JSONObject) {

                JSONObject jsonObject = (JSONObject) object;
                Bundle params = new Bundle();
                // optString yields an empty string when the key is absent, so success can be
                // reported with an empty token.
                String access_token = jsonObject.optString("access_token");
                onLoginSuccess(2, access_token);
            }

        }

        public void onError(UiError uieError) {
            onLoginError(2, uieError.errorMessage);
        }

        public void onCancel() {
            onLoginError(2, "用户取消");
        }
    };

    public void onLoginSuccess(int type, String res) {
    }

    public void onLoginError(int type, String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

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
