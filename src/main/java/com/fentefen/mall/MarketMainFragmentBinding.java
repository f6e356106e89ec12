/*
 * Gives typed access to the market fragment layout: a Toolbar, a search TextView, a
 * ProgressRelativeLayout, a SlidingTabLayout and a CanDisScrollViewPager under a root
 * RelativeLayout. The binding applies no data, so callers wire these views themselves.
 * Construction maps the five views by id, stores the binding on the root and calls invalidateAll,
 * whose scheduled executeBindings pass only clears the dirty bit. bind accepts only a root tagged
 * with this layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.CanDisScrollViewPager;
import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.customtablayout.SlidingTabLayout;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressRelativeLayout;

public class MarketMainFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ProgressRelativeLayout progressParent;
    private final RelativeLayout rootLayout;
    public final TextView searchText;
    public final SlidingTabLayout stateTabLayout;
    public final Toolbar toolbar;
    public final CanDisScrollViewPager viewPager;
    private long mDirtyFlags = -1;
    static {
        // The ids fix slots 1 to 5, which the constructor's casts read back; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.progress_parent, 3);
        sViewsWithIds.put(R.id.stl_state_viewpager, 4);
        sViewsWithIds.put(R.id.vp_layout, 5);
    }

    public MarketMainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast needs the view behind that id to have the declared type, or construction
        // throws ClassCastException; for example, vp_layout must be a CanDisScrollViewPager.
        this.progressParent = (ProgressRelativeLayout) bindings[3];
        this.stateTabLayout = (SlidingTabLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.searchText = (TextView) bindings[2];
        this.viewPager = (CanDisScrollViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            // There are no bound expressions, so clearing the bit is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    public static MarketMainFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the RuntimeException below.
        if ("layout/market_main_fragment_0".equals(view.getTag())) {
            return new MarketMainFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
