/*
 * Exposes the Toolbar, SlidingTabLayout and CanDisScrollViewPager of an activity layout whose
 * LinearLayout root takes slot 0 by binding tag. The ids toolbar, sl and vp fill slots 1 to 3,
 * read back from a four-entry array with matching casts. bind rejects roots with the wrong tag,
 * and the binding pass only resets mDirtyFlags.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.CanDisScrollViewPager;
import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.customtablayout.SlidingTabLayout;

public class MineOrderActivityBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public final SlidingTabLayout slidingTabLayout;
    public final Toolbar toolbar;
    public final CanDisScrollViewPager viewPager;

    static
    {
        // toolbar 1, sl 2, vp 3; the constructor reads these indexes.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sl, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }

    public MineOrderActivityBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Four slots, covering the root at 0 and the highest id slot, 3.
        Object[] obj = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        llRoot = (LinearLayout)obj[0];
        // Clearing the binding tag marks the root as claimed.
        llRoot.setTag(null);
        slidingTabLayout = (SlidingTabLayout)obj[2];
        toolbar = (Toolbar)obj[1];
        viewPager = (CanDisScrollViewPager)obj[3];
        setRootTag(view);
        invalidateAll();
    }

    public static MineOrderActivityBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A null tag or another layout's tag throws, naming the tag found.
        if (!"layout/mine_order_activity_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineOrderActivityBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                // Any nonzero flag word means a pass is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change can trigger a rebind.
        return false;
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // One bit marks the binding dirty until executeBindings runs.
            mDirtyFlags = 1L;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the entire pass; hasPendingBindings then reports false.
            mDirtyFlags = 0L;
            return;
        }
    }

}
