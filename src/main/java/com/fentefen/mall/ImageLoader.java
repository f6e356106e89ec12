package com.fentefen.mall;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

/** The image loader the picture viewer (previewlibrary) is given: loads a picture as a Bitmap for a fragment. */
public interface ImageLoader {
    void loadImage(Fragment fragment, String url, ImageCallback<Bitmap> callback);

    void pauseRequests(Fragment fragment);

    void clearMemory(Context context);
}
