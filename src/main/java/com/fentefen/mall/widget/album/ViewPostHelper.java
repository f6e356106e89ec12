/*
 * Runs a Runnable on a view at about the next frame, using animation-frame posting on newer
 * platforms and a fixed delay otherwise.
 */
package com.fentefen.mall.widget.album;

import android.os.Build;
import android.view.View;

public class ViewPostHelper {

    public static void postRunnable(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewAnimationHelper.postOnAnimation(view, runnable);
        } else {
            // A 16 ms delay is roughly one frame at 60 fps.
            view.postDelayed(runnable, 16);
        }
    }
}
