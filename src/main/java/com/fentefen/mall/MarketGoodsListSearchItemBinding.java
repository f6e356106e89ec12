/*
 * Binds one search-result goods row. The constructor gathers nine views by slot, and setGoods() or
 * markDirty() sets a dirty bit and requests a rebind. The next executeBindings() pass copies the
 * bean's title, image address and feature into the goods image and two text views. The price,
 * rebate and icon views are only exposed as fields for callers to fill.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseSearchDataDataBean;

/**
 * Binding for market_goods_list_search_item. Bit 1 of mDirtyFlags marks a new goods bean and bit 2
 * a full rebind. executeBindings() acts when either bit is set (mask 3).
 */
public class MarketGoodsListSearchItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array mapBindings() returns. Slots 0 to 3 are not listed:
     * they are matched by binding tag instead, and the constructor then clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work even before the constructor's
     * markDirty() runs.
     */
    private long mDirtyFlags = -1;
    public final ImageView flashSaleIcon;
    private ResponseSearchDataDataBean.DataBean.GoodsListBean goods;
    public final ImageView goodsImage;
    public final ImageView newVipIcon;
    public final TextView priceText;
    public final TextView rebateText;
    public final RelativeLayout rootLayout;
    public final RelativeLayout singleGoodsLayout;
    public final TextView svolname;
    public final TextView svollabel;

    static {
        sViewsWithIds.put(R.id.rl_single_goods, 4);
        sViewsWithIds.put(R.id.iv_new_vip, 5);
        sViewsWithIds.put(R.id.iv_flash_sale, 6);
        sViewsWithIds.put(R.id.tv_single_goods_price, 7);
        sViewsWithIds.put(R.id.tv_rebate, 8);
    }

    public MarketGoodsListSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8, one for each view kept below; each cast relies on its slot holding
        // that view type.
        Object[] objects = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flashSaleIcon = (ImageView) objects[6];
        this.newVipIcon = (ImageView) objects[5];
        this.goodsImage = (ImageView) objects[1];
        this.goodsImage.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.singleGoodsLayout = (RelativeLayout) objects[4];
        this.rebateText = (TextView) objects[8];
        this.svollabel = (TextView) objects[3];
        this.svollabel.setTag(null);
        this.svolname = (TextView) objects[2];
        this.svolname.setTag(null);
        this.priceText = (TextView) objects[7];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them, so a pending bit 1 is dropped; 2
            // still matches mask 3, so the next pass rebinds every view.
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
        // Accepts no variable id, so a generic setVariable() call never sets the goods; only
        // setGoods() does.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setGoods(ResponseSearchDataDataBean.DataBean.GoodsListBean goods) {
        this.goods = goods;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Pushes pending changes to the views.
    @Override
    protected void executeBindings() {
        String svollabelGoetTitle = null;
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags under one lock, so a setGoods() that runs during this
            // pass sets its bit afresh and gets a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String svollabelGoetImgurl = null;
        String goodsFeature = null;
        ResponseSearchDataDataBean.DataBean.GoodsListBean goods = this.goods;
        // Example: the constructor leaves 2 and setGoods() adds 1, giving 3; 3 & 3 is nonzero and
        // goods is set, so all three getters run. With goods null they are skipped and the locals
        // stay null.
        if (!((dirtyFlags & 3) == 0 || goods == null)) {
            svollabelGoetTitle = goods.getTitle();
            svollabelGoetImgurl = goods.getImgUrl();
            goodsFeature = goods.getFeature();
        }
        // Runs for any pending bit even when the values are null, so a null goods passes null to
        // the image adapter and both text adapters.
        if ((dirtyFlags & 3) != 0) {
            ResponseSearchDataDataBean.DataBean.GoodsListBean.setImgUrl(this.goodsImage, svollabelGoetImgurl);
            BindingAdapters.setText(this.svollabel, svollabelGoetTitle);
            BindingAdapters.setText(this.svolname, goodsFeature);
        }
    }

    public static MarketGoodsListSearchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts the view only when its tag equals this layout's marker string; a null or
        // different tag fails equals() and falls through to the exception.
        if ("layout/market_goods_list_search_item_0".equals(view.getTag())) {
            return new MarketGoodsListSearchItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
