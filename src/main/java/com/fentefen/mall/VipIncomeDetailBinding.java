/*
 * Binds the views of layout vip_income_detail_activity to public fields, so screen code can reach
 * them without looking up IDs. The static table maps 33 view IDs to slots 2 to 34 of the array
 * that mapBindings fills, and the constructor copies each slot into its field. The layout declares
 * no variables: setVariable rejects every id and executeBindings only clears the dirty flag.
 * bind() checks the view's layout tag before building an instance.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class VipIncomeDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Passed to mapBindings as its included-layouts argument; null means no included layouts are
     * mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts emptyBindingComponent = null;

    /**
     * Maps each view ID to its slot in the bindings array. Slots 0 and 1 hold the root and content
     * layouts and have no entry here.
     */
    private static final SparseIntArray viewIdSparseArray;
    public final ImageView ivVipDetailBg;
    public final LinearLayout llToTaskDetail;
    /**
     * Only zero versus nonzero matters here. Zero means no rebind is pending.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    public final ProgressLinearLayout progressParent;
    public final RelativeLayout rlToAllMember;
    public final RelativeLayout rlToNewMember;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView tvCanWithdraw;
    public final TextView tvGrid1;
    public final TextView tvGrid2;
    public final TextView tvGrid3;
    public final TextView tvGrid4;
    public final TextView tvGrid5;
    public final TextView tvGrid6;
    public final TextView tvHistoryTotal;
    public final TextView tvIncomeExplain;
    public final TextView tvMonthSales;
    public final TextView tvNeedTask;
    public final TextView tvTeamTodayIncome;
    public final TextView tvTeamTodaySales;
    public final TextView tvTeamTotalIncome;
    public final TextView tvTeamTotalSales;
    public final TextView tvThisMonth;
    public final TextView tvToCircle;
    public final TextView tvToGetCash;
    public final TextView tvToInvite;
    public final TextView tvTodayAddMember;
    public final TextView tvTodaySales;
    public final TextView tvTotalIncome;
    public final TextView tvTotalMember;
    public final TextView tvTotalSales;
    public final TextView tvVipMine2;
    public final TextView tvWeekSales;

    public VipIncomeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields, so onFieldChange is never
        // needed.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The array has 35 slots, indexed 0 to 34, matching the highest slot in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 35, emptyBindingComponent, viewIdSparseArray);
        this.ivVipDetailBg = (ImageView) bindings[3];
        this.llToTaskDetail = (LinearLayout) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // The root and content layouts have their tags cleared once they are mapped. setRootTag
        // below then stores this binding on the root view.
        this.contentLayout.setTag(null);
        this.progressParent = (ProgressLinearLayout) bindings[2];
        this.rlToAllMember = (RelativeLayout) bindings[29];
        this.rlToNewMember = (RelativeLayout) bindings[27];
        this.textView1 = (TextView) bindings[23];
        this.textView2 = (TextView) bindings[25];
        this.tvCanWithdraw = (TextView) bindings[6];
        this.tvGrid1 = (TextView) bindings[10];
        this.tvGrid2 = (TextView) bindings[12];
        this.tvGrid3 = (TextView) bindings[13];
        this.tvGrid4 = (TextView) bindings[14];
        this.tvGrid5 = (TextView) bindings[15];
        this.tvGrid6 = (TextView) bindings[16];
        this.tvHistoryTotal = (TextView) bindings[17];
        this.tvIncomeExplain = (TextView) bindings[26];
        this.tvMonthSales = (TextView) bindings[21];
        this.tvNeedTask = (TextView) bindings[24];
        this.tvTeamTodayIncome = (TextView) bindings[31];
        this.tvTeamTodaySales = (TextView) bindings[33];
        this.tvTeamTotalIncome = (TextView) bindings[32];
        this.tvTeamTotalSales = (TextView) bindings[34];
        this.tvThisMonth = (TextView) bindings[9];
        this.tvToCircle = (TextView) bindings[5];
        this.tvToGetCash = (TextView) bindings[7];
        this.tvToInvite = (TextView) bindings[4];
        this.tvTodayAddMember = (TextView) bindings[28];
        this.tvTodaySales = (TextView) bindings[19];
        this.tvTotalIncome = (TextView) bindings[8];
        this.tvTotalMember = (TextView) bindings[30];
        this.tvTotalSales = (TextView) bindings[18];
        this.tvVipMine2 = (TextView) bindings[11];
        this.tvWeekSales = (TextView) bindings[20];
        setRootTag(root);
        // Schedules the first executeBindings, which does nothing except clear the flag.
        markDirty();
    }

    /**
     * The flag is written under the lock, but requestRebind() is called after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Resets the flag to 1 and asks for a rebind, the same as the constructor does.
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any flag bit is set, from construction until executeBindings() clears it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables for this method to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered for this method to report on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // After this reset, hasPendingBindings() returns false until markDirty runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // Each slot number here must match the index the constructor reads. For example,
        // R.id.tv_grid_1 maps to slot 10, which becomes tvGrid1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdSparseArray = sparseIntArray;
        sparseIntArray.put(R.id.progress_parent, 2);
        viewIdSparseArray.put(R.id.iv_vip_detail_bg, 3);
        viewIdSparseArray.put(R.id.tv_to_invite, 4);
        viewIdSparseArray.put(R.id.tv_to_circle, 5);
        viewIdSparseArray.put(R.id.tv_can_withdraw, 6);
        viewIdSparseArray.put(R.id.tv_to_get_cash, 7);
        viewIdSparseArray.put(R.id.tv_total_income, 8);
        viewIdSparseArray.put(R.id.tv_this_month, 9);
        viewIdSparseArray.put(R.id.tv_grid_1, 10);
        viewIdSparseArray.put(R.id.tv_vip_mine2, 11);
        viewIdSparseArray.put(R.id.tv_grid_2, 12);
        viewIdSparseArray.put(R.id.tv_grid_3, 13);
        viewIdSparseArray.put(R.id.tv_grid_4, 14);
        viewIdSparseArray.put(R.id.tv_grid_5, 15);
        viewIdSparseArray.put(R.id.tv_grid_6, 16);
        viewIdSparseArray.put(R.id.tv_history_total, 17);
        viewIdSparseArray.put(R.id.tv_total_sales, 18);
        viewIdSparseArray.put(R.id.tv_today_sales, 19);
        viewIdSparseArray.put(R.id.tv_week_sales, 20);
        viewIdSparseArray.put(R.id.tv_month_sales, 21);
        viewIdSparseArray.put(R.id.ll_to_task_detail, 22);
        viewIdSparseArray.put(R.id.text_view_1, 23);
        viewIdSparseArray.put(R.id.tv_need_task, 24);
        viewIdSparseArray.put(R.id.text_view_2, 25);
        viewIdSparseArray.put(R.id.tv_income_explain, 26);
        viewIdSparseArray.put(R.id.rl_to_new_member, 27);
        viewIdSparseArray.put(R.id.tv_today_add_member, 28);
        viewIdSparseArray.put(R.id.rl_to_all_member, 29);
        viewIdSparseArray.put(R.id.tv_total_member, 30);
        viewIdSparseArray.put(R.id.tv_team_today_income, 31);
        viewIdSparseArray.put(R.id.tv_team_total_income, 32);
        viewIdSparseArray.put(R.id.tv_team_today_sales, 33);
        viewIdSparseArray.put(R.id.tv_team_total_sales, 34);
    }

    public static VipIncomeDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException whose message includes the tag
        // value.
        if ("layout/vip_income_detail_activity_0".equals(view.getTag())) {
            return new VipIncomeDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
