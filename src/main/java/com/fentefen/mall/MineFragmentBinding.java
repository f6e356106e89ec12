/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. The constructor passes the root view, a slot count of 36 and the id-to-slot
 * table from the static block to mapBindings, then casts each array slot to its field's widget
 * type. bind is the checked entry point: it accepts only a root whose tag names this layout. No
 * variables are declared, so setVariable and onFieldChange return false and executeBindings only
 * clears mDirtyFlags. That flag is read and written under the instance lock so invalidateAll and
 * hasPendingBindings agree.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;
import com.fentefen.mall.widget.drawable.RoundedImageView;

public class MineFragmentBinding extends ViewDataBinding
{
    /**
     * No included layouts, so mapBindings receives null for that table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to the slot it fills in the array mapBindings returns; slots 0 to 3
     * are absent here because those four containers are located by their binding tags, which the
     * constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivNoPay;
    public final ImageView ivNoReceive;
    public final ImageView ivNoSend;
    public final ImageView ivVipLogo;
    public final LinearLayout llAllOrder;
    public final LinearLayout llCustomService;
    public final LinearLayout llHelpCenter;
    public final LinearLayout llMineAttention;
    public final LinearLayout llMineHeader;
    public final LinearLayout llMineHistory;
    public final LinearLayout llMineSetting;
    public final LinearLayout llMyAddress;
    public final LinearLayout llShareGood;
    public final LinearLayout llShareVip;
    public final LinearLayout llToAfterSales;
    public final LinearLayout llToDaifahuo;
    public final LinearLayout llToDaifukuan;
    public final LinearLayout llToDaishouhuo;
    public final LinearLayout llToSuccess;
    /**
     * Root and three inner containers, kept private; the constructor only clears their tags.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    /**
     * Nonzero means a binding pass is pending; every read and write happens inside synchronized
     * (this).
     */
    private long mDirtyFlags;
    public final NestedScrollView nestView;
    public final RoundedImageView rvPortrait;
    public final Toolbar toolbar;
    public final TextView tvCash;
    public final TextView tvCashCount;
    public final TextView tvId;
    public final TextView tvLadyFriend;
    public final TextView tvName;
    public final TextView tvNoPayCount;
    public final TextView tvNoReceiveCount;
    public final TextView tvNoSendCount;
    public final TextView tvVipDesc;
    public final TextView tvVipDetail;

    /**
     * Fills the id table once per class load; each index must stay below the 36 given to
     * mapBindings, and the highest used here is 35.
     */
    static
    {
        // Example: the view with id toolbar lands in obj[4], which the constructor casts to
        // Toolbar and stores in the toolbar field.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nest_view, 5);
        sViewsWithIds.put(R.id.ll_mine_header, 6);
        sViewsWithIds.put(R.id.rv_portrait, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv_vip_logo, 9);
        sViewsWithIds.put(R.id.tv_id, 10);
        sViewsWithIds.put(R.id.tv_lady_friend, 11);
        sViewsWithIds.put(R.id.tv_cash, 12);
        sViewsWithIds.put(R.id.tv_cash_count, 13);
        sViewsWithIds.put(R.id.tv_vip_desc, 14);
        sViewsWithIds.put(R.id.tv_vip_detail, 15);
        sViewsWithIds.put(R.id.ll_share_good, 16);
        sViewsWithIds.put(R.id.ll_share_vip, 17);
        sViewsWithIds.put(R.id.ll_all_order, 18);
        sViewsWithIds.put(R.id.ll_to_daifukuan, 19);
        sViewsWithIds.put(R.id.iv_no_pay, 20);
        sViewsWithIds.put(R.id.tv_no_pay_count, 21);
        sViewsWithIds.put(R.id.ll_to_daifahuo, 22);
        sViewsWithIds.put(R.id.iv_no_send, 23);
        sViewsWithIds.put(R.id.tv_no_send_count, 24);
        sViewsWithIds.put(R.id.ll_to_daishouhuo, 25);
        sViewsWithIds.put(R.id.iv_no_receive, 26);
        sViewsWithIds.put(R.id.tv_no_receive_count, 27);
        sViewsWithIds.put(R.id.ll_to_success, 28);
        sViewsWithIds.put(R.id.ll_to_after_sales, 29);
        sViewsWithIds.put(R.id.ll_my_address, 30);
        sViewsWithIds.put(R.id.ll_mine_attention, 31);
        sViewsWithIds.put(R.id.ll_mine_history, 32);
        sViewsWithIds.put(R.id.ll_help_center, 33);
        sViewsWithIds.put(R.id.ll_custom_service, 34);
        sViewsWithIds.put(R.id.ll_mine_setting, 35);
    }

