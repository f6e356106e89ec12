/*
 * Confirm-order screen. It takes a RequestOrderPreviewBean from the intent, asks the server for a
 * preview, and shows the address, postage, rebate, agent title and goods list. The user can switch
 * between express delivery and in-store pickup, pick an address (request code 10001, which
 * triggers a fresh preview) and submit. Submitting creates the order and opens
 * PayCheckstandActivity with the preview's price. State shared across these steps: previewRequest
 * is the input and gets the chosen address id written into it; orderPreview holds the last good
 * response and acts as the readiness check for submit; addressId is -1 while no address is known.
 * The back arrow and the back key both go through a confirm-exit dialog.
 */
package com.fentefen.mall.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fentefen.mall.ConfirmOrderActions;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.ShoppingConfirmOrderActivityBinding;
import com.fentefen.mall.ShoppingConfirmOrderGoodsItemBinding;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.base.Base4RecycleView.BaseItemHolder;
import com.fentefen.mall.base.Base4RecycleView.BaseItemView;
import com.fentefen.mall.base.Base4RecycleView.BaseRecycleAdapter;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.activity.AddressListActivity;
import com.fentefen.mall.me.ui.activity.MineCouponsActivity;
import com.fentefen.mall.network.bean.RequestMakeOrderBean;
import com.fentefen.mall.network.bean.RequestOrderPreviewBean;
import com.fentefen.mall.network.bean.ResponseAddressListBean;
import com.fentefen.mall.network.bean.ResponseMakeOrderBean;
import com.fentefen.mall.network.bean.ResponseOrderPreviewBean;
import com.fentefen.mall.pay.PayCheckstandActivity;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.HighlightTextUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 确认订单界面
 */

public class ShoppingConfirmOrderActivity extends BaseActivity<ShoppingConfirmOrderActivityBinding> implements ConfirmOrderActions {

    private Context context;
    private boolean expressDelivery = true; //true表示快递送货

    /**
     * -1 means no address is known. It is set from the preview response or from the address picker
     * result. While it is -1, toSubmitOrder only shows a toast, and setDeliveryMode shows the
     * add-address row instead of the address block.
     */
    private int addressId = -1;

    /**
     * Read from the "extra_data" extra and sent as it is to previewOrder. Its goods list later
     * supplies the skuId and amount values for makeOrder, and onActivityResult writes the chosen
     * address id into it.
     */
    private RequestOrderPreviewBean previewRequest;
    /**
     * Null until a preview with rc 0 arrives. toSubmitOrder reloads the preview while it is null
     * and takes the checkout price from it.
     */
    private ResponseOrderPreviewBean orderPreview;

