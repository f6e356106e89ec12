/*
 * Wraps ViewPager with a flag that, when off, blocks both touch interception and touch handling,
 * so no swipe can change the page. Pages can still be changed in code, and the flag takes effect
 * from the next touch event.
 */
package com.fentefen.mall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class CanDisScrollViewPager extends ViewPager {
    /**
     * Starts enabled, so the pager swipes like a plain ViewPager until this is set false.
     */
    private boolean pagingEnabled = true;

    public CanDisScrollViewPager(Context context) {
        super(context);
    }

    public CanDisScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When off, super is not called and false is returned, so touches pass to the child views
        // and no drag starts.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When off, the pager consumes no touch itself, so it never scrolls by touch.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
