/*
 * Wraps one item view, giving typed access to its image and name text under a root LinearLayout;
 * no data is bound. The constructor fills the fields from mapBindings, attaches this binding to
 * the root and marks it dirty, and executeBindings only resets that mark. bind() wraps an existing
 * view after checking its layout tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StoreHotProductAllItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView hotAllImage;
    @NonNull
    public final TextView hotAllNameText;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.iv_hot_all fills slot 1 and R.id.tv_hot_all_name fills slot 2. The root occupies
        // slot 0, so mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.iv_hot_all, 1);
        sViewsWithIds.put(R.id.tv_hot_all_name, 2);
    }

    public StoreHotProductAllItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.hotAllImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotAllNameText = (TextView) bindings[2];
        setRootTag(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Any non-zero value reads as pending in hasPendingBindings(); the constructor's call
            // replaces the initial -1 with 1.
            this.dirtyFlags = 1;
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
            return this.dirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings() return false. This layout has nothing else to
            // apply.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreHotProductAllItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison is against the exact tag string, so a view carrying another tag or no tag
        // throws instead of being wrapped.
        if (!"layout/store_hot_product_all_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreHotProductAllItemBinding(bindingComponent, view);
        }
    }
}
