/*
 * Exposes the views of one recommended-goods cell as public fields for callers to fill directly:
 * three images and two text views under a root LinearLayout. Nothing is bound from data. The
 * constructor maps the views by id, stores this binding on the root and calls invalidateAll, whose
 * scheduled executeBindings pass merely resets mDirtyFlags. bind creates an instance only when the
 * root carries this layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MarketItemRecommendSonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView flashSaleImage;
    public final TextView goodsNameText;
    public final TextView goodsPriceText;
    public final ImageView newVipImage;
    public final ImageView recommendImage;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Each id is fixed to a slot of the bindings array, and the constructor reads slots 1 to 5
        // by these numbers. Adding a view therefore needs a new entry here and a larger count in
        // mapBindings.
        sViewsWithIds.put(R.id.iv_recommend, 1);
        sViewsWithIds.put(R.id.iv_new_vip, 2);
        sViewsWithIds.put(R.id.iv_flash_sale, 3);
        sViewsWithIds.put(R.id.tv_recommend_goods_name, 4);
        sViewsWithIds.put(R.id.tv_recommend_goods_price, 5);
    }

    public MarketItemRecommendSonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flashSaleImage = (ImageView) bindings[3];
        this.newVipImage = (ImageView) bindings[2];
        this.recommendImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were located through the id table.
        this.rootLayout.setTag(null);
        this.goodsNameText = (TextView) bindings[4];
        this.goodsPriceText = (TextView) bindings[5];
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
            this.mDirtyFlags = 0;
        }
    }

    public static MarketItemRecommendSonBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_item_recommend_son_0".equals(view.getTag())) {
            return new MarketItemRecommendSonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