    /**
     * Replaced by each successful preview. The adapter reads this field at bind time, and a null
     * list counts as zero items.
     */
    private List<ResponseOrderPreviewBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    private ResponseAddressListBean.DataBean.AddressesBean selectedAddress;
    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.trackPage(PageNames.CONFIRM_ORDER);
    }
    /**
     * The preview request travels as an extra and is read back with getSerializableExtra, so the
     * bean has to be Serializable.
     */
    public static void start(Context context,RequestOrderPreviewBean requestOrderPreviewBean,String source){
        Intent intent = new Intent(context,ShoppingConfirmOrderActivity.class);
        intent.putExtra("source",source);
        intent.putExtra("extra_data",requestOrderPreviewBean);
        context.startActivity(intent);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.shopping_confirm_order_activity;
    }


    @Override
    protected void initView() {

        // The window pans instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registers this screen with AppUtils. The pay-success screen later calls
        // AppUtils.finishAllActivities.
        AppUtils.addActivity(this);

        // Hands this activity to the layout as its ConfirmOrderActions. That is how the public to*
        // methods, which each take the clicked View, receive their clicks.
        binding.setActivityShopCart(this);
        context = this;
        try {
            // A missing extra makes previewRequest null, and toString then throws. The exception
            // is logged, and loading still goes ahead with whatever previewRequest holds.
            previewRequest = (RequestOrderPreviewBean) getIntent().getSerializableExtra("extra_data");
            Log.e("ii", previewRequest.toString());
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        loadOrderPreview();

        // The toolbar arrow uses the same exit dialog as the back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    private void loadOrderPreview() {

        MallApi.previewOrder(previewRequest, bindLifecycle(), new RequestCallback<ResponseOrderPreviewBean>() {
            // A new callback object is created on every loadOrderPreview, so this field only holds
            // the address from that one response.
            private ResponseOrderPreviewBean.DataBean.AddressBean address;

            @Override
            public void onSubscribe(Disposable disposable) {
                // The loading state lasts until onSuccess calls showContent or onError calls
                // showError.
                binding.progressLayout.showLoading();
            }

            @Override
            public void onSuccess(ResponseOrderPreviewBean responseOrderPreviewBean) {
                try {

                    binding.progressLayout.showContent();
                    // containerLayout is hidden on every answer, including responses with a
                    // non-zero rc.
                    binding.containerLayout.setVisibility(View.GONE);
                    if (responseOrderPreviewBean != null && responseOrderPreviewBean.getRc() == 0) {
                        ResponseOrderPreviewBean.DataBean dataBean = responseOrderPreviewBean.getData();
                        goodsList = dataBean.getGoodsList();
                        orderPreview = responseOrderPreviewBean;

                        address = dataBean.getAddress();
                        // If the address is missing or has an empty id, the add-address row is
                        // shown. addressId is not reset in that case, so a value picked earlier is
                        // kept.
                        if (address == null || TextUtils.isEmpty(address.getId())) {
                            binding.addressRow.setVisibility(View.VISIBLE);
                            binding.addressLayout.setVisibility(View.GONE);
                        } else {
                            binding.addressRow.setVisibility(View.GONE);
                            binding.addressLayout.setVisibility(View.VISIBLE);
                            binding.orderOwner.setText(address.getName() + "  " + address.getPhone());
                            binding.orderAddress.setText(address.getProvince()
                                    + address.getCity()
                                    + address.getArea()
                                    + address.getAddress());
                            // A non-numeric id throws NumberFormatException. The catch below logs
                            // it, and postage, rebate and the goods list are then not filled.
                            addressId = Integer.parseInt(address.getId());
                        }

                        // The postage texts are changed only when the fee is non-empty. Otherwise
                        // they keep their previous or default text.
                        if (!TextUtils.isEmpty(dataBean.getPostageFee())) {
                            binding.postPrice.setText(getString(R.string.shopping_postage_fee, dataBean.getPostageFee()));
                            binding.postPriceContains.setText(getString(R.string.shopping_postage_fee_contains, dataBean.getPostageFee()));
                        }

                        // The plain tip text is set first and then replaced with a highlighted
                        // version made of header, amount plus the yuan unit, and footer. For
                        // example, a rebate of "5" becomes header + "5" + yuan + footer, with "5"
                        // and the unit in colorAccent.
                        if (!TextUtils.isEmpty(dataBean.getSumRebate())) {
                            binding.tip.setVisibility(View.VISIBLE);
                            binding.tip.setText(getString(R.string.confirm_order_tip, dataBean.getSumRebate()));
                            HighlightTextUtils.setTextWithHighlight(binding.tip,
                                    getString(R.string.rebate_money_header),
                                    dataBean.getSumRebate() + getString(R.string.yuan),
                                    getString(R.string.rebate_money_footer),
                                    getResources().getColor(R.color.colorAccent));

                            binding.sumRebate.setText(getString(R.string.rebate_money, dataBean.getSumRebate()));
                        } else {
                            binding.tip.setVisibility(View.GONE);
                            binding.sumRebate.setVisibility(View.GONE);
                        }
                        // The agent title replaces the store name only when it is non-empty. The
                        // unbraced if covers just the next line.
                        if (dataBean.getAgentInfo() != null) {
                            String isAgent = dataBean.getAgentInfo().getAgentTitle();
                            if(!TextUtils.isEmpty(isAgent))
                            binding.sisterStoreName.setText(isAgent);
                        }
                        // Passes the whole DataBean to the layout for any fields bound there
                        // directly.
                        binding.setOrderData(dataBean);

                        // A new adapter is set on each successful load, so the list redraws from
                        // the goodsList that was just replaced.
                        initGoodsList();

                    } else {
                        // This branch also runs for a null response. getMsg then throws, the
                        // exception is logged, and no toast appears.
                        ToastUtils.show(responseOrderPreviewBean.getMsg());
                    }

                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String error) {
                // The retry button calls loadOrderPreview again with the same previewRequest.
                binding.progressLayout.showError(R.drawable.common_page_error_bg, null,
                        getString(R.string.common_page_error_text), getString(R.string.common_page_loading_retry),
                        getResources().getDrawable(R.drawable.common_retry_btn_bg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadOrderPreview();
                            }
                        });
            }
        });
    }

    private void initGoodsList() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the list take the height of its items.
        manager.setAutoMeasureEnabled(true);
        binding.goodsList.setLayoutManager(manager);
        binding.goodsList.setAdapter(new GoodsListAdapter());
        // Visibility follows the goods count in the request, not in the response. A request with
        // no goods hides the list.
        if(previewRequest.getGoods().size()!=0){
            binding.goodsList.setVisibility(View.VISIBLE);
        }else {
            binding.goodsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void toExpress(View view) {
        expressDelivery = true;
        // Express mode: the express label turns red and the door label grey; address views become
        // visible and store views are hidden.
        setDeliveryMode(getResources().getColor(R.color.red), getResources().getColor(R.color.text3),
                View.VISIBLE, View.GONE);
    }

    @Override
    public void toDoor(View view) {
        expressDelivery = false;
        setDeliveryMode(getResources().getColor(R.color.text3), getResources().getColor(R.color.red),
                View.GONE, View.VISIBLE);
    }

    @Override
    public void toChooseAddress(View view) {
        // Request code 10001 is the value onActivityResult checks for.
        AddressListActivity.startForResult(this, "ShoppingConfirmOrderActivity", 10001);
    }

    @Override
    public void toChooseStore(View view) {
        // Opened with startActivity, so no result comes back to onActivityResult.
        ShoppingChooseStoreActivity.start(context,"ShoppingConfirmOrderActivity");
    }

    @Override
    public void toChooseDiscounts(View view) {
        // Also opened without a result, so the chosen coupon does not reach this screen.
        MineCouponsActivity.startCoupons(context,"ShoppingConfirmOrderActivity");
    }

    @Override
    public void toSubmitOrder(View view) {
        // Submitting before a preview has loaded only starts the preview again, because the
        // checkout price comes from orderPreview.
        if (orderPreview == null) {
            loadOrderPreview();
            return;
        }
        if (-1 != addressId) {
            // Fields sent in order: addressId, delivery type (1 for express, 2 for pickup, so
            // expressDelivery false sends 2), 0, the leave-message text, "" and the converted
            // goods.
            MallApi.makeOrder(new RequestMakeOrderBean(addressId, expressDelivery ? 1 : 2, 0, binding.etLeaveMessage.getText().toString(), "",
                    convertGoods(previewRequest.getGoods())), bindLifecycle(), new RequestCallback<ResponseMakeOrderBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Both onSuccess and onError hide this loading state again.
                    showSubmitLoading();
                }

                @Override
                public void onSuccess(ResponseMakeOrderBean responseMakeOrderBean) {
                    // Checkout opens only when rc is 0 and an order id is present. The price
                    // passed along is the preview's price, not a value from this response.
                    if (responseMakeOrderBean != null && responseMakeOrderBean.getRc() == 0 && !TextUtils.isEmpty(responseMakeOrderBean.getData().getOrderId())) {
                        PayCheckstandActivity.start(context, responseMakeOrderBean.getData().getOrderId(),
                                orderPreview.getData().getPrice(),"ShoppingConfirmOrderActivity");
                    } else if (responseMakeOrderBean != null) {
                        ToastUtils.show(responseMakeOrderBean.getMsg());
                    }
                    hideSubmitLoading();
                }

                @Override
                public void onError(String error) {
                    hideSubmitLoading();
                }
            });
        } else {
            ToastUtils.show(R.string.address_empty);
        }
    }

    /**
     * Copies only amount and skuId, keeping the order of the list. For example, two preview goods
     * become two make-order goods, and an empty list gives an empty list.
     */
    private List<RequestMakeOrderBean.GoodsBean> convertGoods(List<RequestOrderPreviewBean.GoodsBean> tempGoods) {
        List<RequestMakeOrderBean.GoodsBean> goodsList = new ArrayList<>();
        for (RequestOrderPreviewBean.GoodsBean bean : tempGoods
                ) {
            RequestMakeOrderBean.GoodsBean goodsBean = new RequestMakeOrderBean.GoodsBean();
            goodsBean.setAmount(bean.getAmount());
            goodsBean.setSkuId(bean.getSkuId());
            goodsList.add(goodsBean);
        }
        return goodsList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址成功
        if(requestCode == resultCode && requestCode == 10001){
            try {
                selectedAddress = (ResponseAddressListBean.DataBean.AddressesBean) data.getSerializableExtra(String.valueOf(10001));
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
            if(selectedAddress != null) {
                binding.addressRow.setVisibility(View.GONE);
                binding.addressLayout.setVisibility(View.VISIBLE);
                binding.orderOwner.setText(selectedAddress.getRealname() + "  " + selectedAddress.getPhone());
                binding.orderAddress.setText(selectedAddress.getProvince()
                        + selectedAddress.getCity()
                        + selectedAddress.getArea()
                        + selectedAddress.getAddress());
                // The id here is already an int. It is copied into previewRequest, and a new
                // preview is then requested for the chosen address.
                addressId = selectedAddress.getId();
                previewRequest.setAddressId(addressId);
                loadOrderPreview();
            }
        }
    }

    /**
     * Switches the tab colors and the visible views between express delivery and in-store pickup.
     */
    private void setDeliveryMode(int expressDeliveryColor, int doorToDoorColor, int addressVisible, int storeMapVisible) {
        binding.expressLabel.setTextColor(expressDeliveryColor);
        binding.doorLabel.setTextColor(doorToDoorColor);
        binding.expressDivider.setVisibility(addressVisible);
        binding.doorDivider.setVisibility(storeMapVisible);
        // In express mode, the address block shows only when addressId is known, and otherwise the
        // add-address row shows. For example, express with addressId -1 gives the block GONE and
        // the row VISIBLE. In pickup mode, addressVisible is GONE, so both are hidden.
        binding.addressLayout.setVisibility(addressVisible == View.VISIBLE && addressId == -1 ? View.GONE : addressVisible);
        binding.addressRow.setVisibility(addressVisible == View.VISIBLE && addressId != -1 ? View.GONE : addressVisible);
        binding.storeLayout.setVisibility(storeMapVisible);
        binding.namePhoneLayout.setVisibility(storeMapVisible);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key closes the screen only after the dialog's leave
        // choice.
        showExitDialog();
    }

    private void showExitDialog() {
        // The left button (shopping_go_back) hides the keyboard, sets result 0 and finishes. The
        // right button (btn_think) does nothing here.
        DialogHelper.showConfirmDialog(context, R.string.shopping_order_back_press_notice, 0, R.string.shopping_go_back, R.string.btn_think,
                new ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        AppUtils.hideKeyboard(context,getWindow().getCurrentFocus());
                        ShoppingConfirmOrderActivity.this.setResult(0);
                        ShoppingConfirmOrderActivity.this.finish();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
    }

    /**
     * Reads the outer goodsList each time a row is bound. A new instance is set after each
     * successful preview.
     */
    private class GoodsListAdapter extends BaseRecycleAdapter {
        @Override
        public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsItemHolder(new GoodsItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(BaseItemHolder holder, int position) {
            ((GoodsItemView) holder.itemView).bindGoods(goodsList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list from the response counts as zero rows.
            return goodsList == null ? 0 : goodsList.size();
        }
    }

    private class GoodsItemHolder extends BaseItemHolder<GoodsItemView> {

        private GoodsItemHolder(GoodsItemView itemView) {
            super(itemView);
        }
    }

    /**
     * Each row inflates shopping_confirm_order_goods_item. bindGoods sets the item on the binding
     * and then writes the text fields directly.
     */
    private class GoodsItemView extends BaseItemView {

        @Override
        protected int getBindLayout() {
            return R.layout.shopping_confirm_order_goods_item;
        }

        @Override
        protected void init() {

        }

        @Override
        protected void bindData(Object o) {
            bindGoods((ResponseOrderPreviewBean.DataBean.GoodsListBean) o);

        }

        public GoodsItemView(Context context) {
            super(context);
        }

        protected void bindGoods(ResponseOrderPreviewBean.DataBean.GoodsListBean goods) {

            ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).setGoodsItem(goods);
            // An empty title sets "", so a reused row does not keep the text of an earlier item.
            if (!TextUtils.isEmpty(goods.getTitle())) {
                ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).titleText.setText(goods.getTitle());
            } else {
                ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).titleText.setText("");
            }

            // The spec line is hidden when there is no spec text.
            if (!TextUtils.isEmpty(goods.getSpecList())) {
                ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).goodType.setVisibility(View.VISIBLE);
                ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).goodType.setText(getString(R.string.good_type, goods.getSpecList()));
            } else {
                ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).goodType.setVisibility(View.GONE);
            }

            // An empty sale price clears the price text instead of leaving the old one.
            if (!TextUtils.isEmpty(goods.getSalePrice()))
                ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).priceText.setText(getString(R.string.good_money, goods.getSalePrice()));
            else
                ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).priceText.setText("");
            // The rebate text is written only when the rebate is non-empty.
            if (!TextUtils.isEmpty(goods.getRebate())) {
                ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).rebateText.setText(getString(R.string.rebate_money, goods.getRebate()));
            }

            ((ShoppingConfirmOrderGoodsItemBinding) mDataBinding).amountText.setText(getString(R.string.good_count
                    , String.valueOf(goods.getAmount())));

        }
    }
}
