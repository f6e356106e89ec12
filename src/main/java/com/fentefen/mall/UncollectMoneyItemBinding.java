/*
 * Binds a list-item layout with a LinearLayout root, a title text and an inner wrapper
 * LinearLayout. bind verifies the tag, and the constructor maps both views into public fields.
 * markDirty and executeBindings set and clear one flag word under the object's lock. No variables
 * are bound.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UncollectMoneyItemBinding extends ViewDataBinding {

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout wrapperLayout;
    private final LinearLayout rootLayout;
    public final TextView goodTitleText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 1 and the wrapper slot 2, with the root in slot 0.
        sViewsWithIds.put(R.id.tv_good_title, 1);
        sViewsWithIds.put(R.id.ll_wrapper, 2);
    }

    public UncollectMoneyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the title and the wrapper.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.wrapperLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.goodTitleText = (TextView) bindings[1];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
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
            // Takes and clears the flags under the lock. No view is changed.
            mDirtyFlags = 0;
        }
    }

    public static UncollectMoneyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag raises a RuntimeException that names the tag found.
        if (!"layout/uncollect_money_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +
                    view.getTag());
        }
        return new UncollectMoneyItemBinding(bindingComponent, view);
    }
}
