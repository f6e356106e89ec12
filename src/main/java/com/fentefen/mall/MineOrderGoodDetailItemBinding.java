/*
 * Binds one goods row in the order detail list. setGoods stores a goods object and sets dirty bit
 * 1, markAllDirty sets bit 2, and executeBindings, checking the same mask of 3, writes the goods
 * name to a text view and passes the icon string to an image helper. Amount, type, rebate and unit
 * price are public fields, but nothing here writes to them.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseOrderDetailBean;
import com.fentefen.mall.network.bean.ResponseOrderPreviewBean;

public class MineOrderGoodDetailItemBinding extends ViewDataBinding {

    public final ImageView goodsIcon;
    public final TextView tvAmount;
    public final TextView tvGoodsType;
    public final TextView tvRebate;
    public final TextView tvSaleUnitPrice;
    private static final IncludedLayouts sIncludes = null;
    private ResponseOrderDetailBean.DataBean.OrderDetailBean.GoodsBean goods;
    /**
     * Bit 1 means the goods changed and bit 2 means a full refresh; executeBindings resets the
     * value to 0 at the start of each pass.
     */
    private long mDirtyFlags;
    private final LinearLayout llRoot;
    private final TextView tvGoodsName;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_goods_type, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.tv_rebate, 5);
        sViewsWithIds.put(R.id.tv_sale_unit_price, 6);
    }

    public MineOrderGoodDetailItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: 0 to 2 (root, icon, name) come from binding tags, and 3 to 6 come from the
        // ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, MineOrderGoodDetailItemBinding.sIncludes, MineOrderGoodDetailItemBinding.sViewsWithIds);
        this.goodsIcon = (ImageView)bindings[1];
        this.goodsIcon.setTag(null);
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        this.tvGoodsName = (TextView)bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvAmount = (TextView)bindings[4];
        this.tvGoodsType = (TextView)bindings[3];
        this.tvRebate = (TextView)bindings[5];
        this.tvSaleUnitPrice = (TextView)bindings[6];
        this.setRootTag(root);
        // Forces a first pass, so the icon helper and the name text receive null if setGoods is
        // never called.
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 2 is the full-refresh bit; it alone passes the mask of 3 in executeBindings().
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused; the goods can only be set through setGoods.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setGoods(final ResponseOrderDetailBean.DataBean.OrderDetailBean.GoodsBean goods) {
        // The goods may be null, in which case executeBindings passes null for both the name and
        // the icon.
        this.goods = goods;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        // This only schedules a pass; the views are not updated when this method returns.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset under one lock, so a setGoods during the pass leaves
            // bit 1 set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String goodsName = null;
        String icon = null;
        final ResponseOrderDetailBean.DataBean.OrderDetailBean.GoodsBean goods = this.goods;
        // With flags 1 or 2, 1 & 3 and 2 & 3 are both nonzero, so the getters run; a null goods
        // leaves the name and icon null.
        if ((3L & dirtyFlags) != 0L && goods != null) {
            goodsName = goods.getGoodsName();
            icon = goods.getGoodsIcon();
        }
        if ((3L & dirtyFlags) != 0L) {
            // The helper is called on every pass that has bit 1 or 2 set, even when the icon is
            // null.
            ResponseOrderPreviewBean.DataBean.GoodsListBean.setImg(this.goodsIcon, icon);
            BindingAdapters.setText(this.tvGoodsName, goodsName);
        }
    }

    public static MineOrderGoodDetailItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any root without this exact layout tag, or with no tag, reaches the exception.
        if ("layout/mine_order_good_detail_item_0".equals(view.getTag())) {
            return new MineOrderGoodDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
