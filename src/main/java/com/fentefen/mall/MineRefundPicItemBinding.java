/*
 * Holds a refund picture row's root layout, image and delete icon, taken from a three-slot array:
 * the root comes from its binding tag at slot 0, and the two images come by id at slots 1 and 2.
 * No data is bound, so the dirty flag only records whether a pass is pending, set to 1 by
 * markAllDirty and cleared by executeBindings.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MineRefundPicItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Registers the two image ids so mapBindings places the delete icon in slot 1 and the image in
     * slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_delete, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public final ImageView ivDelete;
    public final ImageView ivImage;
    private final RelativeLayout rlRoot;
    private long mDirtyFlags;

    public MineRefundPicItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots; the root in slot 0 is the only view found by tag.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView)bindings[2];
        this.ivDelete = (ImageView)bindings[1];
        this.rlRoot = (RelativeLayout)bindings[0];
        // Clears the root's binding tag after it has been read into the array.
        this.rlRoot.setTag(null);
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
        // Always false for any id, since this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound data, so this only resets the flag, and hasPendingBindings() stays false until markAllDirty.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static MineRefundPicItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws.
        if ("layout/mine_refund_pic_item_0".equals(view.getTag())) {
            return new MineRefundPicItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
