/*
 * Binds one goods row in the order list to a goods object from the list response. setGoods stores
 * the object and sets dirty bit 1, markAllDirty sets bit 2, and executeBindings, which accepts
 * either bit through the mask 3, writes the goods name and passes the icon string to the image
 * helper. Price, type, amount and rebate are public fields located by id, but nothing here writes
 * to them.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseOrderListV2Bean;
import com.fentefen.mall.network.bean.ResponseOrderPreviewBean;

public class MineOrderGoodItemBinding extends ViewDataBinding {

    public final ImageView goodsIcon;
    public final TextView tvAmount;
    public final TextView tvGoodsType;
    public final TextView tvPrice;
    public final TextView tvRebate;
    private static final IncludedLayouts sIncludes = null;
    private ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean goods;
    /**
     * Bit 1 means the goods were replaced and bit 2 means a full refresh; 0 means no pass is
     * pending.
     */
    private long mDirtyFlags;
    private final LinearLayout llRoot;
    private final TextView tvGoodsName;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_goods_type, 4);
        sViewsWithIds.put(R.id.tv_amont, 5);
        sViewsWithIds.put(R.id.tv_rebate, 6);
    }

    public MineOrderGoodItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: 0 to 2 (root, icon, name) come from binding tags and 3 to 6 from the ids
        // above, so tv_amont lands in slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, MineOrderGoodItemBinding.sIncludes, MineOrderGoodItemBinding.sViewsWithIds);
        this.goodsIcon = (ImageView)bindings[1];
        this.goodsIcon.setTag(null);
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        this.tvGoodsName = (TextView)bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvAmount = (TextView)bindings[5];
        this.tvGoodsType = (TextView)bindings[4];
        this.tvPrice = (TextView)bindings[3];
        this.tvRebate = (TextView)bindings[6];
        this.setRootTag(root);
        // Sets bit 2 so the first pass writes the name and icon, as null, before any setGoods
        // call.
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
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
        // Every variable id is refused, so setGoods is the only way to supply data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setGoods(final ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean goods) {
        // A null goods is accepted; the next pass then passes null for both the name and the icon.
        this.goods = goods;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        // The rebind is only requested here; the views update later in executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a bit set by a concurrent setGoods is kept for
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String goodsName = null;
        String icon = null;
        final ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean goods = this.goods;
        // Either dirty bit (1 & 3 = 1, 2 & 3 = 2) lets the getters run, but only when goods is
        // non-null.
        if ((3L & dirtyFlags) != 0L && goods != null) {
            goodsName = goods.getGoodsName();
            icon = goods.getGoodsIcon();
        }
        if ((3L & dirtyFlags) != 0L) {
            // Runs on each pass that has a dirty bit, passing null when there is no goods or no
            // icon.
            ResponseOrderPreviewBean.DataBean.GoodsListBean.setImg(this.goodsIcon, icon);
            BindingAdapters.setText(this.tvGoodsName, goodsName);
        }
    }

    public static MineOrderGoodItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws.
        if ("layout/mine_order_good_item_0".equals(view.getTag())) {
            return new MineOrderGoodItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
