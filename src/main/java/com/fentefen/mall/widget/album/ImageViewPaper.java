/*
 * A ViewPager whose touch interception cannot throw. Any exception from the default interception
 * is logged, and the touch is then treated as not intercepted.
 */
package com.fentefen.mall.widget.album;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fentefen.mall.ExceptionLogger;

public class ImageViewPaper extends ViewPager {

    public ImageViewPaper(Context context) {
        super(context);
    }

    public ImageViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // Falling through leaves result false, so the child view keeps receiving the gesture.
            ExceptionLogger.log(e);
        }

        return result;
    }
}
