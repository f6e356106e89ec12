/*
 * Binds one goods row built from a goods-list sku. The constructor gathers nine views by slot, and
 * setSku() or markDirty() sets a dirty bit and requests a rebind. executeBindings() then copies
 * the sku's title, image address, logo and feature into the views. The flag icons and the price
 * and rebate texts are only exposed for callers to fill.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseGoodsListDataBean;
import com.fentefen.mall.network.bean.ResponseSearchDataDataBean;

public class MarketGoodsListSingleItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() is already true before the constructor's
     * markDirty() replaces the value with 2.
     */
    private long mDirtyFlags = -1;
    public final ImageView flashSaleIcon;
    public final ImageView goodsImage;
    private final ImageView logoImage;
    public final ImageView newVipIcon;
    public final TextView priceText;
    public final TextView rebateText;
    public final RelativeLayout rootLayout;
    public final TextView svolname;
    public final TextView svollabel;
    /**
     * Set only through setSku() and read once per executeBindings() pass.
     */
    private ResponseGoodsListDataBean.DataBean.SkuListBean sku;

    static {
        // Index 4 has no id entry here. logoImage sits in that slot, has its tag cleared and is
        // bound from the sku's logo in executeBindings().
        sViewsWithIds.put(R.id.iv_new_vip, 5);
        sViewsWithIds.put(R.id.iv_flash_sale, 6);
        sViewsWithIds.put(R.id.tv_single_goods_price, 7);
        sViewsWithIds.put(R.id.tv_rebate, 8);
    }

    public MarketGoodsListSingleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8: slots 0 to 4 come from binding tags and slots 5 to 8 from the id
        // table.
        Object[] objects = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flashSaleIcon = (ImageView) objects[6];
        this.newVipIcon = (ImageView) objects[5];
        this.goodsImage = (ImageView) objects[1];
        this.goodsImage.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) objects[4];
        this.logoImage.setTag(null);
        this.rebateText = (TextView) objects[8];
        this.svollabel = (TextView) objects[3];
        this.svollabel.setTag(null);
        this.svolname = (TextView) objects[2];
        this.svolname.setTag(null);
        this.priceText = (TextView) objects[7];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Replaces the flags with 2, dropping a pending bit 1; 2 still matches mask 3, so the
            // next pass binds all four views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so the sku reaches this binding only through setSku().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSku(ResponseGoodsListDataBean.DataBean.SkuListBean sku) {
        this.sku = sku;
        synchronized (this) {
            // Bit 1 marks a new sku; ORing it in keeps a pending bit 2.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Pushes pending changes to the views.
    @Override
    protected void executeBindings() {
        String svollabelSkuTitle = null;
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and zeroes the flags in one lock, so a setSku() that runs during the pass
            // sets its bit again and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String svollabelSkuImgurl = null;
        ResponseGoodsListDataBean.DataBean.SkuListBean sku = this.sku;
        String skuLogo = null;
        String skuFeature = null;
        // Example: 2 from the constructor plus 1 from setSku() gives 3, and 3 & 3 is nonzero, so
        // the four getters run when sku is set; a null sku leaves all four locals null.
        if (!((dirtyFlags & 3) == 0 || sku == null)) {
            svollabelSkuTitle = sku.getTitle();
            svollabelSkuImgurl = sku.getImgUrl();
            skuLogo = sku.getLogo();
            skuFeature = sku.getFeature();
        }
        if ((dirtyFlags & 3) != 0) {
            // Both images go through the static image adapter declared on the search bean type,
            // although the data comes from a goods-list sku; when sku is null, that adapter
            // receives null.
            ResponseSearchDataDataBean.DataBean.GoodsListBean.setImgUrl(this.goodsImage, svollabelSkuImgurl);
            ResponseSearchDataDataBean.DataBean.GoodsListBean.setImgUrl(this.logoImage, skuLogo);
            BindingAdapters.setText(this.svollabel, svollabelSkuTitle);
            BindingAdapters.setText(this.svolname, skuFeature);
        }
    }

    public static MarketGoodsListSingleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted; any other tag,
        // null included, throws below.
        if ("layout/market_goods_list_single_item_0".equals(view.getTag())) {
            return new MarketGoodsListSingleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
