/*
 * Displays a web page in an embedded WebView; the address and first title come from the intent
 * extras that start sets. initData configures settings, clients, download handling and the script
 * bridge before loading the address, so the first load already uses them. The page's reported
 * title replaces the first one, a progress bar follows loading, and main-frame errors swap in a
 * retry view. Back steps through the WebView history before closing, and onDestroy clears,
 * detaches and destroys the WebView.
 */
package com.fentefen.mall.me.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentefen.mall.R;
import com.fentefen.mall.WebViewActivityBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.JsInterface;

/**
 * @className: WebViewActivity
 * @classDescription: 加载H5界面 activity
 */

public class WebViewActivity extends BaseActivity<WebViewActivityBinding> {
    /**
     * Puts the address and title into intent extras, which initTitleAndUrl reads back under the
     * same keys.
     */
    public static void start(Activity activity, String requestUrl, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("requestUrl", requestUrl);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_view_activity;
    }

    @Override
    protected void initData() {
        // setupWebView must run before initTitleAndUrl, because the load starts there and needs
        // the settings and clients already in place.
        setupWebView();
        initTitleAndUrl();
    }

    /**
     * The content view is shown as soon as loading starts; the progress bar, not this layout,
     * reports how the load is going.
     */
    private void initTitleAndUrl() {
        String title = getIntent().getStringExtra("title");
        String requestUrl = getIntent().getStringExtra("requestUrl");
        binding.webView.loadUrl(requestUrl);
        binding.toolbar.setTitleText(title);
        binding.parentLayout.showContent();
    }


    /**
     * An empty document is loaded and the history cleared to stop the page's activity. The view is
     * then removed from its parent before destroy, because Android expects a WebView to be out of
     * the view hierarchy when it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.webView != null) {
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();

            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.destroy();
        }
    }


    /**
     * The lint suppression covers the addJavascriptInterface call at the end. JavaScript is
     * enabled so pages can run scripts and reach that bridge.
     */
    @SuppressLint("AddJavascriptInterface")
    private void setupWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(true);
        // The maker and model are added to the default user agent after "BoxModel:". A device with
        // maker X and model Y sends "<default agent>BoxModel:X/Y".
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + "BoxModel:" + android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //其他细节操作
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);//启用或禁用在WebView内容URL访问Content Provider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is switched on only when the app's flags include
            // FLAG_DEBUGGABLE; the call exists only from KitKat.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        //  5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure sub-resources such as
            // images; the setting exists only from Lollipop.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                //设置toolbar标题
                binding.toolbar.setTitleText(s);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it and sets that progress. A
                // value of 40 shows the bar at 40.
                if (newProgress == 100) {
                    binding.progressBarLoading.setVisibility(View.GONE);
                } else {
                    binding.progressBarLoading.setVisibility(View.VISIBLE);
                    binding.progressBarLoading.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error instead of going on.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and above the request-based overload also runs this method through its
                // super call. Limiting this branch to older versions keeps the error view from
                // being set up twice there.
                if (Build.VERSION.SDK_INT < 23) {
                    binding.parentLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text), getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.webView.loadUrl(failingUrl);
                                }
                            });
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(final WebView view, final WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page replaces it with the error view; failed images
                // or scripts leave the page shown. Retry reloads the URL of the failed request.
                if (request.isForMainFrame()) {
                    binding.parentLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text), getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.webView.loadUrl(request.getUrl().toString());
                                }
                            });
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        //下载链接交给外部应用打开
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download address goes to whatever app handles VIEW for it; when no app can,
                // the exception is caught and nothing happens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可处理该链接的应用
                }
            }
        });
        // Page scripts reach the JsInterface object under the name "jsInterface"; from API 17 on,
        // only its methods marked @JavascriptInterface can be called.
        binding.webView.addJavascriptInterface(new JsInterface(WebViewActivity.this), "jsInterface");
    }


    @Override
    public void onBackPressed() {
        // Back first goes to the previous page in the WebView; the activity closes only when there
        // is no earlier page.
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