    public MineFragmentBinding(DataBindingComponent bindingComponent, View view)
    {
        // The last argument is the count of observable fields, zero here, so onFieldChange is
        // never fed anything.
        super(bindingComponent, view, 0);
        // Starts with every bit set so the binding counts as dirty before invalidateAll narrows it
        // to 1L.
        mDirtyFlags = -1L;
        // The returned indexes come from sViewsWithIds for id-mapped views and from binding tags
        // for slots 0 to 3.
        Object[] obj = mapBindings(bindingComponent, view, 36, sIncludes, sViewsWithIds);
        // Each cast must match the widget type declared in the layout, or a ClassCastException is
        // thrown here.
        ivNoPay = (ImageView)obj[20];
        ivNoReceive = (ImageView)obj[26];
        ivNoSend = (ImageView)obj[23];
        ivVipLogo = (ImageView)obj[9];
        llAllOrder = (LinearLayout)obj[18];
        llCustomService = (LinearLayout)obj[34];
        llHelpCenter = (LinearLayout)obj[33];
        llMineAttention = (LinearLayout)obj[31];
        llMineHeader = (LinearLayout)obj[6];
        llMineHistory = (LinearLayout)obj[32];
        llMineSetting = (LinearLayout)obj[35];
        llMyAddress = (LinearLayout)obj[30];
        llShareGood = (LinearLayout)obj[16];
        llShareVip = (LinearLayout)obj[17];
        llToAfterSales = (LinearLayout)obj[29];
        llToDaifahuo = (LinearLayout)obj[22];
        llToDaifukuan = (LinearLayout)obj[19];
        llToDaishouhuo = (LinearLayout)obj[25];
        llToSuccess = (LinearLayout)obj[28];
        mboundView0 = (LinearLayout)obj[0];
        // Clears the binding tag now that the view is claimed; only these four tag-located
        // containers get this step.
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout)obj[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout)obj[2];
        mboundView2.setTag(null);
        mboundView3 = (LinearLayout)obj[3];
        mboundView3.setTag(null);
        nestView = (NestedScrollView)obj[5];
        rvPortrait = (RoundedImageView)obj[7];
        toolbar = (Toolbar)obj[4];
        tvCash = (TextView)obj[12];
        tvCashCount = (TextView)obj[13];
        tvId = (TextView)obj[10];
        tvLadyFriend = (TextView)obj[11];
        tvName = (TextView)obj[8];
        tvNoPayCount = (TextView)obj[21];
        tvNoReceiveCount = (TextView)obj[27];
        tvNoSendCount = (TextView)obj[24];
        tvVipDesc = (TextView)obj[14];
        tvVipDetail = (TextView)obj[15];
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(view);
        // Sets the dirty bit and schedules one executeBindings pass.
        invalidateAll();
    }

    public static MineFragmentBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A null tag or another layout's tag fails equals, so the exception names the tag actually
        // found, e.g. a view inflated from a different layout.
        if (!"layout/mine_fragment_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new MineFragmentBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Reads the flag under the same lock the writers use, so a concurrent invalidateAll is
        // seen.
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces the whole flag word; with no variables there is a single bit to track.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        // Reading and zeroing the flags is the whole pass since no view receives bound values;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            return;
        }
    }

}
