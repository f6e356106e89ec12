package com.fentefen.mall;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fentefen.mall.utils.DensityUtils;

/** Loads pictures by URL (or local path) into image views with Glide. */
public class ImageLoader2 {
    public static void load(Context context, String url, ImageView view) {
        load(context, url, view, R.drawable.ic_default_image, R.drawable.ic_default_image, 0);
    }

    /** The placeholder shows while loading, the error image on failure; corners are rounded by radiusDp when above 0. */
    public static void load(Context context, String url, ImageView view, int placeholder, int error, int radiusDp) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (radiusDp > 0) {
            options = options.transform(new RoundedCorners(DensityUtils.dp2px(radiusDp)));
        }
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadIcon(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    /** A content picture, cropped to fill its view. */
    public static void loadPicture(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_default_image).diskCacheStrategy(DiskCacheStrategy.ALL)).into(view);
    }

    /** A picture from a local file path, decoded as a bitmap. */
    public static void loadBitmap(Context context, String path, ImageView view) {
        Glide.with(context).asBitmap().load(path).apply(new RequestOptions().centerCrop()).into(view);
    }
}
