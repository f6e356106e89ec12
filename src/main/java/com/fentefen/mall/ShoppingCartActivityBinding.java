/*
 * Holds typed references to a cart screen's root LinearLayout and its FrameLayout, and binds no
 * data of its own. A binding pass only clears the pending flag.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ShoppingCartActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout flShopping;
    public final LinearLayout llContainer;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.fl_shopping, 1);
    }

    public ShoppingCartActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 is located by its binding tag, and flShopping at 1 through the
        // id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flShopping = (FrameLayout) bindings[1];
        this.llContainer = (LinearLayout) bindings[0];
        // The root's binding tag is only needed for mapping, so it is cleared.
        this.llContainer.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so clearing the flags is the whole pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1;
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
            return dirtyFlags != 0;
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

    public static ShoppingCartActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view carrying any other tag throws a RuntimeException instead of being cast into the
        // wrong slots.
        if (!"layout/shopping_cart_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartActivityBinding(bindingComponent, view);
    }
}
