/*
 * Exposes the root, a ProgressLinearLayout and a OneRecyclerView from the
 * mine_express_list_activity layout as fields, binding no data. bind verifies the root tag, and
 * the constructor copies three mapBindings slots, clears the root tag, attaches itself and calls
 * invalidateAll. executeBindings only zeroes mDirtyFlags under the instance lock, the same lock
 * invalidateAll and hasPendingBindings take.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class MineExpressListActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final OneRecyclerView recyclerView;
    public final ProgressLinearLayout progressLayout;

    static {
        // R.id.parent is slot 1 and R.id.orv slot 2; slot 0 is the root, so the array has three
        // entries.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.orv, 2);
    }

    public MineExpressListActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (OneRecyclerView) bindings[2];
        // The view with id parent becomes progressLayout; the field name and the id differ, so
        // follow the slot when renaming.
        this.progressLayout = (ProgressLinearLayout) bindings[1];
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
        // Taking and clearing the flags under the lock leaves hasPendingBindings false until the
        // next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MineExpressListActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, null included, throws.
        if (!"layout/mine_express_list_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineExpressListActivityBinding(bindingComponent, view);
    }
}
