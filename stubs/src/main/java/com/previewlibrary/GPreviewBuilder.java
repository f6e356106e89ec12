package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.fentefen.mall.utils.UserViewInfo;
import com.fentefen.mall.widget.album.PictureActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for previewlibrary's GPreviewBuilder (com.previewlibrary), which is not served: opens
 * the app's own gallery, PictureActivity, on the images' URLs at the given index (0-based). That
 * gallery always shows a number indicator, closes on a tap and has no drag-to-close.
 */
public class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final List<String> urls = new ArrayList<>();
    private int currentIndex;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<UserViewInfo> infos) {
        urls.clear();
        for (UserViewInfo info : infos) {
            urls.add(info.getUrl());
        }
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        currentIndex = index;
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        return this;
    }

    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, PictureActivity.class);
        intent.putExtra("imgdatas", new Gson().toJson(urls));
        intent.putExtra("position", currentIndex);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
