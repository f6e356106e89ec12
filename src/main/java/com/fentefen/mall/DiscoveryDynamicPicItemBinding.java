/*
 * Exposes a single RoundedImageView inside a linear root, for an image item that binds no data.
 * The constructor maps two slots, clears the root tag and schedules a rebind. executeBindings only
 * clears the pending flag, and the image is set by callers through ivDiscovery.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.drawable.RoundedImageView;

public class DiscoveryDynamicPicItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The only view found by id. Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_discovery, 1);
    }
    // views
    public final RoundedImageView ivDiscovery;
    private final LinearLayout rootLayout;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public DiscoveryDynamicPicItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 2 covers the root and the one listed view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivDiscovery = (RoundedImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after capture; the image keeps its tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            // 0x1 is the only flag. executeBindings() resets it without binding anything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    /**
     * Throws RuntimeException when the root's tag is not this item layout's tag, including when it
     * is null.
     */
    public static DiscoveryDynamicPicItemBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/discovery_dynamic_pic_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DiscoveryDynamicPicItemBinding(bindingComponent, view);
    }
}
