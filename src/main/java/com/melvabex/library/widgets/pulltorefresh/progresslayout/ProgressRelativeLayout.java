/*
 * Gives a RelativeLayout the same loading, empty and error pages as the linear variant, with every
 * call passed on to one ProgressStates made for this layout. A page is added as a matching-size
 * child on top of the children it hides, and showContent removes it and restores their earlier
 * visibility.
 */
package com.melvabex.library.widgets.pulltorefresh.progresslayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that can stand a loading, empty or error page in place of its children.
 */
public class ProgressRelativeLayout extends RelativeLayout {
    private final ProgressStates states = new ProgressStates(this);

    public ProgressRelativeLayout(Context context) {
        super(context);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        states.showContent();
    }

    public void showLoading() {
        states.showLoading();
    }

    public void showEmpty(int imageRes, String title, String content) {
        states.showEmpty(imageRes, title, content);
    }

    public void showError(int imageRes, String title, String content, String button, View.OnClickListener retry) {
        // A null button background lets ProgressStates choose the style's placeholder drawable or
        // icon color instead.
        states.showError(imageRes, title, content, button, null, retry);
    }

    public void showError(int imageRes, String title, String content, String button, Drawable buttonBg, View.OnClickListener retry) {
        states.showError(imageRes, title, content, button, buttonBg, retry);
    }
}
