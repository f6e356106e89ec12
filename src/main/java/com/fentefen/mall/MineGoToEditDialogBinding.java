/*
 * Gives typed access to the six views of a dialog layout: a LinearLayout root found by its binding
 * tag in slot 0 and five TextViews mapped by id to slots 1 to 5. bind checks the root's tag before
 * construction, and the constructor then maps, casts, untags the root and schedules one binding
 * pass. executeBindings assigns nothing to the views; it only resets mDirtyFlags.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineGoToEditDialogBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot: tv_title 1, tv_content 2, tv_reason 3, tv_cancel 4, tv_sure 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public final TextView tvCancel;
    public final TextView tvContent;
    public final TextView tvReason;
    public final TextView tvSure;
    public final TextView tvTitle;

    static
    {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_reason, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
    }

    public MineGoToEditDialogBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Six slots: index 0 for the root plus the five ids, the largest being 5.
        Object[] obj = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        llRoot = (LinearLayout)obj[0];
        // Drops the binding tag from the root once it has been claimed.
        llRoot.setTag(null);
        tvCancel = (TextView)obj[4];
        tvContent = (TextView)obj[2];
        tvReason = (TextView)obj[3];
        tvSure = (TextView)obj[5];
        tvTitle = (TextView)obj[1];
        setRootTag(view);
        invalidateAll();
    }

    public static MineGoToEditDialogBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A null or different tag takes the exception branch, so a root from another layout is
        // rejected before any casting.
        if (!"layout/mine_go_to_edit_dialog_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineGoToEditDialogBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 1L.
            if (mDirtyFlags != 0L)
            {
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

    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets the single dirty bit that executeBindings later clears.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the flags is all the pass does, which turns hasPendingBindings false.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            return;
        }
    }

}
