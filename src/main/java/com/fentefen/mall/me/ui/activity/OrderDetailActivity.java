/*
 * Shows the detail screen for one order. initData reads the order id from the intent and calls
 * loadOrderDetail. A successful response is stored in the orderData, orderDetail and goodsList
 * fields and bound by bindOrderDetail. bindStatusActions then sets the status icon and the two
 * bottom buttons from the order status. Those buttons call the cancel, pay, remind, confirm,
 * delete, express or buy-again methods, and most of these call MallApi and close the screen on a
 * zero result code. A countdown for the payment deadline reloads the detail when it ends, and the
 * nested adapter draws one row per entry of goodsList.
 */
package com.fentefen.mall.me.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.H5UrlHelper;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineOrderDetailActivityBinding;
import com.fentefen.mall.MineOrderGoodDetailItemBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.base.Base4RecycleView.BaseItemHolder;
import com.fentefen.mall.base.Base4RecycleView.BaseItemView;
import com.fentefen.mall.base.Base4RecycleView.BaseRecycleAdapter;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.network.bean.RequestCancelOrderBean;
import com.fentefen.mall.network.bean.RequestDeleteOrderBean;
import com.fentefen.mall.network.bean.RequestNotifySendGoodsBean;
import com.fentefen.mall.network.bean.RequestOrderDetailBean;
import com.fentefen.mall.network.bean.RequestOrderPreviewBean;
import com.fentefen.mall.network.bean.RequestVerifyReceivedGoodsBean;
import com.fentefen.mall.network.bean.ResponseCancelOrderBean;
import com.fentefen.mall.network.bean.ResponseDeleteOrderBean;
import com.fentefen.mall.network.bean.ResponseNotifySendGoodsBean;
import com.fentefen.mall.network.bean.ResponseOrderDetailBean;
import com.fentefen.mall.network.bean.ResponseVerifyReceivedGoodsBean;
import com.fentefen.mall.pay.PayCheckstandActivity;
import com.fentefen.mall.shopping.activity.ShoppingConfirmOrderActivity;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.ClipboardUtils;
import com.fentefen.mall.utils.PayStatusUtils;
import com.fentefen.mall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 类描述：交易详情页
 */
public class OrderDetailActivity extends BaseActivity<MineOrderDetailActivityBinding> {
    /**
     * Order id from the launching intent; every load and retry requests this id.
     */
    private String orderId;
    /**
     * Replaced on each successful load, and read by the button handlers afterwards, so it is null
     * until the first load succeeds.
     */
    private ResponseOrderDetailBean.DataBean orderData;
    private ResponseOrderDetailBean.DataBean.OrderDetailBean orderDetail;
    /**
     * Goods of the last loaded order; the nested adapter reads this field directly, not a copy.
     */
    private List<ResponseOrderDetailBean.DataBean.OrderDetailBean.GoodsBean> goodsList;
    /**
     * Set only for status 0 orders; onDestroy cancels it so that onFinish cannot start a reload
     * after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Intent extra key written by start4 and read by initData.
     */
    private static String EXTRA_ORDER_ID = "ORDER_ID";
    /**
     * Built on the first after-sales click and kept, so later clicks reuse the same dialog.
     */
    private Dialog serviceDialog;
    /**
     * Same create-once pattern as serviceDialog, for the refund button of status 1.
     */
    private Dialog refundDialog;

