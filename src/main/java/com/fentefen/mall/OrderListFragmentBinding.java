/*
 * Holds the order list fragment's progress layout and recycler view, taken from a two-slot array:
 * the progress layout is the root at slot 0, found by tag, and the recycler view is found by id at
 * slot 1. No variables exist, so the dirty flag only tracks whether a pass is pending, set to 1 by
 * markAllDirty and cleared by executeBindings.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class OrderListFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Registers the orv id so mapBindings places that view in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.orv, 1);
    }

    public final OneRecyclerView recyclerView;
    public final ProgressLinearLayout progressLayout;
    private long mDirtyFlags;

    public OrderListFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots: 0 for the root, found by tag, and 1 for the recycler view, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, OrderListFragmentBinding.sIncludes, OrderListFragmentBinding.sViewsWithIds);
        this.recyclerView = (OneRecyclerView)bindings[1];
        this.progressLayout = (ProgressLinearLayout)bindings[0];
        // The root's binding tag is cleared once it has been read into the array.
        this.progressLayout.setTag(null);
        this.setRootTag(root);
        // Sets bit 1, so hasPendingBindings() is true until the first pass.
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound data, so the refresh only clears the flag, and hasPendingBindings() stays false until
        // markAllDirty runs.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static OrderListFragmentBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, or a null tag,
        // throws.
        if ("layout/order_list_fragment_0".equals(view.getTag())) {
            return new OrderListFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
