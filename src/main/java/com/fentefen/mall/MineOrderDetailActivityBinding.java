/*
 * Binds the order detail screen's views to one order object. The constructor collects twenty views
 * from the inflated layout. setOrderDetail stores the order and schedules a rebind, and
 * executeBindings later copies the order id, creation time, receiver name, phone and a joined
 * address into five text views. One long of dirty bits, guarded by the object's lock, is shared by
 * the setter, markAllDirty and executeBindings: bit 1 marks a new order and bit 2 a full refresh.
 * The status icon, store name, prices and action texts are public fields, but nothing here writes
 * to them.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseOrderDetailBean;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

/**
 * Instances come from the constructor or from bind(), which first checks the root's layout tag.
 */
public class MineOrderDetailActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each registered view id to its slot in the array returned by mapBindings; the ids here
     * fill slots 7 to 19, which hold views that executeBindings never writes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parent, 7);
        sViewsWithIds.put(R.id.tv_desc1, 8);
        sViewsWithIds.put(R.id.tv_desc2, 9);
        sViewsWithIds.put(R.id.iv_status, 10);
        sViewsWithIds.put(R.id.tv_store_name, 11);
        sViewsWithIds.put(R.id.rv_order_detail, 12);
        sViewsWithIds.put(R.id.tv_order_receiver_remark, 13);
        sViewsWithIds.put(R.id.tv_goods_price, 14);
        sViewsWithIds.put(R.id.tv_postage_fee, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_order_delete, 17);
        sViewsWithIds.put(R.id.tv_after_sales, 18);
        sViewsWithIds.put(R.id.tv_order_buy, 19);
    }

    public final ImageView ivStatus;
    public final ProgressLinearLayout progressLayout;
    public final RecyclerView rvOrderDetail;
    public final TextView tvAddress;
    public final TextView tvAfterSales;
    public final TextView tvCreateTime;
    public final TextView tvDesc1;
    public final TextView tvDesc2;
    public final TextView tvGoodsPrice;
    public final TextView tvName;
    public final TextView tvOrderBuy;
    public final TextView tvOrderDelete;
    public final TextView tvOrderId;
    public final TextView tvOrderReceiverRemark;
    public final TextView tvPhone;
    public final TextView tvPostageFee;
    public final TextView tvPrice;
    public final TextView tvStoreName;
    private final LinearLayout llAddressInfo;
    private final LinearLayout llOrderInfo;
    /**
     * The order last given to setOrderDetail, possibly null; only executeBindings reads it.
     */
    private ResponseOrderDetailBean.DataBean.OrderDetailBean orderDetail;
    /**
     * Bit 1 means the order changed and bit 2 means a full refresh was requested; 0 means no pass
     * is pending.
     */
    private long mDirtyFlags;

    public MineOrderDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This starts with every bit set, but the markAllDirty call at the end of the constructor
        // replaces it with 2.
        this.mDirtyFlags = -1L;
        // 20 is the slot count for indices 0 to 19; slots 0 to 6 are filled from the views'
        // binding tags, which the setTag(null) calls below clear once read.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivStatus = (ImageView) bindings[10];
        this.llOrderInfo = (LinearLayout) bindings[0];
        this.llOrderInfo.setTag(null);
        this.llAddressInfo = (LinearLayout) bindings[1];
        this.llAddressInfo.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.progressLayout = (ProgressLinearLayout) bindings[7];
        this.rvOrderDetail = (RecyclerView) bindings[12];
        this.tvAfterSales = (TextView) bindings[18];
        this.tvDesc1 = (TextView) bindings[8];
        this.tvDesc2 = (TextView) bindings[9];
        this.tvGoodsPrice = (TextView) bindings[14];
        this.tvOrderBuy = (TextView) bindings[19];
        this.tvCreateTime = (TextView) bindings[6];
        this.tvCreateTime.setTag(null);
        this.tvOrderDelete = (TextView) bindings[17];
        this.tvOrderId = (TextView) bindings[5];
        this.tvOrderId.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvOrderReceiverRemark = (TextView) bindings[13];
        this.tvPostageFee = (TextView) bindings[15];
        this.tvPrice = (TextView) bindings[16];
        this.tvStoreName = (TextView) bindings[11];
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Schedules a first pass, so the five text views get their values, nulls included, even if
        // setOrderDetail is never called.
        markAllDirty();
    }

    public static MineOrderDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, including one
        // with a null tag, reaches the exception.
        if ("layout/mine_order_detail_activity_0".equals(view.getTag())) {
            return new MineOrderDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void markAllDirty() {
        synchronized (this) {
            // Overwrites instead of ORing: 2 alone already passes the mask of 3 checked in executeBindings(), so
            // a pending bit 1 is still covered.
            this.mDirtyFlags = 2L;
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
            // True from construction until executeBindings() runs, and true again after any setter or
            // markAllDirty call.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the order can only be supplied through setOrderDetail.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so nothing
        // outside the setter can mark this binding dirty.
        return false;
    }

    public void setOrderDetail(ResponseOrderDetailBean.DataBean.OrderDetailBean orderDetail) {
        // A null order is accepted; executeBindings() then passes null for every text except the
        // address, which is empty.
        this.orderDetail = orderDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // This only schedules the update; the views change when executeBindings runs, not when
        // this method returns.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits under the same lock means a setOrderDetail that
            // arrives during a pass sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String address = null;
        String finalAddress = null;
        String province = null;
        String city = null;
        String area = null;
        String createTime = null;
        String name = null;
        String orderId = null;
        String phone = null;
        ResponseOrderDetailBean.DataBean.OrderDetailBean.AddressBean addressObj = null;
        // The field is read once into a local, so the whole pass works from one order even if the
        // field is replaced in the meantime.
        ResponseOrderDetailBean.DataBean.OrderDetailBean orderDetailBean = this.orderDetail;
        // Mask 3 accepts either bit: after a set the flags hold 1 and after markAllDirty they hold
        // 2, and both give a nonzero result.
        if ((3 & dirtyFlags) != 0L) {
            if (orderDetailBean != null) {
                addressObj = orderDetailBean.getAddress();
                createTime = orderDetailBean.getCreateTime();
                orderId = orderDetailBean.getOrderId();
            }
            // Without an address object, the name, the phone and every address part stay null.
            if (addressObj != null) {
                address = addressObj.getAddress();
                city = addressObj.getCity();
                area = addressObj.getArea();
                name = addressObj.getName();
                phone = addressObj.getPhone();
                province = addressObj.getProvince();
            }
            // full address shown as province, city, area and street joined together
            String s0 = (province == null ? "" : province) + (city == null ? "" : city);
            String s1 = s0 + (area == null ? "" : area);
            finalAddress = s1 + (address == null ? "" : address);
        }
        // Same mask as above, so the views are written only in a pass where the values were
        // computed; a pass with flags 0 leaves them as they are.
        if ((3 & dirtyFlags) != 0L) {
            // The address text always gets a non-null string here, while the time, id, name and
            // phone may be passed as null.
            BindingAdapters.setText(this.tvAddress, finalAddress);
            BindingAdapters.setText(this.tvCreateTime, createTime);
            BindingAdapters.setText(this.tvOrderId, orderId);
            BindingAdapters.setText(this.tvName, name);
            BindingAdapters.setText(this.tvPhone, phone);
        }
    }
}
