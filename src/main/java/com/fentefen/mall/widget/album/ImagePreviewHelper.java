/*
 * Opens the gallery preview screen for a list of image URLs, starting at index pos. Each URL is
 * paired with the on-screen rectangle the preview animates from. The single-rectangle overload
 * gives every image that same rectangle and hands off to the list overload, which builds the view
 * infos and starts the preview.
 */
package com.fentefen.mall.widget.album;

import android.app.Activity;
import android.graphics.Rect;

import com.fentefen.mall.utils.UserViewInfo;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片链接集合预览图片工具类
 */

public class ImagePreviewHelper {


    /**
     * 预览图片动画效果
     */
    public static void previewImages(Activity context, List<String> imgUrl, Rect rect, int pos) {
        List<UserViewInfo> datas = new ArrayList<>();
        List<Rect> rects = new ArrayList<>();
        for (String url : imgUrl) {
            datas.add(new UserViewInfo(url));
            // One rectangle is added per URL, so the list overload's index lookups stay aligned
            // with imgUrl.
            rects.add(rect);
        }

        previewImages(context, imgUrl, rects, pos);
    }

    /**
     * 预览图片动画效果
     *
     *
     * @param context       上下文
     * @param imgUrl        图片数据
     * @param startRectList 开始的矩阵
     * @param pos           显示的下标
     */
    public static void previewImages(Activity context, List<String> imgUrl, List<Rect> startRectList, int pos) {
        List<UserViewInfo> infos = new ArrayList<>();
        for (int i = 0; i < imgUrl.size(); i++) {
            UserViewInfo info = new UserViewInfo(imgUrl.get(i));
            // startRectList is read by the same index as imgUrl, so it must hold at least
            // imgUrl.size() entries.
            info.setBounds(startRectList.get(i));
            infos.add(info);
        }

        // Opens on index pos with a numeric page indicator, single-tap dismissal on and
        // drag-to-close off.
        GPreviewBuilder.from(context)
                .setData(infos)
                .setCurrentIndex(pos)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }
}
