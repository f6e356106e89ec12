/*
 * Binds one goods row of the order confirmation list. The icon, title, type, amount, rebate and
 * price views are mapped, and setGoodsItem supplies the GoodsListBean to show. setGoodsItem stores
 * the item, sets dirty bit 1 and requests a rebind. executeBindings then passes the item's icon
 * URL to GoodsListBean.setImg for the icon view. Only the icon is written here; the text views are
 * public so callers can fill them.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseOrderPreviewBean.DataBean.GoodsListBean;

public class ShoppingConfirmOrderGoodsItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id to slot for the five texts, slots 2 to 6. The icon (slot 1) and the root (slot 0)
     * are not in this table, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private GoodsListBean mGoodsItem;
    private long mDirtyFlags;
    public final TextView amountText;
    public final ImageView goodsIcon;
    public final TextView goodType;
    public final TextView priceText;
    public final TextView rebateText;
    private final LinearLayout rootLayout;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_good_type, 3);
        sViewsWithIds.put(R.id.tv_amont, 4);
        sViewsWithIds.put(R.id.tv_rebate, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
    }

    public ShoppingConfirmOrderGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 7 slots: root, icon and five texts.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goodsIcon = (ImageView) bindings[1];
        this.goodsIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.goodType = (TextView) bindings[3];
        this.priceText = (TextView) bindings[6];
        this.rebateText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind. setGoodsItem sets bit 1, and executeBindings() tests mask 3, so either
            // bit reloads the icon.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be executed.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setGoodsItem(GoodsListBean GoodsItem) {
        // The item is stored outside the lock and is read later by executeBindings, not here.
        this.mGoodsItem = GoodsItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 1; the icon itself changes on the next binding pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Applies a changed goods item to the icon.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String goodsItemIconUrl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoodsListBean goodsItem = this.mGoodsItem;
        // Example: after the constructor the flags are 2, and 2 & 3 = 2. With no item set yet, the
        // URL stays null. After setGoodsItem(item) the flags are 1, 1 & 3 = 1, and the item's URL
        // is read.
        if ((dirtyFlags & 3) != 0 && goodsItem != null) {
            goodsItemIconUrl = goodsItem.getIconUrl();
        } else {
            goodsItemIconUrl = null;
        }
        // This runs with a null URL when the item is null, so setGoodsItem(null) still reaches
        // setImg.
        if ((dirtyFlags & 3) != 0) {
            GoodsListBean.setImg(this.goodsIcon, goodsItemIconUrl);
        }
    }

    public static ShoppingConfirmOrderGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout marker is accepted; any other tag, null
        // included, throws.
        if ("layout/shopping_confirm_order_goods_item_0".equals(view.getTag())) {
            return new ShoppingConfirmOrderGoodsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
