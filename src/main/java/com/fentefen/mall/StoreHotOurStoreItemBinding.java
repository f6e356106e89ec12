/*
 * Holds typed references to the views of one item layout, an image, a name and two label/value
 * text pairs, under a root LinearLayout, and binds no data. The constructor fills the fields from
 * the mapBindings array, stores this binding on the root and marks it dirty. executeBindings only
 * clears that flag. bind() builds an instance from an already inflated item view after checking
 * its tag.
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

public class StoreHotOurStoreItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView peopleText;
    @NonNull
    public final TextView peopleHolderText;
    @NonNull
    public final TextView visitorVolumeText;
    @NonNull
    public final TextView visitorVolumeHolderText;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. The root takes slot 0, so six ids plus
        // the root give the 7 slots passed to mapBindings; for example, R.id.tv_people (4) becomes
        // peopleText.
        sViewsWithIds.put(R.id.iv_our_store, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_people_holder, 3);
        sViewsWithIds.put(R.id.tv_people, 4);
        sViewsWithIds.put(R.id.tv_visitor_volume_holder, 5);
        sViewsWithIds.put(R.id.tv_visitor_volume, 6);
    }

    public StoreHotOurStoreItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goodsImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain view tag on the root, which held the layout marker checked by bind().
        this.rootLayout.setTag(null);
        this.goodsNameText = (TextView) bindings[2];
        this.peopleText = (TextView) bindings[4];
        this.peopleHolderText = (TextView) bindings[3];
        this.visitorVolumeText = (TextView) bindings[6];
        this.visitorVolumeHolderText = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings() reports true
        // until the first executeBindings pass.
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
        // Accepts no variable: every id returns false, and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Clearing under the lock makes hasPendingBindings() return false afterwards. There is nothing else to
        // apply.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreHotOurStoreItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/store_hot_our_store_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new StoreHotOurStoreItemBinding(bindingComponent, view);
        }
    }
}
