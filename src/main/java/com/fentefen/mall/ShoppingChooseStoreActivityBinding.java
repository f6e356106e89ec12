package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

/**
 * Binding for the choose-store screen. It only holds the root layout and the OneRecyclerView and
 * binds no variables.
 */
public class ShoppingChooseStoreActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final OneRecyclerView storeList;

    static {
        // Slot 1 is found by id. Slot 0, the root, is the only view whose tag is cleared.
        sViewsWithIds.put(R.id.orv_store, 1);
    }

    public ShoppingChooseStoreActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit. invalidateAll() then narrows it to 1, which is still nonzero, so hasPendingBindings() stays true
        // until executeBindings() runs.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storeList = (OneRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be executed.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No variables are bound here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ShoppingChooseStoreActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws.
        if ("layout/shopping_choose_store_activity_0".equals(view.getTag())) {
            return new ShoppingChooseStoreActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
