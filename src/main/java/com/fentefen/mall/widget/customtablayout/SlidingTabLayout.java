/*
 * Draws a row of equal-width tab titles over a ViewPager, with an underline under the current one.
 * The pager's page listener updates currentTab and offset while the user swipes, and onDraw slides
 * the underline between two tabs by that fraction. notifyDataSetChanged rebuilds the title views,
 * and their clicks move the pager. setViewPager must be called before notifyDataSetChanged, which
 * reads the pager.
 */
package com.fentefen.mall.widget.customtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.R;

/**
 * A row of tab titles for a ViewPager with an underline under the current one. Tapping a title
 * selects its page; swiping the pager moves the selection and the underline.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The only child of the scroll view; it holds one TextView per page.
     */
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private final float density;
    private ViewPager viewPager;
    private String[] titles;
    /**
     * Index of the page at the left of the current swipe; onDraw reads it.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next tab.
     */
    private float offset;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled reports the left page of the swipe, so currentTab and offset together
            // place the underline.
            currentTab = position;
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Screen density, used to turn dp sizes into pixels.
        density = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the container skips onDraw and the underline is never painted.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicatorPaint.setColor(getResources().getColor(R.color.colorAccent));
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /** Titles come from the array when given, else from the pager adapter's page titles. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        this.titles = titles;
        // Removing the listener first keeps repeated calls from adding it twice.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** Rebuilds the titles, as after the pager adapter's pages changed. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A titles array sets the count by its length; without one and without an adapter there
        // are no tabs.
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the start tab within the rebuilt tabs. A pager at item 5 with 3 tabs starts at tab
        // 2, and with no tabs it starts at 0.
        currentTab = Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
        offset = 0;
        updateSelection(currentTab);
    }

    /**
     * Marks only the tab at the position as selected and colours it with the accent colour; the
     * other tabs get the unselected colour.
     */
    private void updateSelection(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.colorAccent : R.color.tab_unselected));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.getChildCount() == 0 || currentTab >= tabs.getChildCount()) {
            return;
        }
        View tab = tabs.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Moves each edge toward the next tab by the swipe fraction. With tab 0 at 0–200, tab 1 at
        // 200–400 and an offset of 0.5, the underline spans 100–300.
        if (offset > 0 && currentTab < tabs.getChildCount() - 1) {
            View next = tabs.getChildAt(currentTab + 1);
            left += offset * (next.getLeft() - left);
            right += offset * (next.getRight() - right);
        }
        // Insetting a quarter of the width on each side makes the line half as wide as the tab,
        // centred and 2dp tall at the bottom.
        float inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - 2 * density, right - inset, getHeight(), indicatorPaint);
    }
}
