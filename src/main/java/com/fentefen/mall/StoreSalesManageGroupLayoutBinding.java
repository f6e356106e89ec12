/*
 * Holds typed references to a row layout with time, price and profit texts and an arrow image
 * under a root RelativeLayout, and binds no data. Construction maps the views through mapBindings,
 * records this binding on the root and marks it dirty so a rebind is scheduled. executeBindings
 * only resets the mark. bind() is the tag-checked way to wrap an inflated row.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StoreSalesManageGroupLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView profitText;
    @NonNull
    public final TextView timeText;
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Same text order as StoreSalesManageChildLayoutBinding, plus R.id.iv_arrow in slot 4 for
        // arrowImage. The root in slot 0 brings the count passed to mapBindings to 5.
        sViewsWithIds.put(R.id.tv_time_group, 1);
        sViewsWithIds.put(R.id.tv_price_group, 2);
        sViewsWithIds.put(R.id.tv_profit_group, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }

    public StoreSalesManageGroupLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrowImage = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared here, so calling bind() again on the same root view
        // fails the tag check.
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.profitText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[1];
        setRootTag(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        // Schedules executeBindings through the library; hasPendingBindings() stays true until
        // that pass zeroes the flags.
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings() return false. No expressions are bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreSalesManageGroupLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/store_sales_manage_group_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreSalesManageGroupLayoutBinding(bindingComponent, view);
        }
    }
}
