/*
 * Holds the views of one row in the store-choosing list: a store name text, a second name text and
 * the root RelativeLayout, which is public here. No variables are declared. The constructor maps
 * the views and requests one rebind, and executeBindings only clears the dirty state. bind()
 * builds the object after checking the root's layout tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ShoppingChooseStoreItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id to slot: the store name is slot 1 and the second name text is slot 2. The root is
     * always slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView holderStoreName;
    private long mDirtyFlags;
    public final RelativeLayout rootLayout;
    public final TextView storeName;

    static {
        sViewsWithIds.put(R.id.tv_store_name, 1);
        sViewsWithIds.put(R.id.tv_holder_store_name, 2);
    }

    public ShoppingChooseStoreItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set so hasPendingBindings() is true until executeBindings() clears it.
        this.mDirtyFlags = -1L;
        // 3 slots: root, store name and second name text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.holderStoreName = (TextView) bindings[2];
        this.storeName = (TextView) bindings[1];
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
        // No variable ids are accepted, so a generic setVariable call always returns false.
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

    public static ShoppingChooseStoreItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout marker is accepted. Any other tag, including
        // null, throws.
        if ("layout/shopping_choose_store_item_0".equals(view.getTag())) {
            return new ShoppingChooseStoreItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
