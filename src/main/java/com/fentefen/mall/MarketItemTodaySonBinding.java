/*
 * Gives typed access to one goods cell: a goods image, two further images, the goods name, and
 * current and old price texts, inside a root LinearLayout. The constructor finds the views by id,
 * and callers fill them through the public fields, since no expression is bound. invalidateAll at
 * the end of the constructor schedules an executeBindings pass that just clears mDirtyFlags. bind
 * guards construction with the layout tag check.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MarketItemTodaySonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView flashSaleImage;
    public final ImageView goodsImage;
    public final TextView goodsNameText;
    public final ImageView newVipImage;
    public final TextView priceNowText;
    public final TextView priceOldText;
    private long mDirtyFlags = -1;
    /**
     * Public here, so callers can reach the root cell as a LinearLayout without casting getRoot().
     */
    public final LinearLayout rootLayout;

    static {
        // Six ids map to slots 1 to 6, and slot 0 is the root, which gives the count 7 in
        // mapBindings.
        sViewsWithIds.put(R.id.iv_today_goods, 1);
        sViewsWithIds.put(R.id.iv_new_vip, 2);
        sViewsWithIds.put(R.id.iv_flash_sale, 3);
        sViewsWithIds.put(R.id.tv_today_goods, 4);
        sViewsWithIds.put(R.id.tv_price_now, 5);
        sViewsWithIds.put(R.id.tv_price_old, 6);
    }

    public MarketItemTodaySonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goodsImage = (ImageView) bindings[1];
        this.newVipImage = (ImageView) bindings[2];
        this.flashSaleImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the six children came from the id table.
        this.rootLayout.setTag(null);
        this.priceNowText = (TextView) bindings[5];
        this.priceOldText = (TextView) bindings[6];
        this.goodsNameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the whole pass, and it is what lets hasPendingBindings drop to
            // false.
            this.mDirtyFlags = 0;
        }
    }

    public static MarketItemTodaySonBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_item_today_son_0".equals(view.getTag())) {
            return new MarketItemTodaySonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
