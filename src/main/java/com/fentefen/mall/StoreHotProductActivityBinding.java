/*
 * Holds typed references to a screen with a toolbar, two OneRecyclerView lists and two divider
 * views inside a root LinearLayout, with no data expressions bound. Construction maps the views,
 * stores this binding on the root and marks everything dirty so that a rebind is requested.
 * executeBindings just resets the flag. bind() is the tag-checked way to wrap an inflated view.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

public class StoreHotProductActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OneRecyclerView hotAllRecycler;
    @NonNull
    public final OneRecyclerView hotOurShopRecycler;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: toolbar 1, first divider 2, first list 3, second divider 4, second list 5. The
        // root sits in slot 0, which is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_line1, 2);
        sViewsWithIds.put(R.id.orv_hot_all, 3);
        sViewsWithIds.put(R.id.view_line2, 4);
        sViewsWithIds.put(R.id.orv_hot_our_shop, 5);
    }

    public StoreHotProductActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotAllRecycler = (OneRecyclerView) bindings[3];
        this.hotOurShopRecycler = (OneRecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        // The divider slots are cast to plain View, so any view type in those positions is
        // accepted.
        this.line1 = (View) bindings[2];
        this.line2 = (View) bindings[4];
        setRootTag(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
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
        // Reading and zeroing the flags under the lock makes hasPendingBindings() return false
        // after this pass; nothing else is applied.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreHotProductActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this exact string, including a null tag, is rejected with
        // a RuntimeException naming the tag it found.
        if (!"layout/store_hot_product_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreHotProductActivityBinding(bindingComponent, view);
        }
    }
}
