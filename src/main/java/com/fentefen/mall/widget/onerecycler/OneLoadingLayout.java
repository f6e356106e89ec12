/*
 * Footer row that shows the load-more state under a OneRecyclerView's data. A spinner and a label
 * change together through setState, and the list's refresh view calls the LoadMoreFooter methods
 * as loading starts, finishes or runs out.
 */
package com.fentefen.mall.widget.onerecycler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentefen.mall.LoadMoreFooter;
import com.fentefen.mall.R;
import com.fentefen.mall.RefreshStyle;
import com.melvabex.library.widgets.pulltorefresh.XRefreshView;

/**
 * Load-more footer of a OneRecyclerView: a spinner and a line telling the state, in RefreshStyle's
 * progress and content colours.
 */
public class OneLoadingLayout extends LinearLayout implements LoadMoreFooter {

    /**
     * OneRecyclerView calls this when it starts loading more.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final ProgressBar progress;
    private final TextView text;
    /**
     * Tracks the last show call, separate from the view's actual visibility.
     */
    private boolean showing = true;

    public OneLoadingLayout(Context context) {
        this(context, null);
    }

    public OneLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        float dp = getResources().getDisplayMetrics().density;
        setPadding(0, Math.round(12 * dp), 0, Math.round(12 * dp));
        // Uses RecyclerView params because the footer is added as a row of the list.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setIndeterminateTintList(ColorStateList.valueOf(RefreshStyle.getArrowColor()));
        addView(progress, Math.round(18 * dp), Math.round(18 * dp));
        text = new TextView(context);
        text.setTextColor(RefreshStyle.getSubTitleColor());
        text.setPadding(Math.round(8 * dp), 0, 0, 0);
        addView(text);
        // Starts in the ready state, with the spinner hidden.
        onStateReady();
    }

    /**
     * The spinner is shown only while loading, and GONE lets the label take its place.
     */
    private void setState(boolean loading, CharSequence label) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        text.setText(label);
    }

    @Override
    public void show(boolean show) {
        showing = show;
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getFooterHeight() {
        // Is 0 until the footer has been measured.
        return getMeasuredHeight();
    }

    @Override
    public void onStateReady() {
        setState(false, "上拉加载更多");
    }

    @Override
    public void onStateRefreshing() {
        setState(true, "正在加载…");
    }

    @Override
    public void onReleaseToLoadMore() {
        setState(false, "松开加载更多");
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        // Resets the label to the ready state before it can be hidden.
        onStateReady();
        if (hideFooter) {
            show(false);
        }
    }

    @Override
    public void onStateComplete() {
        setState(false, getContext().getString(R.string.common_no_more));
    }

    @Override
    public void callWhenNotAutoLoadMore(final XRefreshView xRefreshView) {
        // Loading then starts on a tap on the footer, and the click listener stays set after later
        // state changes.
        setState(false, "点击加载更多");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                xRefreshView.startLoadMore();
            }
        });
    }
}