    /**
     * Launches the screen for an order id; formActivity is stored under the "source" extra.
     */
    public static void start4(Context context, String orderId, String formActivity) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("source", formActivity);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_order_detail_activity;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        Log.e("orderId", orderId);
        // The page shows its loading state until the request's callback arrives.
        loadOrderDetail();
    }

    /**
     * Called after every successful load, so the listener is set again each time. The dialog's
     * right button copies the official service text to the clipboard, and its left button does
     * nothing.
     */
    private void bindServiceButton() {
        binding.tvAfterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the first click, the dialog is shown again only when it is hidden and the
                // activity is not finishing, so a closing activity gets no new window.
                if (serviceDialog == null) {
                    serviceDialog = DialogFactory.showCustomServiceDialog(OrderDetailActivity.this, getString(R.string.service_dialog_content),
                            getString(R.string.btn_sure), getString(R.string.btn_copy_wechat), new ConfirmListener() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    ClipboardUtils.copyToClipboard(OrderDetailActivity.this, "copy", getString(R.string.official_app_service));
                                }
                            });
                } else if (!serviceDialog.isShowing() && !OrderDetailActivity.this.isFinishing()) {
                    serviceDialog.show();
                }
            }
        });
    }

    /**
     * 查询订单详情
     */
    private void loadOrderDetail() {
        // Tied to the activity lifecycle through bindLifecycle(); onSubscribe switches the page to
        // its loading view.
        MallApi.orderDetail(new RequestOrderDetailBean(orderId), bindLifecycle(), new RequestCallback<ResponseOrderDetailBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                binding.progressLayout.showLoading();
            }

            @Override
            public void onSuccess(ResponseOrderDetailBean detailBean) {
                try {
                    // Content is shown before the result code is checked, so a rejected request
                    // leaves the page visible and adds a toast with the server message.
                    binding.progressLayout.showContent();
                    // A result code of 0 means success; any other code only shows getMsg().
                    if (detailBean != null && detailBean.getRc() == 0) {
                        bindOrderDetail(detailBean);
                    } else {
                        ToastUtils.show(detailBean.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions thrown while binding are logged and swallowed, leaving the
                    // content view showing.
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String e) {
                // The error page's retry button calls this method again, repeating the whole load
                // including the loading view.
                binding.progressLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
                        getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadOrderDetail();
                            }
                        });
            }
        });
    }

    private void bindOrderDetail(ResponseOrderDetailBean orderDetailBean) {
        // Assumes data and its order detail are present; a missing part throws inside onSuccess
        // and is logged there.
        orderData = orderDetailBean.getData();
        orderDetail = orderData.getOrderDetail();
        binding.setOrderDetail(orderDetail);
        goodsList = orderDetail.getGoods();
        // The store name is replaced only when agent info exists with a non-empty title; otherwise
        // the layout's text stays.
        if (orderData.getAgentInfo() != null) {
            if (!TextUtils.isEmpty(orderData.getAgentInfo().getAgentTitle())) {
                binding.tvStoreName.setText(orderData.getAgentInfo().getAgentTitle());
            }
        }

        // Each money field is formatted with R.string.good_money and set only when non-empty, so
        // empty values keep the previous text.
        if (!TextUtils.isEmpty(orderDetail.getGoodsPrice())) {
            binding.tvGoodsPrice.setText(getString(R.string.good_money, orderDetail.getGoodsPrice()));
        }
        if (!TextUtils.isEmpty(orderDetail.getPostageFee())) {
            binding.tvPostageFee.setText(getString(R.string.good_money, orderDetail.getPostageFee()));
        }
        if (!TextUtils.isEmpty(orderDetail.getPrice())) {
            binding.tvPrice.setText(getString(R.string.good_money, orderDetail.getPrice()));
        }
        // The remark is set only when it is present and not made up solely of digits. Otherwise the
        // view keeps its current text.
        if (orderDetail.getRemark() != null && !TextUtils.isDigitsOnly(orderDetail.getRemark())) {
            binding.tvOrderReceiverRemark.setText(orderDetail.getRemark());
        }


        // Re-wires both bottom buttons on every load, so a reload after the countdown picks up a
        // changed status.
        bindStatusActions();//设置状态
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvOrderDetail.setLayoutManager(layoutManager);
        // A new adapter is attached on each load; it reads goodsList, which was just replaced, so
        // the rows match this response.
        binding.rvOrderDetail.setAdapter(new GoodsAdapter());
        bindServiceButton();

    }

    /**
     * The first status text comes from PayStatusUtils for any status. tvDesc2 is hidden first, so
     * only status 0 shows the countdown text.
     */
    private void bindStatusActions() {
        //设置状态
        binding.tvDesc2.setVisibility(View.GONE);
        binding.tvDesc1.setText(PayStatusUtils.getPayStatusResId(orderDetail.getStatus()));
        switch (orderDetail.getStatus()) {
            // Status 0: starts the payment countdown, and the two buttons cancel the order or open
            // the checkout.
            case 0: {
                binding.tvDesc2.setVisibility(View.VISIBLE);
                startCountDown(orderDetail.getOutTimeSeconds());
                binding.ivStatus.setImageResource(R.drawable.mine_detail_icon_idaifukuan);
                binding.tvOrderDelete.setText(R.string.order_cancel);
                binding.tvOrderDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });
                binding.tvOrderBuy.setText(R.string.order_to_pay);
                binding.tvOrderBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payOrder();
                    }
                });
            }
            break;
            // Status 1: the left button opens the service dialog, and the right button asks the
            // server to remind the seller to send the goods.
            case 1: {
                binding.tvOrderDelete.setText(R.string.mine_apply_refund);
                binding.tvOrderDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (refundDialog == null) {
                            refundDialog = DialogFactory.showCustomServiceDialog(OrderDetailActivity.this, getString(R.string.service_dialog_content),
                                    getString(R.string.btn_sure), getString(R.string.btn_copy_wechat), new ConfirmListener() {
                                        @Override
                                        public void onLeftClick() {
                                        }

                                        @Override
                                        public void onRightClick() {
                                            ClipboardUtils.copyToClipboard(OrderDetailActivity.this, "copy", getString(R.string.official_app_service));
                                        }
                                    });
                        } else if (!refundDialog.isShowing() && !OrderDetailActivity.this.isFinishing()) {
                            refundDialog.show();
                        }
                    }
                });
                binding.tvOrderBuy.setText(R.string.order_notice_send);
                binding.tvOrderBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remindSendGoods();
                    }
                });
            }
            break;
            // Status 2: shows after-sales, and the buttons open the express info or confirm
            // receipt.
            case 2: {
                binding.tvAfterSales.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.mine_detail_icon_daishouhuo);
                binding.tvOrderDelete.setText(R.string.order_get_express);
                binding.tvOrderDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openExpress(orderDetail);
                    }
                });
                binding.tvOrderBuy.setText(R.string.order_sure_receive_good);
                binding.tvOrderBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceipt();
                    }
                });
            }
            break;
            // Status 3: shows after-sales, and the buttons delete the order or open the express
            // info. The right button also gets the left button's colour and background.
            case 3: {
                binding.ivStatus.setImageResource(R.drawable.mine_detail_icon_success);
                binding.tvAfterSales.setVisibility(View.VISIBLE);
                binding.tvOrderDelete.setText(R.string.order_delete);
                binding.tvOrderDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                binding.tvOrderBuy.setText(R.string.order_get_express);
                binding.tvOrderBuy.setTextColor(getResources().getColor(R.color.first_text_color));
                binding.tvOrderBuy.setBackgroundResource(R.drawable.mine_order_delete_bg);
                binding.tvOrderBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openExpress(orderDetail);
                    }
                });
            }
            break;
            // Any other status keeps the layout's button texts and only sets the delete and
            // buy-again actions.
            default:
                binding.tvOrderDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                binding.tvOrderBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyAgain();
                    }
                });
                break;
        }

    }

    /**
     * 未支付状态下剩余支付时间的倒计时，结束后刷新订单
     */
    private void startCountDown(int outTimeSeconds) {
        // Runs for the seconds the server reports, ticking about once a second. For example, 90
        // seconds gives a 90,000 ms timer.
        countDownTimer = new CountDownTimer(outTimeSeconds * 1000, 999) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast happens before the division, so 89,500 ms left shows as 89 seconds
                // formatted by AppUtils.formatDuration.
                binding.tvDesc2.setText(getString(R.string.count_down_text, AppUtils.formatDuration((int) millisUntilFinished / 1000)));
            }

            // The reload rebinds the screen; if the order is still status 0, a new timer starts
            // from the server's new remaining time.
            @Override
            public void onFinish() {
                //刷新订单数据
                loadOrderDetail();
            }
        }.start();

    }

    /**
     * With exactly one express record, its log page opens directly; with any other count, the
     * express list opens for the whole order.
     */
    private void openExpress(ResponseOrderDetailBean.DataBean.OrderDetailBean orderDetail) {
        if (orderDetail.getExpressCount() == 1) {
            openExpressWeb(orderDetail.getExpressId());
        } else {
            //展示快递列表
            ExpressListActivity.startExpressList(this, "OrderListFragment", orderDetail.getOrderId());
        }
    }

    /**
     * Asks H5UrlHelper for the tracking page URL of one express id; on error nothing happens.
     */
    private void openExpressWeb(final String expressId) {
        H5UrlHelper.requestExpressLog(this.bindLifecycle(), expressId, new RequestCallback() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onError(String e) {

            }

            @Override
            public void onSuccess(Object url) {
                // The callback is untyped, so the result is cast to the URL string before opening
                // it in WebViewActivity with the app name as title.
                openWebPage((String) url);
            }

            public void openWebPage(String url) {
                WebViewActivity.start(OrderDetailActivity.this, url, getString(R.string.app_name));
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // On result code 0 it toasts and closes the screen. Other codes only hide the loading
        // view, and a network error toasts the error text.
        MallApi.cancelOrder(new RequestCancelOrderBean(orderDetail.getOrderId()), bindLifecycle(), new RequestCallback<ResponseCancelOrderBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                OrderDetailActivity.this.showLoading();
            }

            @Override
            public void onSuccess(ResponseCancelOrderBean responseCancelOrderBean) {
                hideLoading();
                try {
                    if (responseCancelOrderBean != null && responseCancelOrderBean.getRc() == 0) {
                        ToastUtils.show(getString(R.string.cancel_success));
                        finish();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String e) {
                hideLoading();
                ToastUtils.show(e);
            }
        });
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        // Opens the checkout with the order id and total price as text, naming this screen as the
        // source.
        PayCheckstandActivity.start(this, orderDetail.getOrderId(), String.valueOf(orderDetail.getPrice()), "OrderDetailActivity");
    }

    /**
     * 提醒发货
     */
    private void remindSendGoods() {
        // The only feedback is a success toast on result code 0; errors and other codes are
        // silent.
        MallApi.notifySendGoods(new RequestNotifySendGoodsBean(orderDetail.getOrderId()), bindLifecycle(), new RequestCallback<ResponseNotifySendGoodsBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ResponseNotifySendGoodsBean responseNotifySendGoodsBean) {
                try {
                    if (responseNotifySendGoodsBean != null && responseNotifySendGoodsBean.getRc() == 0) {
                        ToastUtils.show(getString(R.string.notice_success));
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // On result code 0 it toasts and closes the screen; errors and other codes leave the
        // screen unchanged.
        MallApi.verifyReceivedGoods(new RequestVerifyReceivedGoodsBean(orderDetail.getOrderId()), bindLifecycle(), new RequestCallback<ResponseVerifyReceivedGoodsBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ResponseVerifyReceivedGoodsBean responseVerifyReceivedGoodsBean) {
                try {
                    if (responseVerifyReceivedGoodsBean != null && responseVerifyReceivedGoodsBean.getRc() == 0) {
                        ToastUtils.show("收货成功");
                        finish();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // On result code 0 it toasts and closes the screen; network errors toast a fixed failure
        // text, and other codes are silent.
        MallApi.deleteOrder(new RequestDeleteOrderBean(orderDetail.getOrderId()), bindLifecycle(), new RequestCallback<ResponseDeleteOrderBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ResponseDeleteOrderBean responseDeleteOrderBean) {
                try {
                    if (responseDeleteOrderBean != null && responseDeleteOrderBean.getRc() == 0) {
                        ToastUtils.show("删除成功");
                        finish();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String e) {
                ToastUtils.show("删除失败");
            }
        });
    }

    /**
     * 再次购买
     */
    private void buyAgain() {
        // Copies only the sku id and amount of each ordered item into a new preview request.
        List<RequestOrderPreviewBean.GoodsBean> goodsBeens = new ArrayList<>();
        for (int i = 0; i < orderDetail.getGoods().size(); i++) {
            RequestOrderPreviewBean.GoodsBean goodsBean = new RequestOrderPreviewBean.GoodsBean();
            goodsBean.setSkuId(orderDetail.getGoods().get(i).getSkuId());
            goodsBean.setAmount(orderDetail.getGoods().get(i).getAmount());
            goodsBeens.add(goodsBean);
        }
        // Stays 0 when reading the saved address throws, for example when no address is stored.
        int addressId = 0;
        try {
            addressId = UserManager.getInstance().getAddress().getId();
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        // Opens order confirmation as if launched from the cart screen.
        ShoppingConfirmOrderActivity.start(this, new RequestOrderPreviewBean(addressId, goodsBeens), "ShoppingCartFragment");
    }

    /**
     * Lists the goods of goodsList, one GoodsItemView per row.
     */
    class GoodsAdapter extends BaseRecycleAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindGoodsHolder((GoodsViewHolder) viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return createGoodsHolder(parent, type);
        }

        public GoodsViewHolder createGoodsHolder(ViewGroup parent, int type) {
            return new GoodsViewHolder(new GoodsItemView(parent.getContext()));
        }

        public void bindGoodsHolder(GoodsViewHolder viewHolder, int position) {
            ((GoodsItemView) viewHolder.itemView).bindGoods(goodsList.get(position));
        }

        @Override
        public int getItemCount() {
            // Shows no rows while goodsList is null, before the first successful load.
            return goodsList == null ? 0 : goodsList.size();
        }
    }

    /**
     * Holder whose itemView is a GoodsItemView; bindGoodsHolder casts it back to call bindGoods.
     */
    class GoodsViewHolder extends BaseItemHolder<GoodsItemView> {
        public GoodsViewHolder(GoodsItemView itemView) {
            super(itemView);
        }
    }

    /**
     * One goods row inflated from R.layout.mine_order_good_detail_item, filled through its data
     * binding.
     */
    class GoodsItemView extends BaseItemView {

        @Override
        protected int getBindLayout() {
            return R.layout.mine_order_good_detail_item;
        }

        @Override
        protected void init() {

        }

        public GoodsItemView(Context context) {
            super(context);
        }

        @Override
        protected void bindData(Object data) {
            bindGoods((ResponseOrderDetailBean.DataBean.OrderDetailBean.GoodsBean) data);
        }


        /**
         * Joins the sku titles with commas, so ["Red", "XL"] becomes "Red,XL", formatted with
         * R.string.good_type. The view is hidden when the list is empty or the joined text is
         * empty.
         */
        protected void bindGoods(ResponseOrderDetailBean.DataBean.OrderDetailBean.GoodsBean goods) {

            ((MineOrderGoodDetailItemBinding) mDataBinding).setGoods(goods);
            if (goods.getSkuTitle().size() > 0) {
                StringBuffer sb=new StringBuffer();
                for (int i = 0; i < goods.getSkuTitle().size(); i++) {
                    // A comma follows every title except the last.
                    if(i!= goods.getSkuTitle().size() -1){
                        sb.append(goods.getSkuTitle().get(i)+",") ;
                    }else{
                        sb.append(goods.getSkuTitle().get(i));
                    }
                }
                ((MineOrderGoodDetailItemBinding) mDataBinding).tvGoodsType.setVisibility(TextUtils.isEmpty(sb)?View.GONE:View.VISIBLE);

                ((MineOrderGoodDetailItemBinding) mDataBinding).tvGoodsType.setText(getString(R.string.good_type, sb));
            }else{
                ((MineOrderGoodDetailItemBinding) mDataBinding).tvGoodsType.setVisibility(GONE);
            }

            ((MineOrderGoodDetailItemBinding) mDataBinding).tvAmount.setText(getString(R.string.good_count, String.valueOf(goods.getAmount())));
            // An empty unit price clears the view's text. An empty rebate hides its view instead.
            if (!TextUtils.isEmpty(goods.getSaleUnitPrice())) {
                ((MineOrderGoodDetailItemBinding) mDataBinding).tvSaleUnitPrice.setText(getString(R.string.good_money, goods.getSaleUnitPrice()));
            }else{
                ((MineOrderGoodDetailItemBinding) mDataBinding).tvSaleUnitPrice.setText("");
            }
            // The rebate view is shown with R.string.rebate_money only when a rebate is present;
            // otherwise it is hidden.
            if (!TextUtils.isEmpty(goods.getRebate())) {
                ((MineOrderGoodDetailItemBinding) mDataBinding).tvRebate.setVisibility(View.VISIBLE);
                ((MineOrderGoodDetailItemBinding) mDataBinding).tvRebate.setText(getString(R.string.rebate_money, goods.getRebate()));
            }else{
                ((MineOrderGoodDetailItemBinding) mDataBinding).tvRebate.setVisibility(GONE);
            }
        }


    }


    /**
     * Stops the countdown so its onFinish cannot reload a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
