/*
 * Holds typed references for a list-row layout whose two LinearLayouts, the root and llContent,
 * are found by binding tags and take slots 0 and 1. The five id-mapped views fill slots 2 to 6 of
 * the seven-entry array from mapBindings. bind verifies the root's tag first; the constructor then
 * casts, untags both tag-located containers and schedules a pass that only clears the dirty flag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineHistoryItemViewBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIcon;
    public final LinearLayout llContent;
    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public final TextView tvGoodStatus;
    public final TextView tvSalePrice;
    public final TextView tvTime;
    public final TextView tvTitle;

    static
    {
        // Numbering starts at 2 because slots 0 and 1 hold the tag-located containers.
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_sale_price, 5);
        sViewsWithIds.put(R.id.tv_good_status, 6);
    }

    public MineHistoryItemViewBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Seven slots: two tag-located views plus five ids, highest index 6.
        Object[] obj = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        ivIcon = (ImageView)obj[3];
        llContent = (LinearLayout)obj[1];
        // llContent was located by a binding tag rather than an id, so it is untagged just like
        // the root.
        llContent.setTag(null);
        llRoot = (LinearLayout)obj[0];
        llRoot.setTag(null);
        tvGoodStatus = (TextView)obj[6];
        tvSalePrice = (TextView)obj[5];
        tvTime = (TextView)obj[2];
        tvTitle = (TextView)obj[4];
        setRootTag(view);
        invalidateAll();
    }

    public static MineHistoryItemViewBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Rejects a row view inflated from any other layout, naming the tag found.
        if (!"layout/mine_history_item_view_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineHistoryItemViewBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                // True from construction until executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing here can request a rebind.
        return false;
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets the one bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            // Reset under the lock; hasPendingBindings is false afterwards.
            mDirtyFlags = 0L;
            return;
        }
    }

}
