/*
 * Exposes the root and the single list view of the mine_coupons_activity layout as fields, binding
 * no data. After bind verifies the tag, the constructor maps two slots and calls invalidateAll,
 * which sets mDirtyFlags and requests a pass; executeBindings then only zeroes the flags, so
 * hasPendingBindings turns false.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

public class MineCouponsActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    public final OneRecyclerView recyclerView;
    private final LinearLayout rootLayout;

    static {
        // R.id.rv_list takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_list, 1);
    }

    public MineCouponsActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view at rv_list must be a OneRecyclerView, or this cast throws ClassCastException.
        this.recyclerView = (OneRecyclerView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps this consistent with hasPendingBindings and
            // invalidateAll, which touch the same field under it.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MineCouponsActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, or none, throws.
        if (!"layout/mine_coupons_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineCouponsActivityBinding(bindingComponent, view);
    }
}
