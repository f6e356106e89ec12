/*
 * Wires the add-goods screen's toolbar, sliding tab strip and pager into public fields.
 * mapBindings fills a four-slot array, with the root LinearLayout in slot 0 and, in slots 1–3, the
 * views whose IDs are registered in the static block. The constructor casts each slot to its
 * widget class. The layout has no variables, so the binding sets no values or listeners, and any
 * pairing of tab layout and pager happens outside this class.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.CanDisScrollViewPager;
import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.customtablayout.SlidingTabLayout;

/**
* DataBinder for R.layout.discovery_add_goods_activity
*/
public class DiscoveryAddGoodsActivityBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    public final SlidingTabLayout slidingTabLayout;
    public final Toolbar toolbar;
    public final CanDisScrollViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        // Field names differ from the view IDs: stl_state_viewpager fills slidingTabLayout through
        // slot 2, and vp_layout fills viewPager through slot 3.
        sViewsWithIds.put(R.id.stl_state_viewpager, 2);
        sViewsWithIds.put(R.id.vp_layout, 3);
    }

    /**
     * -1 is nonzero, so the binding reports pending work until executeBindings first zeroes it.
     */
    private long mDirtyFlags = -1L;

    public DiscoveryAddGoodsActivityBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slidingTabLayout = (SlidingTabLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (CanDisScrollViewPager) bindings[3];
        setRootTag(view);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // batch finished
    }

    public static DiscoveryAddGoodsActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException quoting the found tag when the root's tag is anything but this
        // string.
        if (!"layout/discovery_add_goods_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryAddGoodsActivityBinding(bindingComponent, view);
    }

}
