package com.fentefen.mall.widget.album;

import android.view.View;

/**
 * Runs work on a view's next animation frame.
 */
public class ViewAnimationHelper {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
