/*
 * Binds an activity layout made of a LinearLayout root, a Toolbar, a ProgressLinearLayout and a
 * OneRecyclerView to fields. The root is found in slot 0 by its binding tag, and the other three
 * come from ids mapped to slots 1 to 3. bind rejects a root with the wrong tag before the
 * constructor runs. Binding passes carry no data; they only reset mDirtyFlags.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class MineHistoryActivityBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public final OneRecyclerView recyclerView;
    public final ProgressLinearLayout progressParent;
    public final Toolbar toolbar;

    static
    {
        // Slots follow the order listed here: toolbar 1, progress_parent 2, orv 3.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_parent, 2);
        // The orv id feeds the field named recyclerView, so field and resource names differ.
        sViewsWithIds.put(R.id.orv, 3);
    }

    public MineHistoryActivityBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Four slots, enough for index 3.
        Object[] obj = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        llRoot = (LinearLayout)obj[0];
        // Clearing the binding tag marks the root as claimed by this binding.
        llRoot.setTag(null);
        recyclerView = (OneRecyclerView)obj[3];
        progressParent = (ProgressLinearLayout)obj[2];
        toolbar = (Toolbar)obj[1];
        setRootTag(view);
        invalidateAll();
    }

    public static MineHistoryActivityBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Only a root tagged for this layout passes; a null tag fails equals and throws.
        if (!"layout/mine_history_activity_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineHistoryActivityBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                // A nonzero flag word means a pass is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        // Scheduled after the lock is released.
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // The read and reset happen together under the lock, so they cannot interleave with
            // invalidateAll.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            return;
        }
    }

}
