/*
 * Exposes the WebView of a layout whose root is a FrameLayout, without binding any data.
 * Construction maps two slots, clears the root's tag and calls invalidateAll(), and each later
 * pass only claims and clears the single dirty bit. bind() accepts a view only when its tag equals
 * this layout's marker.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class GoodsDetailParameterFragmentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    /**
     * Starts all ones, so a pending pass is reported even before the constructor's invalidateAll()
     * sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public final WebView web;
    static {
        sViewsWithIds.put(R.id.web, 1);
    }

    public GoodsDetailParameterFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has two entries; slot 1 holds the WebView, looked up by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.web = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used; executeBindings() just resets it, because no view here takes bound data.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static GoodsDetailParameterFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws before any construction when the tag differs or is null.
        if (!"layout/goods_detail_paramete_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailParameterFragmentBinding(bindingComponent, view);
    }
}
