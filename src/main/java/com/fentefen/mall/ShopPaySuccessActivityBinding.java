/*
 * Gives typed access to the views of a payment-success layout. It binds no data, so after
 * construction its only job is to hold those view references. The constructor maps twelve slots:
 * the two containers at 0 and 1 come from binding tags, and the ten id-mapped views fill slots 2
 * to 11. Callers fill the text views and the image themselves through the public fields, while the
 * two containers stay private.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;

public class ShopPaySuccessActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivStatus;
    private final LinearLayout firstContainer;
    private final LinearLayout secondContainer;
    public final Toolbar toolBar;
    public final TextView tvAddress;
    public final TextView tvBackHome;
    public final TextView tvDesc1;
    public final TextView tvDesc2;
    public final TextView tvOrderDetail;
    public final TextView tvOrderOwner;
    public final TextView tvOrderPhone;
    public final TextView tvTotalPrice;
    /**
     * Starts with all bits set, and the constructor's markAllDirty overwrites it.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_desc1, 3);
        sViewsWithIds.put(R.id.tv_desc2, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.tv_order_owner, 6);
        sViewsWithIds.put(R.id.tv_order_phone, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_total_price, 9);
        sViewsWithIds.put(R.id.tv_order_detail, 10);
        sViewsWithIds.put(R.id.tv_back_home, 11);
    }

    public ShopPaySuccessActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: two tagged containers plus ten id-mapped views. The count, the id
        // map and the casts below must agree.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivStatus = (ImageView) bindings[5];
        this.firstContainer = (LinearLayout) bindings[0];
        // The tags only serve to locate the containers during mapping, so they are cleared
        // afterwards.
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayout) bindings[1];
        this.secondContainer.setTag(null);
        this.toolBar = (Toolbar) bindings[2];
        this.tvAddress = (TextView) bindings[8];
        this.tvBackHome = (TextView) bindings[11];
        this.tvDesc1 = (TextView) bindings[3];
        this.tvDesc2 = (TextView) bindings[4];
        this.tvOrderDetail = (TextView) bindings[10];
        this.tvOrderOwner = (TextView) bindings[6];
        this.tvOrderPhone = (TextView) bindings[7];
        this.tvTotalPrice = (TextView) bindings[9];
        setRootTag(root);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to bind. It only clears the flags, so hasPendingBindings turns false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            // Any nonzero value works because executeBindings() never tests single bits; it only makes hasPendingBindings()
            // report work until the first pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the 0 passed to the superclass
        // constructor.
        return false;
    }

    public static ShopPaySuccessActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's tag throws a RuntimeException that reports the tag found.
        if (!"layout/shop_pay_success_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopPaySuccessActivityBinding(bindingComponent, view);
    }
}
