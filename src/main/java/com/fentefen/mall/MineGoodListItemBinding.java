/*
 * Wraps a two-view layout: a RelativeLayout root in slot 0 and one ImageView mapped by id to slot
 * 1, exposed as ivIcon. Construction goes through bind, which verifies the root's layout tag, then
 * the constructor maps the tree, untags the root and schedules a binding pass that only resets the
 * dirty flag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MineGoodListItemBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIcon;
    private final RelativeLayout rlRoot;
    private long mDirtyFlags;

    static
    {
        // The icon's id fills slot 1; slot 0 is left for the tag-located root.
        sViewsWithIds.put(R.id.iv_icon, 1);
    }

    public MineGoodListItemBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Array length 2 covers slots 0 and 1.
        Object[] obj = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        ivIcon = (ImageView)obj[1];
        rlRoot = (RelativeLayout)obj[0];
        rlRoot.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    public static MineGoodListItemBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Compares against this layout's tag; any mismatch throws with the actual tag in the
        // message.
        if (!"layout/mine_good_list_item_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineGoodListItemBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No declared variables, so the call returns false for every id.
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
            // One bit is enough to mark a pass as owed.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Read and reset happen as one step under the lock, leaving the flags at 0.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            return;
        }
    }

}
