package com.melvabex.library.widgets.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.RefreshStyle;

/**
 * Pull-to-refresh frame: a SwipeRefreshLayout around the content, an empty view (image and text)
 * that can stand over it, and the load-more entry its footer calls.
 */
public abstract class XRefreshView extends FrameLayout {
    protected final SwipeRefreshLayout refreshLayout;
    protected final ImageView emptyImage;
    protected final TextView emptyText;
    private final LinearLayout emptyView;
    private View content;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context) {
            // Wraps the content when not given an exact height, as a list inside another list is.
            @Override
            public void onMeasure(int widthSpec, int heightSpec) {
                if (content != null && MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
                    content.measure(widthSpec, heightSpec);
                    heightSpec = MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        refreshLayout.setColorSchemeColors(RefreshStyle.getArrowColor());
        refreshLayout.setEnabled(false);
        addView(refreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        emptyImage = new ImageView(context);
        emptyView.addView(emptyImage);
        emptyText = new TextView(context);
        emptyText.setTextColor(RefreshStyle.getSubTitleColor());
        emptyText.setGravity(Gravity.CENTER);
        emptyView.addView(emptyText);
        addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected void setContent(View content) {
        this.content = content;
        refreshLayout.addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Shows the empty view over the content, or hides it. */
    public void enableEmptyView(boolean show) {
        emptyView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Starts loading more, as when the footer is reached or tapped. */
    public abstract void startLoadMore();
}
