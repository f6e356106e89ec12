/*
 * Exposes the views of the mine_apply_refund_activity layout as typed fields and binds no data.
 * bind checks the root's tag before construction; the constructor takes ten slots from
 * mapBindings, clears the root's tag, attaches itself with setRootTag and calls invalidateAll.
 * executeBindings later zeroes mDirtyFlags under the instance lock, which hasPendingBindings
 * reads, and writes no view since no variables exist.
 */
package com.fentefen.mall;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineApplyRefundActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds nine ids in slots 1 to 9; slot 0 is the root, which gives the array size of 10 below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView cancelText;
    public final TextView commitText;
    public final TextView goodPriceText;
    public final TextView modeText;
    private long mDirtyFlags = -1L;
    public final TextView priceTipText;
    private final LinearLayout rootLayout;
    public final TextView reasonText;
    public final RecyclerView recyclerView;
    public final LinearLayout refundModeLayout;
    public final LinearLayout refundReasonLayout;

    static {
        sViewsWithIds.put(R.id.ll_refund_mode, 1);
        sViewsWithIds.put(R.id.tv_mode, 2);
        sViewsWithIds.put(R.id.ll_refund_reason, 3);
        sViewsWithIds.put(R.id.tv_reason, 4);
        sViewsWithIds.put(R.id.tv_good_price, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.tv_price_tip, 7);
        sViewsWithIds.put(R.id.tv_commit, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
    }

    public MineApplyRefundActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        // Slots 1 and 3 are the mode and reason rows; their text views modeText and reasonText sit
        // in slots 2 and 4, each just after its row.
        this.refundModeLayout = (LinearLayout) bindings[1];
        this.refundReasonLayout = (LinearLayout) bindings[3];


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 6 is cast to the support-library RecyclerView, so the layout's recycler_view must
        // be that class or a subclass.
        this.recyclerView = (RecyclerView) bindings[6];
        this.cancelText = (TextView) bindings[9];
        this.commitText = (TextView) bindings[8];
        this.goodPriceText = (TextView) bindings[5];
        this.modeText = (TextView) bindings[2];
        this.priceTipText = (TextView) bindings[7];
        this.reasonText = (TextView) bindings[4];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static MineApplyRefundActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Testing equality on the literal means a missing tag also throws.
        if (!"layout/mine_apply_refund_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MineApplyRefundActivityBinding(bindingComponent, view);
    }
}
