/*
 * Gives typed access to the VIP screen layout: a Toolbar, a ProgressRelativeLayout and a
 * OneRecyclerView list under a root RelativeLayout. The binding applies no data, so callers
 * configure these views through the public fields. The constructor maps the views by id, stores
 * the binding on the root and calls invalidateAll; the scheduled executeBindings pass only clears
 * the dirty bit. bind checks the root's layout tag before constructing.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressRelativeLayout;

public class MarketVipActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ProgressRelativeLayout progressParent;
    private final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final OneRecyclerView vipList;
    private long mDirtyFlags = -1;

    static {
        // The ids fix slots 1 to 3, and slot 0 is the root, which gives the count 4 in
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_parent, 2);
        sViewsWithIds.put(R.id.orv_vip, 3);
    }

    public MarketVipActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The casts read the same slot numbers as the table; for example, orv_vip at slot 3 must
        // be a OneRecyclerView or a ClassCastException follows.
        this.vipList = (OneRecyclerView) bindings[3];
        this.progressParent = (ProgressRelativeLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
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
            // There are no bound expressions, so resetting the flag is the entire pass.
            this.mDirtyFlags = 0;
        }
    }

    public static MarketVipActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag ends in the exception.
        if ("layout/market_vip_activity_0".equals(view.getTag())) {
            return new MarketVipActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
