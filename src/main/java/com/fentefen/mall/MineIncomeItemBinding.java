/*
 * Maps a list-item layout to fields: a LinearLayout root in slot 0 found by its binding tag and,
 * by id, a RoundedImageView and five TextViews in slots 1 to 6. The root field is public here, so
 * holders of the binding can reach the row container directly. bind verifies the tag, the
 * constructor casts and untags, and each binding pass only clears mDirtyFlags.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.drawable.RoundedImageView;

public class MineIncomeItemBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llRoot;
    private long mDirtyFlags;
    public final RoundedImageView rivIcon;
    public final TextView tvCash;
    public final TextView tvIdNum;
    public final TextView tvIsFinish;
    public final TextView tvTime;
    public final TextView tvTitle;

    static
    {
        // Slots 1 to 6 in the order listed, riv_icon first and tv_is_finish last.
        sViewsWithIds.put(R.id.riv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_id_num, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_cash, 5);
        sViewsWithIds.put(R.id.tv_is_finish, 6);
    }

    public MineIncomeItemBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Seven slots, index 0 for the root and 1 to 6 for the ids.
        Object[] obj = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        llRoot = (LinearLayout)obj[0];
        // Public unlike the roots of the other bindings shown, but untagged the same way.
        llRoot.setTag(null);
        // Must be a RoundedImageView in the layout, or this cast throws.
        rivIcon = (RoundedImageView)obj[1];
        tvCash = (TextView)obj[5];
        tvIdNum = (TextView)obj[3];
        tvIsFinish = (TextView)obj[6];
        tvTime = (TextView)obj[4];
        tvTitle = (TextView)obj[2];
        setRootTag(view);
        invalidateAll();
    }

    public static MineIncomeItemBinding bind(View view, DataBindingComponent bindingComponent)
    {
        if (!"layout/mine_income_item_0".equals(view.getTag()))
        {
            // Throws for a missing tag or one naming another layout.
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineIncomeItemBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                // True until executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for every id.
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
            // One bit records that a pass is owed.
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
            // The only work is zeroing the flags under the lock.
            mDirtyFlags = 0L;
            return;
        }
    }

}
