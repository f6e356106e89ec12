/*
 * Binds one product tile: a root LinearLayout with an image and a title, both filled from a
 * GridCard.CardItemsBean. The constructor collects the three views through mapBindings and ends
 * with invalidateAll. setItem stores the item and sets bit 0. Either path schedules a pass of
 * executeBindings, which snapshots and clears mDirtyFlags under the instance lock and then hands
 * the item's title and image URL to the two views. Instances come from bind, which rejects any
 * root not tagged with this layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.market.card.GridCard;
import com.fentefen.mall.network.bean.ResponseOrderPreviewBean;

public class MarketItemProductSonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both children are found by their binding tags, so mapBindings needs no id
     * table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView productImage;
    private GridCard.CardItemsBean item;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView titleText;

    public MarketItemProductSonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the image and 2 the title; the casts below rely on this
        // order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, so any pending bit 0 is dropped, yet bit 1 alone passes
            // the mask 3 in executeBindings and refreshes both views.
            this.mDirtyFlags = 2;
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

    public void setItem(GridCard.CardItemsBean Item) {
        this.item = Item;
        synchronized (this) {
            // ORs in bit 0 so a pending full rebind survives; for example, flags of 2 become 3.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String tempJavaLangStringPicturePath;
        String javaLangStringPicturePath;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        tempJavaLangStringPicturePath = null;
        GridCard.CardItemsBean item = this.item;
        javaLangStringPicturePath = null;
        // Bit 0: item changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0 && item != null) {
            tempJavaLangStringPicturePath = item.getTitle();
            javaLangStringPicturePath = item.getImgUrl();
        }
        // Also runs when item is null, so setItem(null) hands null to both views.
        if ((dirtyFlags & 3) != 0) {
            ResponseOrderPreviewBean.DataBean.GoodsListBean.setImg(this.productImage, javaLangStringPicturePath);
            BindingAdapters.setText(this.titleText, tempJavaLangStringPicturePath);
        }
    }

    public static MarketItemProductSonBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_item_product_son_0".equals(view.getTag())) {
            return new MarketItemProductSonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
