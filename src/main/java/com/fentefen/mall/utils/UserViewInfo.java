package com.fentefen.mall.utils;

import android.graphics.Rect;

/**
 * One image of a preview: its URL and the on-screen rectangle the preview starts from.
 */
public class UserViewInfo {
    private final String url;
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
