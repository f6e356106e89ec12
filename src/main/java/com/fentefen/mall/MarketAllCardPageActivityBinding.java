/*
 * Exposes a Toolbar and a FrameLayout inside a LinearLayout root, with no data bound to them.
 * Construction maps three slots, clears the root's tag and ends with invalidateAll(), which sets
 * one dirty bit and requests a pass. bind() accepts a root only when its tag matches this layout's
 * marker.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.Toolbar;

public class MarketAllCardPageActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final FrameLayout rlRoot;
    /**
     * Starts all ones, so a pass is reported pending even before the constructor runs
     * invalidateAll().
     */
    private long mDirtyFlags = -1L;
    public final Toolbar toolbar;
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_root, 2);
    }

    public MarketAllCardPageActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, and 1 and 2 for the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlRoot = (FrameLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks a pending pass that executeBindings() simply clears.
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
    public static MarketAllCardPageActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails the check as well, since equals is called on the literal.
        if (!"layout/market_all_card_page_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MarketAllCardPageActivityBinding(bindingComponent, view);
    }
}
