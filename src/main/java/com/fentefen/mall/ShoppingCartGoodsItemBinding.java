/*
 * Shows one cart goods row. setGoodsItem stores a GoodsListBean, and a binding pass copies its
 * amount, title, icon URL and status text into the row's views. The select, add, cut and delete
 * controls, the price labels and the remaining views are exposed as fields for callers to fill and
 * wire. dirtyFlags uses bit 1 for setGoodsItem and bit 2 for markAllDirty, and executeBindings
 * reads the item only when either bit is set.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseGoodsListbean;
import com.fentefen.mall.network.bean.ResponseOrderPreviewBean;

public class ShoppingCartGoodsItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnShopAdd;
    public final Button btnShopCut;
    public final ImageView ivProductImage;
    public final ImageView ivDelete;
    public final ImageView ivFlashShow;
    public final ImageView ivIsSelect;
    public final LinearLayout llAddCut;
    private final LinearLayout rootLayout;
    public final TextView tvPrice;
    public final TextView tvRebate;
    public final TextView tvAmount;
    public final TextView tvSpecList;
    public final TextView tvStatus;
    public final TextView tvTitle;
    private ResponseGoodsListbean.DataBean.GoodsListBean goodsItem;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_is_select, 5);
        sViewsWithIds.put(R.id.iv_flash_show, 6);
        sViewsWithIds.put(R.id.tv_spec_list, 7);
        sViewsWithIds.put(R.id.tv_rebate, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.ll_add_cut, 10);
        sViewsWithIds.put(R.id.btn_shop_cut, 11);
        sViewsWithIds.put(R.id.btn_shop_add, 12);
        sViewsWithIds.put(R.id.iv_delete, 13);
    }

    public ShoppingCartGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root at 0, the four bound views at 1 to 4 found by binding tags, and
        // nine id-mapped views at 5 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnShopAdd = (Button) bindings[12];
        this.btnShopCut = (Button) bindings[11];
        this.ivProductImage = (ImageView) bindings[1];
        // Binding tags on the four bound views are only needed for mapping, so each is cleared.
        this.ivProductImage.setTag(null);
        this.ivDelete = (ImageView) bindings[13];
        this.ivFlashShow = (ImageView) bindings[6];
        this.ivIsSelect = (ImageView) bindings[5];
        this.llAddCut = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrice = (TextView) bindings[9];
        this.tvRebate = (TextView) bindings[8];
        this.tvAmount = (TextView) bindings[4];
        this.tvAmount.setTag(null);
        this.tvSpecList = (TextView) bindings[7];
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String goodsItemStatusText = null;
        String goodsItemIconUrl = null;
        synchronized (this) {
            // Copy and reset under the lock, so a setGoodsItem call racing with this pass triggers
            // another pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResponseGoodsListbean.DataBean.GoodsListBean goodsItemObj = this.goodsItem;
        String goodsItemAmountText = null;
        String goodsItemTitle = null;
        // These defaults stand in when no item is set: amount 0 and null strings.
        int goodsItemAmount = 0;
        if ((dirtyFlags & 3) != 0) {
            // A null item keeps the defaults, so the amount label still shows "0" while the title,
            // the status and the image receive null.
            if (goodsItemObj != null) {
                goodsItemAmount = goodsItemObj.getAmount();
                goodsItemTitle = goodsItemObj.getTitle();
                goodsItemIconUrl = goodsItemObj.getIconUrl();
                goodsItemStatusText = goodsItemObj.getStatusText();
            }
            // The conversion sits outside the null check. For example, an amount of 3 becomes "3",
            // and no item becomes "0".
            goodsItemAmountText = String.valueOf(goodsItemAmount);
        }
        if ((dirtyFlags & 3) != 0) {
            // The image is set through a static setImg on the order-preview bean's GoodsListBean,
            // a different class from the list bean this row holds.
            ResponseOrderPreviewBean.DataBean.GoodsListBean.setImg(this.ivProductImage, goodsItemIconUrl);
            BindingAdapters.setText(this.tvAmount, goodsItemAmountText);
            BindingAdapters.setText(this.tvStatus, goodsItemStatusText);
            BindingAdapters.setText(this.tvTitle, goodsItemTitle);
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 2;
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
        return false;
    }

    public void setGoodsItem(ResponseGoodsListbean.DataBean.GoodsListBean goodsItem) {
        this.goodsItem = goodsItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notify observers, then schedule a pass. Setting the same item again still rereads all
        // four values.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static ShoppingCartGoodsItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that names the tag it
        // carries.
        if (!"layout/shopping_cart_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartGoodsItemBinding(bindingComponent, view);
    }
}
