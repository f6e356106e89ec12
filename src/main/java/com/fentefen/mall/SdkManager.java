package com.fentefen.mall;

import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/** Holds the WeChat and QQ SDK clients the login, share and pay code use, made once at start. */
public class SdkManager {
    public static IWXAPI wxApi;
    public static Tencent tencentApi;

    public static void init(Application app, String qqAppId, String wechatAppId) {
        wxApi = WXAPIFactory.createWXAPI(app, wechatAppId);
        wxApi.registerApp(wechatAppId);
        tencentApi = Tencent.createInstance(qqAppId, app);
    }
}
