/*
 * Holds typed references to a today/next section: a title row with two text views and an image,
 * and a OneRecyclerView list, all under the root. No data is bound, so executeBindings only clears
 * the single dirty bit; the constructor's invalidateAll schedules that pass. bind checks the
 * root's layout tag before constructing.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

public class MarketItemTodayNextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout nextLayout;
    public final TextView nextText;
    public final LinearLayout titleLayout;
    public final OneRecyclerView todayNextList;
    public final ImageView todayNextImage;
    public final TextView todayText;
    private long mDirtyFlags = -1;
    static {
        // Slots 1 to 5 follow these numbers, and the constructor's casts must use the same ones.
        sViewsWithIds.put(R.id.ll_today_next_title, 1);
        sViewsWithIds.put(R.id.tv_today, 2);
        sViewsWithIds.put(R.id.tv_next, 3);
        sViewsWithIds.put(R.id.iv_today_next, 4);
        sViewsWithIds.put(R.id.orv_today_next, 5);
    }

    public MarketItemTodayNextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.todayNextImage = (ImageView) bindings[4];
        // titleLayout holds the root from slot 0; the view with id ll_today_next_title is stored
        // in nextLayout from slot 1.
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.nextLayout = (LinearLayout) bindings[1];
        // The cast requires the view with id orv_today_next to be a OneRecyclerView; otherwise
        // construction throws ClassCastException.
        this.todayNextList = (OneRecyclerView) bindings[5];
        this.nextText = (TextView) bindings[3];
        this.todayText = (TextView) bindings[2];
        setRootTag(root);
        // Leaves one dirty bit set and a pass scheduled, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MarketItemTodayNextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this string is accepted; otherwise the tag is reported
        // in the exception.
        if ("layout/market_item_today_next_0".equals(view.getTag())) {
            return new MarketItemTodayNextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
