/*
 * Binds one order card in the order list to an order object from the list response. setOrderList
 * stores the order and sets dirty bit 1, markAllDirty sets bit 2, and executeBindings, which
 * accepts either bit through the mask 3, writes the order id into its text view. The icon, name,
 * status, goods list, counts, total price, countdown and action texts are public fields located by
 * id, but nothing here writes to them.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseOrderListV2Bean;
import com.fentefen.mall.widget.drawable.RoundedImageView;

public class OrderGoodItemBinding extends ViewDataBinding {

    public final LinearLayout llClickMore;
    public final RoundedImageView rivIcon;
    public final RecyclerView rvGoodList;
    public final TextView tvAllPrice;
    public final TextView tvGoodsCount;
    public final TextView tvItemCount;
    public final TextView tvName;
    public final TextView tvBuy;
    public final TextView tvDeleteOrCancel;
    public final TextView tvOrderId;
    public final TextView tvOrderStatus;
    public final TextView tvOrderTimeDown;
    private static final IncludedLayouts sIncludes = null;
    /**
     * The order last passed to setOrderList, possibly null; only executeBindings reads it.
     */
    private ResponseOrderListV2Bean.DataBean.OrderListBean orderList;
    /**
     * Bit 1 means the order changed and bit 2 means a full refresh; it is reset to 0 at the start
     * of each pass.
     */
    private long mDirtyFlags;
    private final LinearLayout llRoot;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.riv_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_order_status, 4);
        sViewsWithIds.put(R.id.rv_good_list, 5);
        sViewsWithIds.put(R.id.ll_click_more, 6);
        sViewsWithIds.put(R.id.tv_item_count, 7);
        sViewsWithIds.put(R.id.tv_goods_count, 8);
        sViewsWithIds.put(R.id.tv_all_price, 9);
        sViewsWithIds.put(R.id.tv_order_time_down, 10);
        sViewsWithIds.put(R.id.tv_order_delete_or_cancel, 11);
        sViewsWithIds.put(R.id.tv_order_buy, 12);
    }

    public OrderGoodItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 13 slots: slot 0 (root) and slot 1 (order id) come from binding tags, and slots 2 to 12
        // come from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, OrderGoodItemBinding.sIncludes, OrderGoodItemBinding.sViewsWithIds);
        this.llClickMore = (LinearLayout)bindings[6];
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        this.rivIcon = (RoundedImageView)bindings[2];
        this.rvGoodList = (RecyclerView)bindings[5];
        this.tvAllPrice = (TextView)bindings[9];
        this.tvGoodsCount = (TextView)bindings[8];
        this.tvItemCount = (TextView)bindings[7];
        this.tvName = (TextView)bindings[3];
        this.tvBuy = (TextView)bindings[12];
        this.tvDeleteOrCancel = (TextView)bindings[11];
        this.tvOrderId = (TextView)bindings[1];
        // The order id view was found by tag, so its tag is cleared here once read.
        this.tvOrderId.setTag(null);
        this.tvOrderStatus = (TextView)bindings[4];
        this.tvOrderTimeDown = (TextView)bindings[10];
        this.setRootTag(root);
        // Forces a first pass, so the order id text is written, as null, before any setOrderList
        // call.
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // 2 is the full-refresh bit and alone passes the mask of 3 in executeBindings().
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
        // Every variable id is refused; the order can only be set through setOrderList.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setOrderList(final ResponseOrderListV2Bean.DataBean.OrderListBean orderList) {
        // A null order is accepted; the next pass then passes null as the order id.
        this.orderList = orderList;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        // Only schedules a pass; the order id text changes when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a bit set by a concurrent
            // setOrderList for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String orderId = null;
        final ResponseOrderListV2Bean.DataBean.OrderListBean orderList = this.orderList;
        // With flags 1 or 2 the mask test is nonzero, but the id is read only when the order is
        // non-null.
        if ((3L & dirtyFlags) != 0L && orderList != null) {
            orderId = orderList.getOrderId();
        }
        if ((3L & dirtyFlags) != 0L) {
            // Written on every pass with a dirty bit, including with a null id when there is no
            // order.
            BindingAdapters.setText(this.tvOrderId, orderId);
        }
    }

    public static OrderGoodItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any root without this exact layout tag, or with no tag, reaches the exception.
        if ("layout/order_good_item_0".equals(view.getTag())) {
            return new OrderGoodItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
