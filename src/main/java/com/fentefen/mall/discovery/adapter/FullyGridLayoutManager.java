/*
 * Extends GridLayoutManager so that onMeasure computes its own measured size. It measures item
 * views through the recycler and sums one size per row or column. measureItemAt fills the shared
 * childSizes array with a view's measured size plus margins, and onMeasure reads it right after
 * each call. An EXACTLY spec from the parent overrides the summed size in that dimension.
 */
package com.fentefen.mall.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.ExceptionLogger;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Reused output buffer: index 0 is width and index 1 is height, margins included. If
     * measureItemAt writes nothing for an item, the previous item's values stay in place.
     */
    private int[] childSizes = new int[2];
    /**
     * A State object owned by this class, not the one passed to onMeasure; measureItemAt compares
     * positions against its item count.
     */
    final RecyclerView.State itemState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0, height = 0;

        int widthMode =  View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize =  View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        final int count = getItemCount();
        final int span = getSpanCount();
        for (int i = 0; i < count; i++) {
            measureItemAt(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSizes);

            // Only the first item of each span group adds to the length. For example, 7 items with
            // span 3 add items 0, 3 and 6, giving three rows. The cross size is taken from item 0
            // alone.
            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width = width + childSizes[0];
                }
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + childSizes[1];
                }
                if (i == 0) {
                    width = childSizes[0];
                }
            }
        }
        // EXACTLY falls through to the empty AT_MOST and UNSPECIFIED cases, so only an exact
        // parent size replaces the summed width; the other modes keep it. Height follows the same
        // rule.
        switch (widthMode) {
            case  View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    private void measureItemAt(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] outSizes) {
        try {
            if (position < itemState.getItemCount()) {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                    // Child specs follow the usual ViewGroup rules, combining the given spec, this
                    // manager's padding and the child's requested width and height.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

                    view.measure(childWidthSpec, childHeightSpec);

                    outSizes[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    outSizes[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // The view goes back to the recycler so layout can reuse it.
                    recycler.recycleView(view);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, and outSizes keep their earlier values.
            ExceptionLogger.log(e);
        }
    }
}
