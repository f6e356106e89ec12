/*
 * Shows one tab of the user's order list: it pages orders of a fixed type from MallApi into a
 * loading recycler, and lets each row cancel, pay, remind shipping, confirm receipt, delete,
 * reorder or open tracking. A background HandlerThread ticks once a second. On each tick it
 * decrements every order's remaining seconds while holding the lock on the shared orders list, and
 * caches formatted countdown text. It then messages a second Handler that rewrites every countdown
 * TextView registered in countViews, finding each row through the position stored in the view's
 * tag. Rows register their countdown view while binding. A successful action either reloads the
 * list or removes the row through the CountChangeListener callback.
 */
package com.fentefen.mall.me.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentefen.mall.R;
import com.fentefen.mall.base.Base4RecycleView.BaseItemAdapter;
import com.fentefen.mall.base.Base4RecycleView.BaseItemHolder;
import com.fentefen.mall.base.Base4RecycleView.BaseItemView;
import com.fentefen.mall.base.BaseFragment2;
import com.fentefen.mall.H5UrlHelper;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineOrderGoodItemBinding;
import com.fentefen.mall.OrderGoodItemBinding;
import com.fentefen.mall.OrderListFragmentBinding;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.DeviceInfo2;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.CountChangeListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.me.ui.activity.ExpressListActivity;
import com.fentefen.mall.me.ui.activity.OrderDetailActivity;
import com.fentefen.mall.me.ui.activity.WebViewActivity;
import com.fentefen.mall.network.bean.RequestCancelOrderBean;
import com.fentefen.mall.network.bean.RequestDeleteOrderBean;
import com.fentefen.mall.network.bean.RequestNotifySendGoodsBean;
import com.fentefen.mall.network.bean.RequestOrderListBean;
import com.fentefen.mall.network.bean.RequestOrderPreviewBean;
import com.fentefen.mall.network.bean.RequestVerifyReceivedGoodsBean;
import com.fentefen.mall.network.bean.ResponseCancelOrderBean;
import com.fentefen.mall.network.bean.ResponseDeleteOrderBean;
import com.fentefen.mall.network.bean.ResponseNotifySendGoodsBean;
import com.fentefen.mall.network.bean.ResponseOrderListV2Bean;
import com.fentefen.mall.network.bean.ResponseVerifyReceivedGoodsBean;
import com.fentefen.mall.pay.PayCheckstandActivity;
import com.fentefen.mall.shopping.activity.ShoppingConfirmOrderActivity;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.HighlightTextUtils;
import com.fentefen.mall.utils.PayStatusUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.OneLoadingLayout;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment2<OrderListFragmentBinding> implements CountChangeListener {
    /**
     * Filter sent with every list request. It also picks the page name logged in onVisible and
     * onInvisible (0, 1, 2, 3 or 100) and, when 0, makes the countdown drop orders that time out.
     */
    private int orderType;

    /**
     * Each dialog field keeps the last dialog of its kind so that a tap while one is already
     * showing does not stack a second one.
     */
    private Dialog cancelDialog;
    private Dialog receiveDialog;
    private Dialog deleteDialog;
    /**
     * Shared by the UI thread and the countdown thread; the refresh in loadOrders and the
     * countdown pass both lock on this list before changing it.
     */
    private List<ResponseOrderListV2Bean.DataBean.OrderListBean> orders = new ArrayList<>();
    /**
     * Keyed by the TextView's hashCode, so a recycled row view replaces its own entry instead of
     * adding another; the view's tag carries the adapter position it currently shows.
     */
    private SparseArray<TextView> countViews = new SparseArray<>();//订单倒计时View集合

    /**
     * Created and started in initData and quit in onDestroy; countdownHandler runs its ticks on
     * this thread's looper.
     */
    private HandlerThread countdownThread;
    private CountdownHandler countdownHandler;

    /**
     * True from onLoadMore until that page's response or error is handled; onSuccess uses it to
     * append rather than replace.
     */
    private boolean loadingMore ;

    /**
     * One-based page index. onLoadMore increments it, showLoadError rolls it back, and onVisible
     * resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Stores the type under "extra_data", the key initData reads back, so the fragment must be
     * created through this factory.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_data",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_list_fragment;
    }

    @Override
    protected void initData() {
        // getArguments() is only non-null when the fragment came from newInstance.
        orderType = getArguments().getInt("extra_data");
        // The thread must be started before getLooper() is called, or there is no looper yet for
        // the handler.
        countdownThread = new HandlerThread(getClass().getName());
        countdownThread.start();
        countdownHandler = new CountdownHandler(countdownThread.getLooper());
        // Sends the first message 0. Each tick then re-sends itself after 1000 ms, so this one
        // call starts a loop that runs until onDestroy clears the queue.
        countdownHandler.obtainMessage(0).sendToTarget();
        loadOrders();
    }

    /**
     * Requests the current page and pageSize for orderType. The callback below either replaces the
     * list (first load or refresh) or appends a page (load-more), depending on loadingMore.
     */
    private void loadOrders() {
        MallApi.orderList(new RequestOrderListBean(orderType, page,pageSize), bindLifecycle(), new RequestCallback<ResponseOrderListV2Bean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(final ResponseOrderListV2Bean response) {
                try {
                    // Runs before the rc check, so the loading state is cleared even when the
                    // server returns an error code.
                    binding.progressLayout.showContent();
                    if (response != null && response.getRc() == 0) {
                        // loadingMore separates a first load or refresh from a load-more. A
                        // refresh replaces orders and rebuilds the recycler; a load-more appends
                        // the new page. A non-zero rc leaves a refresh as it is and fails a load-more.
                        if (!loadingMore){
                            // Locked so the countdown thread never walks the list while it is
                            // cleared and refilled.
                            synchronized (orders) {
                                orders.clear();
                                orders.addAll(response.getData().getOrderList());
                            }
                            // Re-initialises the recycler on every refresh, re-attaching the
                            // load-more listener and handing it the refreshed orders list.
                            initRecycler();
                        }else {
                            // Cleared before the page is applied, so a later refresh is not
                            // mistaken for a load-more.
                            loadingMore = false;
                            // An empty page marks the end. After the delay it calls addData(null),
                            // the same call showLoadError uses to end a load-more, shows a toast
                            // and turns load-more off.
                            if (response.getData().getOrderList().size() == 0){
                                // Both branches wait 1000 ms before touching the recycler, so the
                                // load-more footer stays on screen for at least that long.
                                binding.recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.recyclerView.addData(null);
                                        ToastUtils.show("没有更多了");
                                        binding.recyclerView.setLoadMoreEnabled(false);
                                    }
                                },1000);

                            }else{
                                binding.recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.recyclerView.addData(response.getData().getOrderList());
                                    }
                                },1000);
                            }
                        }

                    } else if (loadingMore) {
                        showLoadError();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    showLoadError();
                }
            }

            @Override
            public void onError(String errMsg) {
                // Only the order type is logged; the error message itself is not shown.
                Log.e("status ", String.valueOf(orderType));
                showLoadError();
            }
        });
    }

    /**
     * Rolls the page back so the next load-more asks for the same page again. For example, if page
     * 3 fails, page returns to 2, and the next onLoadMore moves it back to 3. Page 1 is never
     * lowered. With no orders loaded it shows a full-page error whose retry button reloads.
     * Otherwise it keeps the list, stops the refresh, ends the load-more, and shows a toast chosen
     * by whether the network is connected.
     */
    private void showLoadError() {
        if (page > 1) {
            page--;
        }
        loadingMore = false;
        if (orders.size() == 0){
            binding.progressLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
                    getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the loading state first, so the error page is replaced while
                            // the retry request runs.
                            binding.progressLayout.showLoading();
                            loadOrders();
                        }
                    });
        }else{
            binding.recyclerView.stopRefresh();
            binding.recyclerView.addData(null);
            ToastUtils.show(DeviceInfo2.isNetworkConnected(getActivity()) ? R.string.http_failed_toast : R.string.load_error_by_net);
        }
    }

    /**
     * Because matches always returns true, every row uses OrderViewHolder with the order_good_item
     * layout. The empty text and image cover a tab with no orders.
     */
    private void initRecycler() {
        binding.recyclerView.init(new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag is set before loadOrders, so onSuccess appends this page instead of
                // replacing the list.
                loadingMore = true;
                page++;
                binding.recyclerView.setLoadMoreEnabled(loadingMore);
                loadOrders();
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new OrderViewHolder(parent, R.layout.order_good_item, OrderListFragment.this);
            }

            @Override
            public boolean matches(int position, Object data) {
                return true;
            }
        });
        // Hands over the shared orders list itself, the same list the countdown thread updates.
        binding.recyclerView.setData(orders);
        binding.recyclerView.setEmptyText(R.string.mine_order_null);
        binding.recyclerView.setEmptyImage(R.drawable.mine_order_null);
    }

    /**
     * Called by a row after its order is deleted. count is the adapter position captured when the
     * row was bound, and because it is an int, remove drops the element at that index rather than
     * matching an object.
     */
    @Override
    public void onCountChanged(int count) {
        orders.remove(count);
        binding.recyclerView.setData(orders);
    }

    /**
     * Logs the page name for orderType when the tab is hidden. Types other than 0, 1, 2, 3 and 100
     * log nothing.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        switch (orderType) {
            case 0:
                StatisticsManager.logPage(PageNames.ORDER_DFK);
                break;
            case 1:
                StatisticsManager.logPage(PageNames.ORDER_DFH);
                break;
            case 2:
                StatisticsManager.logPage(PageNames.ORDER_DSH);
                break;
            case 3:
                StatisticsManager.logPage(PageNames.ORDER_DPJ);
                break;
            case 100:
                StatisticsManager.logPage(PageNames.ORDER_ALL);
                break;
        }
    }

    /**
     * Each time the tab becomes visible it starts again from page 1 and reloads, and then logs the
     * same page name as onInvisible.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        page = 1;
        loadOrders();
        switch (orderType) {
            case 0:
                StatisticsManager.logPage(PageNames.ORDER_DFK);
                break;
            case 1:
                StatisticsManager.logPage(PageNames.ORDER_DFH);
                break;
            case 2:
                StatisticsManager.logPage(PageNames.ORDER_DSH);
                break;
            case 3:
                StatisticsManager.logPage(PageNames.ORDER_DPJ);
                break;
            case 100:
                StatisticsManager.logPage(PageNames.ORDER_ALL);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the queue stops the self-rescheduling tick. quit() then ends the thread's
        // looper, and any exception from it is only logged.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        if (countdownThread != null) {
            try {
                countdownThread.quit();
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }
        super.onDestroy();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. The
     * countdown thread sends here so the views are written on that thread and not on the worker
     * thread.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // Walks every registered countdown view and redraws only those whose order
                        // still has status 0, using the text the countdown thread cached.
                        int size = countViews.size();
                        for (int i = 0; i < size; i++) {
                            TextView textView = countViews.get(countViews.keyAt(i));
                            // The tag was set to the row position in bind. A stale position that
                            // is out of range throws, and the catch below logs it.
                            int position = Integer.valueOf("" + textView.getTag());
                            if (orders.get(position).getStatus() == 0) {
                                HighlightTextUtils.setTextWithHighlight(textView,
                                        getString(R.string.order_time_down_header),
                                        orders.get(position).getOutTimeTxt(), getString(R.string.order_time_down_footer),
                                        getResources().getColor(R.color.red));
                            }
                        }
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }
                    break;
            }

        }
    };

    /**
     * 倒计时
     */
    private class CountdownHandler extends Handler {
        public CountdownHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    boolean hasCountDown = false;
                    synchronized (orders) {
                    // Walks from the end, so removing index i does not shift the indices still to
                    // be visited.
                    for (int i = orders.size() - 1; i >= 0; i--) {
                        ResponseOrderListV2Bean.DataBean.OrderListBean order = orders.get(i);
                        // Orders with no time left (zero or less) are skipped and do not count as
                        // ticking.
                        if (order.getOutTimeSeconds() < 1) {
                            continue;
                        }
                        // At exactly 1 second an unpaid order (status 0) is marked -2. The
                        // decrement below takes it to 0, so the next pass skips it. For example, 2
                        // becomes 1 on one tick; on the next tick it is marked -2 and set to 0.
                        if (order.getOutTimeSeconds() == 1 && order.getStatus() == 0) {
                            order.setStatus(-2); // -2 订单超时以后手动设置成已取消
                            // Keeps the index for the UI-thread runnable, because the loop
                            // variable keeps changing.
                            final int changed = i;
                            if (orderType == 0) {
                                // Only the pending-payment tab (type 0) drops the expired order
                                // from the list. Other tabs keep it and show it as cancelled.
                                orders.remove(i);
                            }
                            // Recycler calls are posted to refreshHandler so they run on its
                            // thread and not on the countdown thread.
                            refreshHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.recyclerView.notifyPosition(changed);
                                    if (orderType == 0) {
                                        binding.recyclerView.setData(orders);
                                    }
                                }
                            });
                        }


                        // Each pass removes one second and refreshes the cached text. For example,
                        // 125 left becomes 124, and formatDuration(124) is stored in outTimeTxt for
                        // the UI thread to draw.
                        int outSeconds = order.getOutTimeSeconds() - 1;
                        order.setOutTimeSeconds(outSeconds);

                        int min = outSeconds / 60;
                        int secs = outSeconds % 60;

                        String outTimeTxt = AppUtils.formatDuration(outSeconds);
                        order.setOutTimeTxt(outTimeTxt);

                        hasCountDown = true;
                    }
                    }
                    // The UI redraw is requested only when at least one order ticked on this pass.
                    if (hasCountDown) {
                        refreshHandler.obtainMessage(0).sendToTarget();
                    }
                    // Re-scheduled whether or not anything ticked, so new orders loaded later are
                    // picked up by the running loop.
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    }

    /**
     * Binds one order row. The status resource id picks which action buttons appear and what they
     * do. owner is the fragment, which gets the delete callback.
     */
    class OrderViewHolder extends RecyclerHolder<ResponseOrderListV2Bean.DataBean.OrderListBean, OrderGoodItemBinding> {
        private CountChangeListener owner;

        public OrderViewHolder(ViewGroup parent, int itemRes, CountChangeListener owner) {
            super(parent, itemRes);
            this.owner = owner;
        }

        /**
         * Goods currently shown in the row's inner list. Up to previewCount entries are shown
         * while collapsed, and the full list once expanded.
         */
        private List<ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean> shownGoods;
        private GoodsAdapter goodsAdapter;
        /**
         * How many goods a collapsed order with more than 3 items shows.
         */
        private int previewCount = 3;
        /**
         * The buy button's default colours and background are captured on the first bind. Each
         * later bind restores them, because the deal-success case restyles the button and a
         * recycled row would otherwise keep that look.
         */
        private ColorStateList buyTextColors;
        private Drawable buyBackground;
        @Override
        public void bind(final int position, final ResponseOrderListV2Bean.DataBean.OrderListBean bean) {
            // The goods list and quantity total are filled only when the order has goods.
            if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                shownGoods = new ArrayList<>();
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                layoutManager.setAutoMeasureEnabled(true);
                binding.rvGoodList.setLayoutManager(layoutManager);
                // More than 3 goods makes the row collapsible. For example, with 5 goods the
                // collapsed row shows the first 3, and tvItemCount shows 2 as the number hidden.
                if (bean.getGoods().size() > 3 ){
                   goodsAdapter = new GoodsAdapter(shownGoods);
                    binding.rvGoodList.setAdapter(goodsAdapter);
                    // The expanded state is kept on the bean, so a rebind after scrolling shows
                    // the same state.
                    if (!bean.isShowMore()){
                        binding.llClickMore.setVisibility(View.VISIBLE);
                        for (int i = 0 ; i < previewCount;i++){
                            shownGoods.add(bean.getGoods().get(i));
                        }
                        goodsAdapter.setData(shownGoods);
                        binding.tvItemCount.setText(String.valueOf(bean.getGoods().size() - previewCount));
                    }else {
                        binding.llClickMore.setVisibility(View.GONE);
                        shownGoods.addAll(bean.getGoods());
                        goodsAdapter.setData(shownGoods);
                    }

                    // Toggles the bean's flag. Expanding hides the "more" button, dispatches a
                    // diff from the shown goods to the full list, and then points the adapter at
                    // the full list. Collapsing shows the button again, resets the adapter data
                    // and re-attaches the adapter.
                    binding.llClickMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bean.setShowMore(!bean.isShowMore());
                            if (bean.isShowMore()){
                                binding.llClickMore.setVisibility(View.GONE);
                                // detectMoves is true. Items are matched by skuId, and
                                // GoodsDiffCallback reports every matched item as changed, so all
                                // of them are re-bound.
                                DiffUtil.calculateDiff(new GoodsDiffCallback(shownGoods,bean.getGoods()),true ).dispatchUpdatesTo(goodsAdapter);
                                shownGoods = bean.getGoods();
                                goodsAdapter.setGoods(shownGoods);

                            }else {
                                binding.llClickMore.setVisibility(View.VISIBLE);
                                goodsAdapter.setData(shownGoods);
                                binding.rvGoodList.setAdapter(goodsAdapter);
                            }
                        }
                    });

                }else {
                    // Three goods or fewer are shown in full, with no toggle.
                    binding.llClickMore.setVisibility(View.GONE);
                    binding.rvGoodList.setAdapter(new GoodsAdapter(bean.getGoods()));
                }

                // Adds up item quantities, not the number of lines. For example, amounts 2 and 3
                // give 5.
                int amount = 0;
                for (int i = 0; i < bean.getGoods().size(); i++) {
                    amount += bean.getGoods().get(i).getAmount();
                }
                binding.tvGoodsCount.setText(getContext().getString(R.string.order_good_count, amount));
            }
            ImageLoader2.loadImage(getContext(), bean.getUserAvatar(), binding.rivIcon);
            binding.tvName.setText(bean.getNickName());

            // Sets the starting text from the current seconds; the refresh handler overwrites it
            // on each tick.
            HighlightTextUtils.setTextWithHighlight(binding.tvOrderTimeDown,
                    getString(R.string.order_time_down_header),
                    AppUtils.formatDuration(bean.getOutTimeSeconds()), getString(R.string.order_time_down_footer),
                    getResources().getColor(R.color.red));
            // The tag tells refreshHandler which order this view shows, and registering the view
            // lets the tick reach it even when the row is recycled.
            binding.tvOrderTimeDown.setTag(position);
            countViews.put(binding.tvOrderTimeDown.hashCode(), binding.tvOrderTimeDown);
            // One resource id drives both the status label and the button switch below.
            int resId = PayStatusUtils.getPayStatusResId(bean.getStatus());
            binding.tvOrderStatus.setText(getResources().getString(resId));
            if (!TextUtils.isEmpty(bean.getPrice())) {
                binding.tvAllPrice.setText(getString(R.string.good_money, bean.getPrice()));
            } else {
                binding.tvAllPrice.setText("");
            }
            // Completed orders use the secondary text colour; every other status uses the accent
            // colour.
            binding.tvOrderStatus.setTextColor(resId == R.string.pay_status_deal_success ? getResources().getColor(R.color.second_text_color)
                    : getResources().getColor(R.color.colorAccent));
            binding.setOrderList(bean);
            // Hidden by default. Only the pending-payment case shows it.
            binding.tvOrderTimeDown.setVisibility(View.INVISIBLE);
            if (buyTextColors == null) {
                buyTextColors = binding.tvBuy.getTextColors();
                buyBackground = binding.tvBuy.getBackground();
            }
            // Restores the default look captured above before any case restyles the button.
            binding.tvBuy.setTextColor(buyTextColors);
            binding.tvBuy.setBackgroundDrawable(buyBackground);
            switch (resId) {
                // Pending payment: cancel and pay are offered only on the user's own orders (the
                // isMine lines below override the visibility just set), and the countdown is
                // shown.
                case R.string.pay_status_daifukuan:
                    binding.tvDeleteOrCancel.setVisibility(View.VISIBLE);
                    binding.tvBuy.setVisibility(View.VISIBLE);
                    binding.tvOrderTimeDown.setVisibility(View.VISIBLE);

                    binding.tvDeleteOrCancel.setText(R.string.order_cancel);
                    binding.tvBuy.setText(R.string.order_to_pay);
                    binding.tvDeleteOrCancel.setVisibility(bean.isMine()?View.VISIBLE:View.GONE); //我的订单可以操作
                    binding.tvBuy.setVisibility(bean.isMine()?View.VISIBLE:View.GONE); //我的订单可以操作
                    binding.tvDeleteOrCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder(bean, position);
                        }
                    });
                    binding.tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pay(bean);
                        }
                    });
                    break;
                // Awaiting shipment: only the remind-to-ship button, and only on the user's own
                // orders.
                case R.string.pay_status_daifahuo:
                    binding.tvDeleteOrCancel.setVisibility(View.GONE);
                    binding.tvBuy.setVisibility(View.VISIBLE);

                    binding.tvBuy.setText(R.string.order_notice_send);
                    binding.tvBuy.setVisibility(bean.isMine()?View.VISIBLE:View.GONE); //我的订单可以操作
                    binding.tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remindSend(bean);
                        }
                    });
                    break;
                // Awaiting receipt: tracking is open to anyone, while confirm receipt is shown
                // only on the user's own orders.
                case R.string.pay_status_daishouhuo:
                    binding.tvDeleteOrCancel.setVisibility(View.VISIBLE);
                    binding.tvBuy.setVisibility(View.VISIBLE);
                    binding.tvDeleteOrCancel.setText(R.string.order_get_express);
                    binding.tvBuy.setText(R.string.order_sure_receive_good);
                    binding.tvBuy.setVisibility(bean.isMine()?View.VISIBLE:View.GONE); //我的订单可以操作
                    binding.tvDeleteOrCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // One shipment opens its tracking page directly; any other count opens
                            // the shipment list for the order.
                            if(bean.getExpressCount()==1)
                                openExpressWeb(bean.getExpressId());
                            else
                               ExpressListActivity.startExpressList(getContext(), "OrderListFragment", bean.getOrderId());

                        }
                    });
                    binding.tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmReceive(bean);
                        }
                    });
                    break;
                // Cancelled and timed-out orders share the same actions: delete, or buy the same
                // goods again.
                case R.string.pay_status_deal_cancel:
                case R.string.pay_status_time_out:
                    binding.tvDeleteOrCancel.setVisibility(View.VISIBLE);
                    binding.tvBuy.setVisibility(View.VISIBLE);
                    binding.tvDeleteOrCancel.setText(R.string.order_delete);
                    binding.tvBuy.setText(R.string.order_buy_again);
                    binding.tvDeleteOrCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteOrder(bean, position);
                        }
                    });
                    binding.tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyAgain(bean);
                        }
                    });
                    break;
                // Completed: the second button becomes "tracking" with its own colour and
                // background. The next bind of this holder restores the defaults.
                case R.string.pay_status_deal_success:
                    binding.tvDeleteOrCancel.setVisibility(View.VISIBLE);
                    binding.tvBuy.setVisibility(View.VISIBLE);
                    binding.tvDeleteOrCancel.setText(R.string.order_delete);
                    binding.tvBuy.setText(R.string.order_get_express);
                    binding.tvBuy.setTextColor(getResources().getColor(R.color.first_text_color));
                    binding.tvBuy.setBackgroundResource(R.drawable.mine_order_delete_bg);
                    binding.tvDeleteOrCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteOrder(bean, position);
                        }
                    });
                    binding.tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openExpress(bean);


                        }
                    });
                    break;
            }


            // Tapping the row opens the order detail. An order with no id shows a toast instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.getOrderId())) {
                        OrderDetailActivity.start4(getContext(), bean.getOrderId(), "OrderListFragment");
                    } else {
                        ToastUtils.show(getString(R.string.order_null_orderid));
                    }
                }
            });
        }

        //打开物流信息 有的状态显示查看物流：如果有多个物流，打开物流列表，如果有一个的话打开一个物流
        private void openExpress(ResponseOrderListV2Bean.DataBean.OrderListBean bean){
         // Uses the same single-or-list rule as the awaiting-receipt tracking button.
         if(bean.getExpressCount()==1)
            openExpressWeb(bean.getExpressId());
         else
            ExpressListActivity.startExpressList(getContext(), "OrderListFragment", bean.getOrderId());
        }

        /**
         * Asks H5UrlHelper for the tracking page URL and opens it in WebViewActivity, titled with
         * the app name. A failed request does nothing visible.
         */
        private void openExpressWeb(String expressId){
            H5UrlHelper.requestExpressLog(bindLifecycle(), expressId, new RequestCallback<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(String s) {
                    openWebPage(s);
                }

                @Override
                public void onError(String errMsg) {

                }

                public void openWebPage(String url) {
                    WebViewActivity.start(getActivity(), url, getString(R.string.app_name));
                }
            });
        }

        /**
         * Rebuilds an order preview from each item's skuId and amount, then opens the
         * confirm-order screen. The address id stays 0 when the saved-address lookup throws, for
         * example when there is no saved address.
         */
        private void buyAgain(ResponseOrderListV2Bean.DataBean.OrderListBean bean) {
            List<RequestOrderPreviewBean.GoodsBean> goodsBeans = new ArrayList<>();
            for (int i = 0; i < bean.getGoods().size(); i++) {
                RequestOrderPreviewBean.GoodsBean goodsBean = new RequestOrderPreviewBean.GoodsBean();
                goodsBean.setSkuId(bean.getGoods().get(i).getSkuId());
                goodsBean.setAmount(bean.getGoods().get(i).getAmount());
                goodsBeans.add(goodsBean);
            }
            int addressId = 0;
            try {
                addressId = UserManager.getInstance().getAddress().getId();
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
            RequestOrderPreviewBean requestOrderPreviewBean = new RequestOrderPreviewBean(addressId, goodsBeans);
            ShoppingConfirmOrderActivity.start(getContext(), requestOrderPreviewBean, "ShoppingCartFragment");
        }


        //取消订单
        private void cancelOrder(final ResponseOrderListV2Bean.DataBean.OrderListBean bean, final int position) {
            // A dialog is built for each order its buttons act on; one already up is not shown
            // again. Here the left button is the confirm one (btn_sure).
            if (cancelDialog == null || !cancelDialog.isShowing()) {
                cancelDialog = DialogFactory.showCustomServiceDialog(getActivity(), getString(R.string.cancel_order_content), getString(R.string.btn_sure),
                        getString(R.string.btn_think), new ConfirmListener() {
                            @Override
                            public void onLeftClick() {
                                // The progress dialog is shown on subscribe and hidden on both
                                // success and error. A successful cancel reloads the list through
                                // loadOrders.
                                MallApi.cancelOrder(new RequestCancelOrderBean(bean.getOrderId()), bindLifecycle(), new RequestCallback<ResponseCancelOrderBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        showProgressDialog();
                                    }

                                    @Override
                                    public void onSuccess(ResponseCancelOrderBean response) {
                                        hideProgressDialog();
                                        try {
                                            if (response != null && response.getRc() == 0) {
                                                ToastUtils.show(getString(R.string.cancel_success));
                                                loadOrders();
                                            }
                                        } catch (Exception e) {
                                            ExceptionLogger.log(e);
                                        }
                                    }

                                    @Override
                                    public void onError(String errMsg) {
                                        hideProgressDialog();
                                        ToastUtils.show(getString(R.string.do_failed));
                                    }
                                });
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
            } else {
                if (!cancelDialog.isShowing() && !getActivity().isFinishing()) {
                    cancelDialog.show();
                }
            }
        }

        //跳转付款
        private void pay(ResponseOrderListV2Bean.DataBean.OrderListBean bean) {
            // The price is passed as a string built with String.valueOf.
            PayCheckstandActivity.start(getActivity(), bean.getOrderId(),
                    String.valueOf(bean.getPrice()), "OrderDetailActivity");
        }

        //提醒发货
        private void remindSend(ResponseOrderListV2Bean.DataBean.OrderListBean bean) {
            // Sends the reminder at once, with no confirmation dialog. Success reloads the list.
            MallApi.notifySendGoods(new RequestNotifySendGoodsBean(bean.getOrderId()), bindLifecycle(), new RequestCallback<ResponseNotifySendGoodsBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(ResponseNotifySendGoodsBean response) {
                    try {
                        if (response != null && response.getRc() == 0) {
                            ToastUtils.show(getString(R.string.notice_success));
                            loadOrders();

                        }
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                    }
                }

                @Override
                public void onError(String errMsg) {
                    ToastUtils.show(getString(R.string.do_failed));
                }
            });
        }

        //确认收货
        private void confirmReceive(final ResponseOrderListV2Bean.DataBean.OrderListBean bean) {
            // Unlike cancel and delete, the confirm button (btn_sure) is on the right here, so the
            // request runs in onRightClick.
            if (receiveDialog == null || !receiveDialog.isShowing()) {
                receiveDialog = DialogFactory.showCustomServiceDialog(getActivity(), getString(R.string.receive_good_content),
                        getString(R.string.btn_cancel), getString(R.string.btn_sure), new ConfirmListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                MallApi.verifyReceivedGoods(new RequestVerifyReceivedGoodsBean(bean.getOrderId()), bindLifecycle(), new RequestCallback<ResponseVerifyReceivedGoodsBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(ResponseVerifyReceivedGoodsBean response) {
                                        try {
                                            if (response != null && response.getRc() == 0) {
                                                ToastUtils.show(getString(R.string.receive_good_success));
                                                loadOrders();
                                            }
                                        } catch (Exception e) {
                                            ExceptionLogger.log(e);
                                        }
                                    }

                                    @Override
                                    public void onError(String errMsg) {
                                        ToastUtils.show(getString(R.string.do_failed));
                                    }
                                });
                            }
                        });
            } else {
                if (!receiveDialog.isShowing() && !getActivity().isFinishing()) {
                    receiveDialog.show();
                }
            }
        }

        //删除订单
        private void deleteOrder(final ResponseOrderListV2Bean.DataBean.OrderListBean bean, final int count) {
            if (deleteDialog == null || !deleteDialog.isShowing()) {
                deleteDialog = DialogFactory.showCustomServiceDialog(getActivity(), getString(R.string.delete_order_content), getString(R.string.btn_sure),
                        getString(R.string.btn_think), new ConfirmListener() {
                            @Override
                            public void onLeftClick() {
                                MallApi.deleteOrder(new RequestDeleteOrderBean(bean.getOrderId()), bindLifecycle(), new RequestCallback<ResponseDeleteOrderBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(ResponseDeleteOrderBean response) {
                                        try {
                                            if (response != null && response.getRc() == 0) {
                                                ToastUtils.show(getString(R.string.delete_success));
                                                owner.onCountChanged(count);
                                            }
                                        } catch (Exception e) {
                                            ExceptionLogger.log(e);
                                        }
                                    }

                                    @Override
                                    public void onError(String errMsg) {
                                        ToastUtils.show(getString(R.string.do_failed));
                                    }
                                });
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
            } else {
                if (!deleteDialog.isShowing() && !getActivity().isFinishing()) {
                    deleteDialog.show();
                }
            }
        }
    }

    /**
     * Inner adapter for one order's goods. setGoods only swaps the list reference; in the expand
     * path the DiffUtil dispatch supplies the change notifications.
     */
    class GoodsAdapter extends BaseItemAdapter {
        private List<ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean> goods;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((GoodsViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public GoodsAdapter(List<ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean> goods) {
            this.goods = goods;
        }

        public void setGoods(List<ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean> goods) {
            this.goods = goods;
        }

        public GoodsViewHolder createHolder(ViewGroup parent, int viewType) {
            return new GoodsViewHolder(new GoodsItemView(parent.getContext()));
        }

        /**
         * The click opens the goods detail for the skuId at the position captured when the view
         * was bound.
         */
        public void bindHolder(GoodsViewHolder holder, final int position) {
            ((GoodsItemView) holder.itemView).bindGood(goods.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.start(getContext(), goods.get(position).getSkuId(), "OrderListFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return goods == null ? 0 : goods.size();
        }
    }

    class GoodsViewHolder extends BaseItemHolder<GoodsItemView> {

        public GoodsViewHolder(GoodsItemView itemView) {
            super(itemView);
        }
    }

    /**
     * Matches goods by skuId. Because contents never compare equal, every matched item gets a
     * change event and is re-bound.
     */
    public class GoodsDiffCallback extends DiffUtil.Callback {
        private List<ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean> oldList;
        private List<ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean> newList;

        public GoodsDiffCallback(List<ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean> oldList, List<ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list on either side counts as empty.
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getSkuId() == newList.get(newItemPosition).getSkuId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return false;
        }
    }

    /**
     * One goods line inside an order row. bindGood fills the binding, the price, an optional
     * rebate, the spec text and the quantity.
     */
    class GoodsItemView extends BaseItemView {

        public GoodsItemView(Context context) {
            super(context);
        }

        @Override
        protected int getBindLayout() {
            return R.layout.mine_order_good_item;
        }

        @Override
        protected void init() {

        }

        @Override
        protected void bindData(Object data) {
            bindGood((ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean) data);
        }

        protected void bindGood(ResponseOrderListV2Bean.DataBean.OrderListBean.GoodsBean data) {
            ((MineOrderGoodItemBinding) mDataBinding).setGoods(data);
            ((MineOrderGoodItemBinding) mDataBinding).tvPrice.setText(getContext().getString(R.string.good_money, data.getSalePrice()));

            // The rebate line appears only when the rebate text is non-empty; TextUtils.isEmpty
            // also treats null as empty.
            if(!TextUtils.isEmpty(data.getRebate())){
                ((MineOrderGoodItemBinding) mDataBinding).tvRebate.setVisibility(View.VISIBLE);
                ((MineOrderGoodItemBinding) mDataBinding).tvRebate.setText(getString(R.string.rebate_money, data.getRebate()));
            }else
                ((MineOrderGoodItemBinding) mDataBinding).tvRebate.setVisibility(View.GONE);

            // Joins the spec titles with commas and no trailing comma. For example, titles "Red"
            // and "XL" give "Red,XL". getSkuTitle() must not be null, because its size is read
            // directly.
            if (data.getSkuTitle().size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < data.getSkuTitle().size(); i++) {
                    if (i != data.getSkuTitle().size() - 1) {
                        stringBuffer.append(data.getSkuTitle().get(i) + ",");
                    } else {
                        stringBuffer.append(data.getSkuTitle().get(i));
                    }
                }
                ((MineOrderGoodItemBinding) mDataBinding).tvGoodsType.setText(getString(R.string.good_type, stringBuffer));
            }
            ((MineOrderGoodItemBinding) mDataBinding).tvGoodsType.setVisibility(data.getSkuTitle().size() == 0 ? View.GONE : View.VISIBLE);
            ((MineOrderGoodItemBinding) mDataBinding).tvAmount.setText(getString(R.string.good_count, String.valueOf(data.getAmount())));

        }
    }
}
