package com.fentefen.mall;

import android.graphics.drawable.Drawable;

/** Hears how an ImageLoader load goes. */
public interface ImageCallback<T> {
    void onLoadStart();

    void onLoadSuccess(T resource);

    void onLoadFailed(Drawable errorDrawable);
}
