package com.previewlibrary;

import com.fentefen.mall.ImageLoader;

/**
 * Stand-in for previewlibrary's ZoomMediaLoader (com.previewlibrary), which is not served: holds
 * the image loader the app registers at start for its previews.
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private ImageLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        this.loader = loader;
    }
}
