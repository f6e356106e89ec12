/*
 * Binds one image item of the publish list. Its preview image, delete row, delete icon and
 * duration text are resolved by array index into final fields, and callers use those fields
 * directly.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds view references only. There are no bound variables, so executeBindings() just clears the flags.
 */
public class DiscoveryItemPublishImageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 4 of the mapBindings() array; slot 0 holds the root, which is not in
     * this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fiv, 1);
        sViewsWithIds.put(R.id.ll_del, 2);
        sViewsWithIds.put(R.id.iv_del, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
    }

    public final ImageView fivPreview;

    public final ImageView ivDel;

    public final LinearLayout llDel;
    private final RelativeLayout rootLayout;

    public final TextView tvDuration;

    /**
     * Starting at -1 makes hasPendingBindings() true until the first pass zeroes the flags.
     */
    private long dirtyFlags = -1;

    public DiscoveryItemPublishImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fivPreview = (ImageView) bindings[1];
        this.ivDel = (ImageView) bindings[3];
        this.llDel = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDuration = (TextView) bindings[4];
        setRootTag(root);
                    // Leaves exactly one pending pass, whose only effect is resetting dirtyFlags
                    // to zero.
                    invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a pass.
        return false;
    }

    // clears the pending flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static DiscoveryItemPublishImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's with a RuntimeException, so views are
        // never read from the wrong layout's slots.
        if (!"layout/discovery_item_publish_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryItemPublishImageBinding(bindingComponent, view);
    }
}
