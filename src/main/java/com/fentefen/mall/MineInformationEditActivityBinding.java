/*
 * Binds a form layout: two EditText fields, a group of TextViews, an inner LinearLayout and a
 * private root LinearLayout. Nine ids map to slots 1 to 9 and the root takes slot 0 by its binding
 * tag, so mapBindings is asked for ten slots. etPhone and etWechat are cast to TextView, not
 * EditText. bind checks the root's tag, then the constructor casts each slot and schedules a
 * binding pass that only resets mDirtyFlags.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineInformationEditActivityBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etIdCard;
    public final EditText etName;
    public final TextView etPhone;
    public final TextView etWechat;
    public final LinearLayout llIcCard;
    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public final TextView tvBirthday;
    public final TextView tvSave;
    public final TextView tvSelectCity;
    public final TextView tvVip;

    static
    {
        // Slots 1 to 9 in the order listed, et_name first and tv_save last.
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_wechat, 3);
        sViewsWithIds.put(R.id.tv_birthday, 4);
        sViewsWithIds.put(R.id.tv_select_city, 5);
        sViewsWithIds.put(R.id.tv_vip, 6);
        sViewsWithIds.put(R.id.ll_ic_card, 7);
        sViewsWithIds.put(R.id.et_id_card, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
    }

    public MineInformationEditActivityBinding(DataBindingComponent bindingComponent, View view)
    {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Ten slots for indexes 0 to 9.
        Object[] obj = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        etIdCard = (EditText)obj[8];
        etName = (EditText)obj[1];
        // Cast to TextView, so the view at et_phone may be any TextView, EditText included.
        etPhone = (TextView)obj[2];
        etWechat = (TextView)obj[3];
        // The ll_ic_card container in slot 7 is separate from et_id_card in slot 8.
        llIcCard = (LinearLayout)obj[7];
        llRoot = (LinearLayout)obj[0];
        // The root's binding tag is cleared once it is claimed.
        llRoot.setTag(null);
        tvBirthday = (TextView)obj[4];
        tvSave = (TextView)obj[9];
        tvSelectCity = (TextView)obj[5];
        tvVip = (TextView)obj[6];
        setRootTag(view);
        invalidateAll();
    }

    public static MineInformationEditActivityBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Only a root carrying this layout's tag passes; otherwise the tag found is reported.
        if (!"layout/mine_information_edit_activity_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineInformationEditActivityBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                // Nonzero flags mean a binding pass is still scheduled.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused.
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
            // Sets the single bit this class tracks.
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
            // Reset under the lock; nothing is written to the views.
            mDirtyFlags = 0L;
            return;
        }
    }

}
