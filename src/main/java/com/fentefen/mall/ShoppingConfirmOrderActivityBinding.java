/*
 * Binds the order confirmation screen. It keeps typed references to 38 mapped slots, including the
 * address, store, express, door and discount rows, the name and phone inputs, a goods list and the
 * price texts. Two variables drive it: setActivityShopCart supplies a ConfirmOrderActions handler
 * (dirty bit 1), and setOrderData supplies an order preview (dirty bit 2). executeBindings wraps
 * the handler in six cached listener objects, attaches them to seven clickable views, and copies
 * the order's price and sum sale price into two texts through BindingAdapters.setText. The
 * remaining views are exposed for callers to fill.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.network.bean.ResponseOrderPreviewBean;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class ShoppingConfirmOrderActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One cached listener per action. Each is created on the first pass that has a non-null
     * handler and is re-pointed with withModel on later passes, so the views keep the same
     * listener objects.
     */
    private ChooseStoreClickListener mActivityShopCartToChooseStoreAndroidViewViewOnClickListener;
    private ChooseDiscountsClickListener mActivityShopCartToChooseDiscountsAndroidViewViewOnClickListener;
    private ExpressClickListener mActivityShopCartToExpressAndroidViewViewOnClickListener;
    private SubmitOrderClickListener mActivityShopCartToSubmitOrderAndroidViewViewOnClickListener;
    private ChooseAddressClickListener mActivityShopCartToChooseAddressAndroidViewViewOnClickListener;
    private DoorClickListener mActivityShopCartToDoorAndroidViewViewOnClickListener;
    /**
     * Handler from setActivityShopCart. It is read during the binding pass, not when it is set.
     */
    private ConfirmOrderActions mActivityShopCart;
    private long mDirtyFlags;
    /**
     * Order preview from setOrderData. Only its price and sum sale price are read by this binding.
     */
    private ResponseOrderPreviewBean.DataBean mOrderData;
    public final RelativeLayout addressLayout;
    public final RelativeLayout addressRow;
    public final LinearLayout containerLayout;
    public final RecyclerView goodsList;
    public final TextView name1Label;
    public final RelativeLayout namePhoneLayout;
    public final LinearLayout ownerLayout;
    public final ProgressLinearLayout progressLayout;
    public final TextView storeName;
    public final RelativeLayout storeLayout;
    public final TextView submitButton;
    public final EditText etName;
    public final EditText etPhone;
    public final View expressDivider;
    private final LinearLayout rootLayout;
    private final LinearLayout expressRow;
    public final View doorDivider;
    private final LinearLayout doorRow;
    private final LinearLayout thirdRow;
    public final TextView discountsNum;
    private final LinearLayout discountsRow;
    public final TextView doorLabel;
    public final TextView expressLabel;
    public final TextView holderPhone;
    public final TextView holderStoreName;
    public final TextView holderTotal;
    public final EditText etLeaveMessage;
    public final TextView leaveMessageHolder;
    public final TextView orderAddress;
    public final TextView orderOwner;
    public final TextView postPrice;
    public final TextView postPriceContains;
    public final TextView price;
    public final TextView sisterStoreName;
    public final TextView sumRebate;
    public final TextView sumSalePrice;
    public final TextView tip;
    public final TextView total;

    static {
        // Slots 11 to 37 are found by id. Slots 0 to 10 are absent from this table, and the
        // constructor clears the tag on each of those views.
        sViewsWithIds.put(R.id.parent, 11);
        sViewsWithIds.put(R.id.ll_container, 12);
        sViewsWithIds.put(R.id.tv_express, 13);
        sViewsWithIds.put(R.id.view_express, 14);
        sViewsWithIds.put(R.id.tv_door, 15);
        sViewsWithIds.put(R.id.view_door, 16);
        sViewsWithIds.put(R.id.ll_owner, 17);
        sViewsWithIds.put(R.id.tv_order_owner, 18);
        sViewsWithIds.put(R.id.tv_order_address, 19);
        sViewsWithIds.put(R.id.tv_store_name, 20);
        sViewsWithIds.put(R.id.tv_holder_store_name, 21);
        sViewsWithIds.put(R.id.rl_input_name_phone, 22);
        sViewsWithIds.put(R.id.name1, 23);
        sViewsWithIds.put(R.id.et_name, 24);
        sViewsWithIds.put(R.id.holder_phone, 25);
        sViewsWithIds.put(R.id.et_phone, 26);
        sViewsWithIds.put(R.id.tv_sister_store_name, 27);
        sViewsWithIds.put(R.id.rv_goods_list, 28);
        sViewsWithIds.put(R.id.tv_leave_message_holder, 29);
        sViewsWithIds.put(R.id.et_leave_message, 30);
        sViewsWithIds.put(R.id.tv_discounts_num, 31);
        sViewsWithIds.put(R.id.tv_post_price, 32);
        sViewsWithIds.put(R.id.tv_tip, 33);
        sViewsWithIds.put(R.id.tv_total, 34);
        sViewsWithIds.put(R.id.tv_holder_total, 35);
        sViewsWithIds.put(R.id.tv_sum_rebate, 36);
        sViewsWithIds.put(R.id.tv_post_price_contains, 37);
    }

    public ShoppingConfirmOrderActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 38 covers slots 0 through 37.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        // Slot 5 and slot 4 (addressRow) get the same choose-address listener in executeBindings().
        this.addressLayout = (RelativeLayout) bindings[5];
        this.addressLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[12];
        this.ownerLayout = (LinearLayout) bindings[17];
        this.storeLayout = (RelativeLayout) bindings[6];
        this.storeLayout.setTag(null);
        // The root takes slot 0. Rows in slots 1, 2, 3 and 7 follow the same pattern: cast, store
        // in a field, clear the tag.
        LinearLayout _boundView = (LinearLayout) bindings[0];
        this.rootLayout = _boundView;
        _boundView.setTag(null);
        LinearLayout _boundView2 = (LinearLayout) bindings[1];
        this.expressRow = _boundView2;
        _boundView2.setTag(null);
        LinearLayout _boundView3 = (LinearLayout) bindings[2];
        this.doorRow = _boundView3;
        _boundView3.setTag(null);
        LinearLayout _boundView4 = (LinearLayout) bindings[3];
        this.thirdRow = _boundView4;
        _boundView4.setTag(null);
        LinearLayout _boundView5 = (LinearLayout) bindings[7];
        this.discountsRow = _boundView5;
        _boundView5.setTag(null);
        this.name1Label = (TextView) bindings[23];
        this.progressLayout = (ProgressLinearLayout) bindings[11];
        this.addressRow = (RelativeLayout) bindings[4];
        this.addressRow.setTag(null);
        this.namePhoneLayout = (RelativeLayout) bindings[22];
        this.goodsList = (RecyclerView) bindings[28];
        this.submitButton = (TextView) bindings[10];
        this.submitButton.setTag(null);
        this.price = (TextView) bindings[9];
        this.price.setTag(null);
        this.doorLabel = (TextView) bindings[15];
        this.expressLabel = (TextView) bindings[13];
        this.holderStoreName = (TextView) bindings[21];
        this.holderTotal = (TextView) bindings[35];
        this.leaveMessageHolder = (TextView) bindings[29];
        this.orderAddress = (TextView) bindings[19];
        this.orderOwner = (TextView) bindings[18];
        this.postPrice = (TextView) bindings[32];
        this.sisterStoreName = (TextView) bindings[27];
        this.storeName = (TextView) bindings[20];
        this.sumRebate = (TextView) bindings[36];
        this.tip = (TextView) bindings[33];
        this.total = (TextView) bindings[34];
        this.holderPhone = (TextView) bindings[25];
        this.discountsNum = (TextView) bindings[31];
        this.etName = (EditText) bindings[24];
        this.etLeaveMessage = (EditText) bindings[30];
        this.etPhone = (EditText) bindings[26];
        this.postPriceContains = (TextView) bindings[37];
        this.sumSalePrice = (TextView) bindings[8];
        this.sumSalePrice.setTag(null);
        this.doorDivider = (View) bindings[16];
        this.expressDivider = (View) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means rebind everything. executeBindings() tests mask 5 (bits 1 and 4) for listeners and
            // mask 6 (bits 2 and 4) for prices.
            this.mDirtyFlags = 4L;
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

    /**
     * Stores the order preview, sets bit 2, notifies property id 1 and asks for a rebind. The
     * price texts change only when executeBindings runs.
     */
    public void setOrderData(ResponseOrderPreviewBean.DataBean OrderData) {
        this.mOrderData = OrderData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Sets bit 1 and notifies property id 2. Passing null still sets bit 1, so the next pass
     * attaches null listeners to all seven clickable views.
     */
    public void setActivityShopCart(ConfirmOrderActions ActivityShopCart) {
        this.mActivityShopCart = ActivityShopCart;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Flag 1: the click handler changed, flag 2: the order data changed.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String orderPrice;
        String orderSumSalePrice;
        // Reading and clearing under one lock means a setter running during executeBindings() is either seen now
        // or keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so the rest of the pass works with one value for
        // each variable.
        ConfirmOrderActions activityShopCart = this.mActivityShopCart;
        ResponseOrderPreviewBean.DataBean orderData = this.mOrderData;
        ChooseStoreClickListener activityShopCartToChooseStoreAndroidViewViewOnClickListener = null;
        ChooseDiscountsClickListener activityShopCartToChooseDiscountsAndroidViewViewOnClickListener = null;
        ExpressClickListener activityShopCartToExpressAndroidViewViewOnClickListener = null;
        SubmitOrderClickListener activityShopCartToSubmitOrderAndroidViewViewOnClickListener = null;
        ChooseAddressClickListener activityShopCartToChooseAddressAndroidViewViewOnClickListener = null;
        DoorClickListener activityShopCartToDoorAndroidViewViewOnClickListener = null;
        // Mask 5 means bit 1 (handler set) or bit 4 (full rebind). Example: after the constructor
        // the flags are 4, 4 & 5 = 4, so listeners are built if a handler is present. After only
        // setOrderData the flags are 2, 2 & 5 = 0, and listener work is skipped.
        if ((5 & dirtyFlags) != 0 && activityShopCart != null) {
            if (this.mActivityShopCartToChooseStoreAndroidViewViewOnClickListener == null) {
                activityShopCartToChooseStoreAndroidViewViewOnClickListener = new ChooseStoreClickListener();
                this.mActivityShopCartToChooseStoreAndroidViewViewOnClickListener = activityShopCartToChooseStoreAndroidViewViewOnClickListener;
            } else {
                activityShopCartToChooseStoreAndroidViewViewOnClickListener = this.mActivityShopCartToChooseStoreAndroidViewViewOnClickListener;
            }
            // withModel returns the same object for a non-null handler, so the cached field and
            // the local refer to one listener.
            ChooseStoreClickListener activityShopCartToChooseStoreAndroidViewViewOnClickListener2 = activityShopCartToChooseStoreAndroidViewViewOnClickListener.withModel(activityShopCart);
            if (this.mActivityShopCartToChooseDiscountsAndroidViewViewOnClickListener == null) {
                activityShopCartToChooseDiscountsAndroidViewViewOnClickListener = new ChooseDiscountsClickListener();
                this.mActivityShopCartToChooseDiscountsAndroidViewViewOnClickListener = activityShopCartToChooseDiscountsAndroidViewViewOnClickListener;
            } else {
                activityShopCartToChooseDiscountsAndroidViewViewOnClickListener = this.mActivityShopCartToChooseDiscountsAndroidViewViewOnClickListener;
            }
            ChooseDiscountsClickListener activityShopCartToChooseDiscountsAndroidViewViewOnClickListener2 = activityShopCartToChooseDiscountsAndroidViewViewOnClickListener.withModel(activityShopCart);
            if (this.mActivityShopCartToExpressAndroidViewViewOnClickListener == null) {
                activityShopCartToExpressAndroidViewViewOnClickListener = new ExpressClickListener();
                this.mActivityShopCartToExpressAndroidViewViewOnClickListener = activityShopCartToExpressAndroidViewViewOnClickListener;
            } else {
                activityShopCartToExpressAndroidViewViewOnClickListener = this.mActivityShopCartToExpressAndroidViewViewOnClickListener;
            }
            ExpressClickListener activityShopCartToExpressAndroidViewViewOnClickListener2 = activityShopCartToExpressAndroidViewViewOnClickListener.withModel(activityShopCart);
            if (this.mActivityShopCartToSubmitOrderAndroidViewViewOnClickListener == null) {
                activityShopCartToSubmitOrderAndroidViewViewOnClickListener = new SubmitOrderClickListener();
                this.mActivityShopCartToSubmitOrderAndroidViewViewOnClickListener = activityShopCartToSubmitOrderAndroidViewViewOnClickListener;
            } else {
                activityShopCartToSubmitOrderAndroidViewViewOnClickListener = this.mActivityShopCartToSubmitOrderAndroidViewViewOnClickListener;
            }
            SubmitOrderClickListener activityShopCartToSubmitOrderAndroidViewViewOnClickListener2 = activityShopCartToSubmitOrderAndroidViewViewOnClickListener.withModel(activityShopCart);
            if (this.mActivityShopCartToChooseAddressAndroidViewViewOnClickListener == null) {
                activityShopCartToChooseAddressAndroidViewViewOnClickListener = new ChooseAddressClickListener();
                this.mActivityShopCartToChooseAddressAndroidViewViewOnClickListener = activityShopCartToChooseAddressAndroidViewViewOnClickListener;
            } else {
                activityShopCartToChooseAddressAndroidViewViewOnClickListener = this.mActivityShopCartToChooseAddressAndroidViewViewOnClickListener;
            }
            ChooseAddressClickListener activityShopCartToChooseAddressAndroidViewViewOnClickListener2 = activityShopCartToChooseAddressAndroidViewViewOnClickListener.withModel(activityShopCart);
            if (this.mActivityShopCartToDoorAndroidViewViewOnClickListener == null) {
                activityShopCartToDoorAndroidViewViewOnClickListener = new DoorClickListener();
                this.mActivityShopCartToDoorAndroidViewViewOnClickListener = activityShopCartToDoorAndroidViewViewOnClickListener;
            } else {
                activityShopCartToDoorAndroidViewViewOnClickListener = this.mActivityShopCartToDoorAndroidViewViewOnClickListener;
            }
            activityShopCartToDoorAndroidViewViewOnClickListener = activityShopCartToDoorAndroidViewViewOnClickListener.withModel(activityShopCart);
            // The re-pointed listeners are copied back into the names used below, so the attach
            // step reads one set of variables whether or not this block ran.
            activityShopCartToChooseAddressAndroidViewViewOnClickListener = activityShopCartToChooseAddressAndroidViewViewOnClickListener2;
            activityShopCartToSubmitOrderAndroidViewViewOnClickListener = activityShopCartToSubmitOrderAndroidViewViewOnClickListener2;
            activityShopCartToExpressAndroidViewViewOnClickListener = activityShopCartToExpressAndroidViewViewOnClickListener2;
            activityShopCartToChooseDiscountsAndroidViewViewOnClickListener = activityShopCartToChooseDiscountsAndroidViewViewOnClickListener2;
            activityShopCartToChooseStoreAndroidViewViewOnClickListener = activityShopCartToChooseStoreAndroidViewViewOnClickListener2;
        }
        // Mask 6 means bit 2 (order data set) or bit 4. With no order data, both strings stay null
        // and BindingAdapters.setText receives null.
        if ((6 & dirtyFlags) != 0 && orderData != null) {
            orderPrice = orderData.getPrice();
            orderSumSalePrice = orderData.getSumSalePrice();
        } else {
            orderSumSalePrice = null;
            orderPrice = null;
        }
        // Listeners are attached whenever mask 5 matches, even when they are null, so no view
        // keeps a listener that still points at an earlier handler.
        if ((5 & dirtyFlags) != 0) {
            this.addressLayout.setOnClickListener(activityShopCartToChooseAddressAndroidViewViewOnClickListener);
            this.storeLayout.setOnClickListener(activityShopCartToChooseStoreAndroidViewViewOnClickListener);
            this.expressRow.setOnClickListener(activityShopCartToExpressAndroidViewViewOnClickListener);
            this.doorRow.setOnClickListener(activityShopCartToDoorAndroidViewViewOnClickListener);
            this.discountsRow.setOnClickListener(activityShopCartToChooseDiscountsAndroidViewViewOnClickListener);
            this.addressRow.setOnClickListener(activityShopCartToChooseAddressAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(activityShopCartToSubmitOrderAndroidViewViewOnClickListener);
        }
        // Example: flags of 2 from setOrderData alone give 2 & 6 = 2, so only the two price texts
        // are rewritten and the listener block above was skipped.
        if ((6 & dirtyFlags) != 0) {
            BindingAdapters.setText(this.sumSalePrice, orderSumSalePrice);
            BindingAdapters.setText(this.price, orderPrice);
        }
    }

    /**
     * The root must carry exactly this layout tag. A null or different tag throws, and the message
     * shows the tag that was found.
     */
    public static ShoppingConfirmOrderActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/shopping_confirm_order_activity_0".equals(view.getTag())) {
            return new ShoppingConfirmOrderActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Each of the six listener classes has this shape: withModel stores the handler and returns
     * null for a null handler, and onClick forwards the clicked view to one ConfirmOrderActions
     * method.
     */
    public static class ChooseStoreClickListener implements View.OnClickListener {
        private ConfirmOrderActions value;

        public ChooseStoreClickListener withModel(ConfirmOrderActions value) {
            this.value = value;
            // Returning null for a null handler lets the caller attach no listener, rather than
            // one with nothing to call.
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.toChooseStore(arg0);
        }
    }

    /**
     * Forwards clicks on the discounts row to toChooseDiscounts.
     */
    public static class ChooseDiscountsClickListener implements View.OnClickListener {
        private ConfirmOrderActions value;

        public ChooseDiscountsClickListener withModel(ConfirmOrderActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.toChooseDiscounts(arg0);
        }
    }

    /**
     * Forwards clicks on the express row to toExpress.
     */
    public static class ExpressClickListener implements View.OnClickListener {
        private ConfirmOrderActions value;

        public ExpressClickListener withModel(ConfirmOrderActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.toExpress(arg0);
        }
    }

    /**
     * Forwards clicks on the submit button to toSubmitOrder.
     */
    public static class SubmitOrderClickListener implements View.OnClickListener {
        private ConfirmOrderActions value;

        public SubmitOrderClickListener withModel(ConfirmOrderActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.toSubmitOrder(arg0);
        }
    }

    /**
     * Shared by both address views; forwards their clicks to toChooseAddress.
     */
    public static class ChooseAddressClickListener implements View.OnClickListener {
        private ConfirmOrderActions value;

        public ChooseAddressClickListener withModel(ConfirmOrderActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.toChooseAddress(arg0);
        }
    }

    public static class DoorClickListener implements View.OnClickListener {
        private ConfirmOrderActions value;

        public DoorClickListener withModel(ConfirmOrderActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.value.toDoor(arg0);
        }
    }
}
