/*
 * Holds typed references to the views of one shopping cart item: a select icon, a shop name text
 * and a nested goods RecyclerView. The constructor maps the inflated hierarchy into an array,
 * keeps the views from fixed slots and requests a first rebind. No variables are declared, so
 * setVariable rejects every id and executeBindings only clears the dirty state. bind() is the
 * entry point, and it builds the object only after checking the root view's layout tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShoppingCartItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids here start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIsSelect;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final RecyclerView rvGoodList;
    public final TextView tvShopName;

    static {
        sViewsWithIds.put(R.id.iv_is_select, 1);
        sViewsWithIds.put(R.id.tv_shop_name, 2);
        sViewsWithIds.put(R.id.rv_good_list, 3);
    }

    public ShoppingCartItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit, so hasPendingBindings() reports pending work from construction until the first executeBindings().
        this.mDirtyFlags = -1L;
        // 4 is the slot count: the root plus the three ids in the table above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIsSelect = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag carried the layout marker that bind() checked. It is cleared once
        // mapping has used it, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.rvGoodList = (RecyclerView) bindings[3];
        this.tvShopName = (TextView) bindings[2];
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
        // No variable ids are accepted, so a generic setVariable call on this binding always
        // returns false.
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

    public static ShoppingCartItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null or different tag fails equals and reaches
        // the exception, whose message shows the tag it found.
        if ("layout/shopping_cart_item_0".equals(view.getTag())) {
            return new ShoppingCartItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
