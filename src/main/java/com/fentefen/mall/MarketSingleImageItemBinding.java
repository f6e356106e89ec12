/*
 * Keeps a typed reference to the RoundedImageView of a single-image item under a root
 * LinearLayout; callers set the image themselves. The constructor maps both views, stores the
 * binding on the root and calls invalidateAll, scheduling an executeBindings pass that only clears
 * the dirty bit. bind builds an instance only for a root with this layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.drawable.RoundedImageView;

public class MarketSingleImageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RoundedImageView imageView;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The image is found by this id and stored in slot 1.
        sViewsWithIds.put(R.id.iv_img, 1);
    }

    public MarketSingleImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Throws ClassCastException unless the view with id iv_img is a RoundedImageView.
        this.imageView = (RoundedImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since only invalidateAll marks this binding dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MarketSingleImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The string must match the root's tag character for character, spelling included.
        if ("layout/market_single_image_tiem_0".equals(view.getTag())) {
            return new MarketSingleImageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
