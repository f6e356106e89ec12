/*
 * Exposes the views of the mine_address_list_activity layout as fields, with no data variables.
 * bind checks the root's tag, then the constructor copies the slots that mapBindings fills, using
 * sViewsWithIds, into typed fields. mDirtyFlags is shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings, and a binding pass only clears it.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class MineAddressListActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapBindings array; slot 0 is the root, so the ids take slots 1
     * to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout addNewAddressLayout;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final OneRecyclerView recyclerView;
    public final ProgressLinearLayout progressLayout;

    static {
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.orv, 2);
        sViewsWithIds.put(R.id.ll_add_new_address, 3);
    }

    public MineAddressListActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is one more than the highest slot; R.id.parent fills slot 1 as progressLayout and
        // R.id.orv fills slot 2 as recyclerView, so an id change must update both the map and
        // these casts.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.addNewAddressLayout = (LinearLayout) bindings[3];


        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag that bind checked, before setRootTag attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (OneRecyclerView) bindings[2];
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
        // Reads and zeroes the flags in one locked step, so hasPendingBindings stays false until
        // the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MineAddressListActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Testing equality on the literal makes a null tag fail and throw rather than raise a
        // NullPointerException.
        if (!"layout/mine_address_list_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineAddressListActivityBinding(bindingComponent, view);
    }
}
