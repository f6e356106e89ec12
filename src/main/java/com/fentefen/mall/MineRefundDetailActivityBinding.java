/*
 * Holds the refund detail screen's two linear layouts and has no variables to bind. Both layouts
 * are found through their binding tags, since no view ids are registered. The dirty flag uses a
 * single bit, 1, which markAllDirty sets and executeBindings clears.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MineRefundDetailActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because both views are reached by binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llLeft;
    private final LinearLayout llRight;
    private long mDirtyFlags;

    public MineRefundDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots, 0 and 1, are filled from binding tags, and the setTag(null) calls clear those
        // tags once they have been read.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llLeft = (LinearLayout) bindings[0];
        this.llLeft.setTag(null);
        this.llRight = (LinearLayout) bindings[1];
        this.llRight.setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings() reports true until the first pass runs.
        markAllDirty();
    }

    public static MineRefundDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this exact tag, or with a null tag, reaches the exception.
        if ("layout/mine_refund_detail_activity_0".equals(view.getTag())) {
            return new MineRefundDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write. Clearing the flag is the whole refresh, so hasPendingBindings() returns false until
        // markAllDirty runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
