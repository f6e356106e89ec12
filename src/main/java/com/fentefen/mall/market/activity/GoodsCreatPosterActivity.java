/*
 * Shows a poster image whose URL comes from the launching intent and lets the user save it to the
 * device gallery. start packs the URL and a source tag into the intent, and initView reads the URL
 * back; only when it is non-empty does initView load the image and wire the save button. Tapping
 * save asks for write-storage permission. If it is granted, saveImage downloads the file, inserts
 * it into MediaStore, requests a media scan and closes the screen.
 */
package com.fentefen.mall.market.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.fentefen.mall.MarketGoodsDetailPosterLayoutBinding;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PermissionResult;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.ThrowingConsumer;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.base.PermissionSettingsHelper;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.upgrade.simpledownloader.DownloadFileModle;
import com.fentefen.mall.upgrade.simpledownloader.DownloadInfo;
import com.fentefen.mall.upgrade.simpledownloader.Labeled;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsCreatPosterActivity extends BaseActivity<MarketGoodsDetailPosterLayoutBinding> {

    /**
     * Set once in initView from the "IMG_URL" extra and read again by saveImage, which can only
     * run after initView has checked that it is non-empty.
     */
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.market_goods_detail_poster_layout;
    }

    /**
     * These extra keys must match the ones initView reads; "source" is stored but not read
     * anywhere in this class.
     */
    public static void start(Context context, String imageUrl, String from) {
        Intent intent = new Intent(context, GoodsCreatPosterActivity.class);
        intent.putExtra("IMG_URL", imageUrl);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        imageUrl = getIntent().getStringExtra("IMG_URL");

        // With a missing or empty URL nothing is loaded and the save button gets no listener, so
        // tapping it does nothing.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.load(this, imageUrl, binding.ivPoster);

            binding.tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxPermissions.trigger("android.permission.WRITE_EXTERNAL_STORAGE")
                            .compose(rxPermissions.ensureEach(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                            .subscribe(new ThrowingConsumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // The emitted item is cast to PermissionResult before being
                                    // handled.
                                    onPermissionResult((PermissionResult) o);
                                }

                                public void onPermissionResult(PermissionResult permissionResult) throws Exception {
                                    // There are three outcomes: granted saves the image; denied
                                    // with rationale allowed only shows a toast, so the user can
                                    // tap save again; denied without rationale opens the app's
                                    // settings screen.
                                    if (permissionResult.granted) {
                                        saveImage();
                                    } else if (permissionResult.shouldShowRationale) {
                                        ToastUtils.show(R.string.goods_check_write_permission);
                                    } else {
                                        PermissionSettingsHelper.openSettings(GoodsCreatPosterActivity.this);
                                    }
                                }
                            });
                }
            });
        }
    }

    private void saveImage() {
        // The download call takes a list, but only one entry is added, so onSuccess reads only
        // index 0.
        List<DownloadInfo> list = new ArrayList<>();
        // The download name is the URL's last 8 characters. For example, a URL ending in
        // "poster_ab12.png" gives "ab12.png".
        list.add(new DownloadFileModle(imageUrl, imageUrl.substring(imageUrl.length() - 8, imageUrl.length())));
        MallApi.downloadFiles(getRequestTag(), list, new RequestCallback<List<Labeled>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The spinner appears when the request is subscribed, and both the success and
                // error callbacks hide it again.
                showLoading();
            }

            @Override
            public void onSuccess(List<Labeled> data) {
                try {
                    if (data != null && data.size() >= 1) {
                        // The first result's label is used as the local path of the downloaded
                        // file.
                        String string = data.get(0).getLabel();
                        // insertImage adds the file to the gallery, titled with the path's last 10
                        // characters. A null return is turned into an exception so the catch shows
                        // the error toast instead of the success toast.
                        if (MediaStore.Images.Media.insertImage(getContentResolver(), string, string.substring(string.length() - 10, string.length()), null) == null) {
                            throw new IllegalStateException("insertImage returned null");
                        }
                        // 相册更新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(string))));
                        ToastUtils.show(R.string.market_goods_save_img_success);
                        // The screen closes only after a successful insert; on failure the user
                        // stays on it and can retry.
                        finish();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    ToastUtils.show(R.string.discovery_download_notice_error);
                }
                // This runs after success and after a caught failure alike. A null or empty result
                // list only hides the spinner and shows no toast.
                hideLoading();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(R.string.discovery_download_notice_error);
                hideLoading();
            }
        });
    }

}
