/*
 * Binds the gallery pager layout, exposing the root layout, the title text and the ImageViewPaper
 * from the mapBindings() array as final fields. Nothing is bound to data, so rebinding passes only
 * reset dirtyFlags.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.album.ImageViewPaper;

public class GalleryActivityViewpagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.vp_container, 2);
    }

    /**
     * The root is found at slot 0 rather than by id, and its tag is cleared after lookup. Unlike
     * in the other bindings it is public here, so callers can reach it directly.
     */
    public final LinearLayout rootLayout;

    public final TextView tvTitle;

    public final ImageViewPaper vpContainer;

    private long dirtyFlags = -1;

    public GalleryActivityViewpagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the title at slot 1 and the pager at slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.vpContainer = (ImageViewPaper) bindings[2];
        setRootTag(root);
                    invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks one pending pass, which simply zeroes the flags again.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    // whether any bindings are still waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // No observed fields, so this always returns false and never requests a rebind.
        return false;
    }

    // clears the pending flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock makes hasPendingBindings() false once this pass has run.
            this.dirtyFlags = 0;
        }
    }
    public static GalleryActivityViewpagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout, throwing instead of binding the
        // wrong views.
        if (!"layout/gallery_activity_viewpager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryActivityViewpagerBinding(bindingComponent, view);
    }
}
