/*
 * Bottom dialog sized after it is shown: the width is a percent of the screen width, and the
 * height is the set value, capped by a percent of the screen height. A WRAP_CONTENT height is
 * measured at the fixed width and turned into the cap only when the content reaches it. The
 * setters take effect at the next show call.
 */
package com.fentefen.mall.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom dialog sized by screen percentages: its width a percent of the screen width, its height
 * as set (exact or WRAP_CONTENT) but never more than a percent of the screen height.
 */
public class SpecDialog extends Dialog {
    private int widthPercent = 100;
    private int maxHeightPercent = 100;
    /**
     * WRAP_CONTENT by default; any other value is a pixel height.
     */
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;

    public SpecDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setWidthPercent(int percent) {
        widthPercent = percent;
    }

    public void setMaxHeightPercent(int percent) {
        maxHeightPercent = percent;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void show() {
        // The window is sized after super.show(), once its decor view holds the content.
        super.show();
        Window window = getWindow();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Integer percent of the screen width: 1080 px at 90 gives 972 px.
        int width = dm.widthPixels * widthPercent / 100;
        int maxHeight = dm.heightPixels * maxHeightPercent / 100;
        int h = height;
        View content = window.getDecorView();
        if (h == WindowManager.LayoutParams.WRAP_CONTENT) {
            // Measures the content at the fixed width, allowing at most the cap, to see whether it
            // would be taller.
            content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
            // A measured height at the cap means the content would overflow, so the window is
            // fixed at the cap and scrolls inside. On a 1920 px screen at 60 percent the cap is
            // 1152, and 1300 px of content gives 1152. Shorter content stays WRAP_CONTENT.
            h = content.getMeasuredHeight() >= maxHeight ? maxHeight : WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (h > maxHeight) {
            // An exact height above the cap is cut down to it; smaller ones are kept.
            h = maxHeight;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(width, h);
    }
}
