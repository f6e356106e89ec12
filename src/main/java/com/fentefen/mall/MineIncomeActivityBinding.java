/*
 * Gives an activity layout typed fields: an ImageView, a ProgressLinearLayout, three TextViews, a
 * SlidingTabLayout and a CanDisScrollViewPager found by id, plus a private LinearLayout root found
 * by its binding tag in slot 0. The static table fixes each id's slot, and the constructor reads
 * the eight-entry array with matching casts. bind checks the root's tag before building.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock,
 * and the pass does nothing beyond resetting it.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.CanDisScrollViewPager;
import com.fentefen.mall.widget.customtablayout.SlidingTabLayout;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class MineIncomeActivityBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivBack;
    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public final ProgressLinearLayout parentLayout;
    public final SlidingTabLayout slidingTabLayout;
    public final TextView tvCashHistory;
    public final TextView tvGetCash;
    public final TextView tvMoney;
    public final CanDisScrollViewPager viewPager;

    static
    {
        // Entries set slots 1 to 7; the constructor reads back the same indexes.
        sViewsWithIds.put(R.id.iv_back, 1);
        // The id named parent fills slot 2, which becomes the parentLayout field.
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.tv_cash_history, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.tv_get_cash, 5);
        // sl and vp feed slidingTabLayout (slot 6) and viewPager (slot 7).
        sViewsWithIds.put(R.id.sl, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }

    public MineIncomeActivityBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Eight slots because the highest index is 7.
        Object[] obj = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        ivBack = (ImageView)obj[1];
        llRoot = (LinearLayout)obj[0];
        // The root loses its binding tag once claimed.
        llRoot.setTag(null);
        parentLayout = (ProgressLinearLayout)obj[2];
        slidingTabLayout = (SlidingTabLayout)obj[6];
        tvCashHistory = (TextView)obj[3];
        tvGetCash = (TextView)obj[5];
        tvMoney = (TextView)obj[4];
        // Cast to CanDisScrollViewPager, so the view at vp must be that class or a subclass.
        viewPager = (CanDisScrollViewPager)obj[7];
        setRootTag(view);
        invalidateAll();
    }

    public static MineIncomeActivityBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A null tag or one from another layout fails this check and throws.
        if (!"layout/mine_income_activity_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineIncomeActivityBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                // Nonzero flags mean the scheduled pass has not run yet.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so the call reports failure for any id.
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
            // The single dirty bit; executeBindings clears it.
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
            // The pass only zeroes the flags, so hasPendingBindings turns false.
            mDirtyFlags = 0L;
            return;
        }
    }

}
