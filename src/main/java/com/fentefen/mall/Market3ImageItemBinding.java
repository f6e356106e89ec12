/*
 * Exposes three RoundedImageViews in a LinearLayout root, with no data bound to them. The
 * constructor maps four slots, clears the root's tag and calls invalidateAll(). executeBindings()
 * claims and clears that single dirty bit without changing any view. bind() checks that the root
 * carries this layout's tag before constructing.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.drawable.RoundedImageView;

public class Market3ImageItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final RoundedImageView iv1;
    public final RoundedImageView iv2;
    public final RoundedImageView iv3;
    /**
     * All ones at start, so hasPendingBindings() is true until the first pass.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.iv_1, 1);
        sViewsWithIds.put(R.id.iv_2, 2);
        sViewsWithIds.put(R.id.iv_3, 3);
    }

    public Market3ImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, and 1 to 3 are the image views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iv1 = (RoundedImageView) bindings[1];
        this.iv2 = (RoundedImageView) bindings[2];
        this.iv3 = (RoundedImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing here, since this is the only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // The claimed flags are not used further, because no view here takes bound values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static Market3ImageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws on a null or different tag.
        if (!"layout/market_3_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Market3ImageItemBinding(bindingComponent, view);
    }
}
