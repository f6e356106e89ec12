/*
 * Exposes the root and the widget Toolbar of the mine_discounts_activity layout as fields, binding
 * no data. bind verifies the root tag, after which the constructor copies slots 0 and 1 from
 * mapBindings, clears the root tag, attaches itself with setRootTag and calls invalidateAll.
 * executeBindings zeroes mDirtyFlags under the instance lock, and hasPendingBindings reads it
 * under the same lock.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.Toolbar;

public class MineDiscountsActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;

    static {
        // R.id.toolbar is slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public MineDiscountsActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots. The cast at slot 1 expects com.fentefen.mall.widget.Toolbar, not the support
        // Toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction the flag is 1, not the initial -1; both are nonzero and count as
            // pending.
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
        // No variables exist, so every id is refused.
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
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MineDiscountsActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A missing or different tag throws here.
        if (!"layout/mine_discounts_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineDiscountsActivityBinding(bindingComponent, view);
    }
}
