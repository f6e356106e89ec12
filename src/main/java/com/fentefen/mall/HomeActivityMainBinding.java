/*
 * Gives typed access to the three views inside a FrameLayout root: a CanDisScrollViewPager, a
 * BottomNavigationViewEx and an ImageButton. No data is bound, so the dirty flag only records
 * whether a pass is due. The constructor maps the views by slot and ends with invalidateAll(), and
 * bind() first checks that the root carries this layout's tag.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.fentefen.mall.widget.BottomNavigationViewEx;
import com.fentefen.mall.widget.CanDisScrollViewPager;

public class HomeActivityMainBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id through this table; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;
    public final BottomNavigationViewEx homeNaviview;
    public final ImageButton ivMustBuy;
    public final CanDisScrollViewPager vp;
    static {
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.home_naviview, 2);
        sViewsWithIds.put(R.id.iv_must_buy, 3);
    }

    public HomeActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four entries, indexed by the slots set in the static block. Each cast assumes the layout
        // puts that view type there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.homeNaviview = (BottomNavigationViewEx) bindings[2];
        this.ivMustBuy = (ImageButton) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vp = (CanDisScrollViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit means a pass is due. executeBindings() clears it and updates nothing, since
                // these views are only exposed as fields.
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
    public static HomeActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too, because equals is called on the literal.
        if (!"layout/home_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeActivityMainBinding(bindingComponent, view);
    }
}
