/*
 * Adapts Glide to the app's ImageLoader interface. loadImage fetches a URL tied to a fragment's
 * lifecycle and relays start, success and failure to an ImageCallback. The other two methods pause
 * a fragment's requests and clear Glide's memory cache.
 */
package com.fentefen.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.fentefen.mall.ImageCallback;
import com.fentefen.mall.ImageLoader;
import com.fentefen.mall.ImageTarget;
import com.fentefen.mall.ImageTransition;
import com.fentefen.mall.R;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(final Fragment fragment, String url, final ImageCallback<Bitmap>
            callback) {
        // Requests are center-cropped, cache both source and transformed data on disk, and show
        // the default image while loading.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_image);

        com.bumptech.glide.Glide.with(fragment)
                .load(url)
                .apply(options)
                .into(new ImageTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, ImageTransition<?
                            super Drawable> transition) {
                        // Only a BitmapDrawable result carries a bitmap; any other drawable type
                        // is reported as a failure.
                        if (resource instanceof BitmapDrawable) {
                            callback.onLoadSuccess(((BitmapDrawable) resource).getBitmap());
                        } else {
                            callback.onLoadFailed(fragment.getResources().getDrawable(R.drawable
                                    .common_page_error_bg));
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        callback.onLoadStart();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The errorDrawable Glide passes in is not forwarded; the callback always
                        // receives the app's page-error drawable.
                        callback.onLoadFailed(fragment.getResources().getDrawable(R.drawable
                                .common_page_error_bg));
                    }
                });
    }

    @Override
    public void pauseRequests(Fragment fragment) {
        // Stopping the fragment's RequestManager pauses its in-flight requests, and Glide resumes
        // them when that fragment starts again.
        com.bumptech.glide.Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(Context context) {
        // Clears Glide's in-memory caches; Glide requires this call on the main thread.
        com.bumptech.glide.Glide.get(context).clearMemory();
    }
}
