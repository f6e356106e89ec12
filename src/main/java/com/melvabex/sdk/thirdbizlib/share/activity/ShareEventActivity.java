/*
 * Share panel that reads a title, description, URL, icon and share type from its launching intent.
 * Tapping a row shares to a WeChat chat, WeChat Moments, QQ or QZone. Type 1 shares a web page,
 * loading the icon first for WeChat, and type 2 shares an image decoded from the icon path.
 * QQ-side results arrive through the IUiListener methods, which report to
 * ShareHelper.shareCallback and close the panel; an Observer update also closes it. Tapping the
 * root view dismisses the panel without sharing.
 */
package com.melvabex.sdk.thirdbizlib.share.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.SdkManager;
import com.fentefen.mall.ShareHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.melvabex.sdk.thirdbizlib.R;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class ShareEventActivity extends AppCompatActivity
        implements View.OnClickListener, IUiListener, Observer {
    private static String emptyString = "";
    // 1: 网页分享, 2: 图片分享
    private int shareType = 1;

    private Bitmap shareBitmap;
    private String shareMode = "share_one";
    /**
     * 0 for a WeChat chat and 1 for Moments. It is set on click and read by update to choose
     * shareMode.
     */
    private int shareTarget;

    private String shareTitle;
    private String shareIcon;
    private String shareDesc;
    private String shareUrl;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity_layout);

        findViewById(R.id.root).setOnClickListener(this);

        wechatButton = (LinearLayout) findViewById(R.id.ll_wechat);
        wechatButton.setOnClickListener(this);

        wechatMomentButton = (LinearLayout) findViewById(R.id.ll_wechat_moment);
        wechatMomentButton.setOnClickListener(this);

        qqButton = (LinearLayout) findViewById(R.id.ll_qq);
        qqButton.setOnClickListener(this);

        zoneButton = (LinearLayout) findViewById(R.id.ll_zone);
        zoneButton.setOnClickListener(this);

        shareTitle = getIntent().getStringExtra("title");
        shareDesc = getIntent().getStringExtra("desc");
        shareUrl = getIntent().getStringExtra("url");
        shareIcon = getIntent().getStringExtra("icon");
        // Defaults to 1 (web page) when the extra is absent. With any value other than 1 or 2,
        // every row shares nothing but still runs its follow-up check.
        shareType = getIntent()
                .getIntExtra("PARAMS_SHARE_TYPE_KEY", 1);
        if (shareType == 2) {
            try {
                // For image shares the icon extra is a local file path. decodeFile returns null
                // for an unreadable file rather than throwing, so shareBitmap can still be null
                // after this.
                shareBitmap = BitmapFactory.decodeFile(shareIcon);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is logged instead of escaping onDestroy.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    private LinearLayout wechatButton;
    private LinearLayout wechatMomentButton;
    private LinearLayout qqButton;
    private LinearLayout zoneButton;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root) {
            finish();
        } else if (id == R.id.ll_wechat) {
            shareTarget = 0;
            if (shareType == 1) {
                // The WeChat share starts only after the icon loads asynchronously, so it may run
                // after onClick has returned. Image shares use the bitmap decoded in onCreate.
                ShareHelper.loadImageAsync(shareIcon, new ShareHelper.ImageLoadCallback() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        ShareHelper.shareWebpageToWeChat(ShareEventActivity.this, shareTitle,
                                bitmap, shareDesc, shareUrl);
                    }

                    @Override
                    public void onLoadFinish() {

                    }
                });
            } else if (shareType == 2) {
                ShareHelper.shareImageToWeChatSession(shareBitmap);
            }

            isWeChatReady();
        } else if (id == R.id.ll_wechat_moment) {
            shareTarget = 1;
            if (shareType == 1) {
                ShareHelper.loadImageAsync(shareIcon, new ShareHelper.ImageLoadCallback() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        ShareHelper.shareWebpageToWeChatTimeline(ShareEventActivity.this,
                                shareTitle, bitmap, shareDesc, shareUrl);
                    }

                    @Override
                    public void onLoadFinish() {

                    }
                });
            } else if (shareType == 2) {
                ShareHelper.shareImageToWeChatTimeline(shareBitmap);
            }

            isWeChatReady();
        } else if (id == R.id.ll_qq) {
            if (shareType == 1) {
                // A null or empty icon is passed as an empty string. This activity is the
                // listener, so the QQ result lands in onComplete, onError or onCancel.
                ShareHelper.shareWebpageToQQ(ShareEventActivity.this, shareTitle, shareUrl,
                        !TextUtils.isEmpty(shareIcon) ? shareIcon : "", shareDesc, this);
            } else if (shareType == 2) {
                ShareHelper.shareImageToQQZone(ShareEventActivity.this, shareIcon, this);
            }

            needsQqLogin();
        } else if (id == R.id.ll_zone) {
            // The list always holds exactly one entry: the icon, or an empty string when none was
            // given.
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(!TextUtils.isEmpty(shareIcon) ? shareIcon : "");

            if (shareType == 1) {
                ShareHelper.shareToQZone(ShareEventActivity.this, shareTitle, shareDesc,
                        shareUrl, imageUrls, ShareEventActivity.this);
            } else if (shareType == 2) {
                ShareHelper.shareImageToQQ(ShareEventActivity.this, shareIcon,
                        ShareEventActivity.this);
            }

            needsQqLogin();
        }
    }

    /**
     * Returns true only when the shared Tencent session is invalid and QQ is installed. It returns
     * false when the session is valid or QQ is missing.
     */
    public boolean needsQqLogin() {
        if (!SdkManager.tencentApi.isSessionValid()) {
            if (ShareHelper.isQQInstalled(this)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * True only if WeChat is installed and its version supports the API in use.
     */
    public boolean isWeChatReady() {
        if (SdkManager.wxApi.isWXAppInstalled()) {
            // 检测微信版本
            if (SdkManager.wxApi.isWXAppSupportAPI()) {
                return true;
            }
        }

        return false;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 10103 and 10104 set share_one and share_group. Every result, including
        // other codes, is forwarded to Tencent with this activity as listener.
        if (requestCode == 10103) {
            shareMode = "share_one";
        } else if (requestCode == 10104) {
            shareMode = "share_group";
        }

        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Maps the last tapped WeChat target to shareMode: 0 gives share_one and 1 gives
        // share_group, while 2 and unknown values leave it unchanged. The panel closes in every
        // case.
        switch (shareTarget) {
            case 0: {
                shareMode = "share_one";
                break;
            }

            case 1: {
                shareMode = "share_group";
                break;
            }

            case 2: {
                break;
            }
        }
        finish();
    }

    @Override
    public void onComplete(Object o) {
        // Success and error reports reach ShareHelper.shareCallback only if one is set, and both
        // pass shareType before the panel closes.
        reportShareSuccess();

        finish();
    }

    @Override
    public void onError(UiError uiError) {
        reportShareError(uiError.errorMessage);
        finish();
    }

    @Override
    public void onCancel() {
        // A cancel is reported as an error with a fixed message rather than through a separate
        // callback.
        reportShareError("取消");
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void reportShareSuccess() {
        if (ShareHelper.shareCallback != null) {
            // The callback receives shareType (1 or 2), not the target that was tapped.
            ShareHelper.shareCallback.onShareResult(shareType);
        }
    }

    private void reportShareError(String errCode) {
        if (ShareHelper.shareCallback != null) {
            ShareHelper.shareCallback.onShareError(shareType, errCode);
        }
    }
}
