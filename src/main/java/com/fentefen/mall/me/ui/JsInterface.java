/*
 * Exposes methods to JavaScript running in an activity's WebView page. The page can use them to
 * open a goods detail screen or go back to the home screen, and both screens are told the source
 * is WebViewActivity.
 */
package com.fentefen.mall.me.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.ExceptionLogger;

import java.io.Serializable;

import org.json.JSONObject;

public class JsInterface implements Serializable {

    private Activity activity;


    public JsInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void jumpToGoodsDetail(String skuId) {
        try {
            JSONObject skuIdJson = new JSONObject(skuId);
            GoodsDetailActivity.start(activity, Integer.valueOf(skuIdJson.optString("skuId")), "WebViewActivity");
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    @JavascriptInterface
    public void getVip() {
    }

    @JavascriptInterface
    public void goToIndex() {
        HomeActivity.startHome(activity, "WebViewActivity");
    }
}
