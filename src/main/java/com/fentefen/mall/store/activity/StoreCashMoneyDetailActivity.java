/*
 * Shows the store's balance detail as a paged list of income records, 20 per request. initData
 * loads page 1, and the load-more listener raises page and loads the next one. Both go through one
 * success handler, which reads the loadingMore flag. If the flag is clear, it replaces the rows
 * and rebuilds the recycler; if set, it appends the new page after a one-second delay. A bad
 * response, a thrown exception or a transport error goes to showLoadError, which steps page back
 * and shows a full-page retry when no rows exist, or a toast otherwise.
 */
package com.fentefen.mall.store.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.DeviceInfo2;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.StoreMoneyDetailActivityBinding;
import com.fentefen.mall.StoreMoneyDetailItemBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestGetIncomeDetailBean;
import com.fentefen.mall.network.bean.ResponseGetIncomeDetailBean;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.OneLoadingLayout;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * des 商铺余额明细页
 */
public class StoreCashMoneyDetailActivity extends BaseActivity<StoreMoneyDetailActivityBinding> {
    /**
     * Rows for the first page, cleared and refilled on each success without load-more, then passed
     * to the recycler by initRecycler.
     */
    private List<ResponseGetIncomeDetailBean.DataBean.IncomeListBean> incomeList = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; load-more raises it and showLoadError
     * lowers it again when it is above 1.
     */
    private int page = 1;

    /**
     * Opens this screen with the source string put under the "source" extra key.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, StoreCashMoneyDetailActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.store_money_detail_activity;
    }

    @Override
    protected void initData() {
        // Only the request starts here; the recycler is set up once that first page succeeds in
        // onSuccess.
        loadData();
    }

    /**
     * True while a load-more request is pending; onSuccess uses it to choose appending over
     * replacing and then clears it.
     */
    private boolean loadingMore;

    /**
     * Sets up the recycler with a load-more listener and a single holder type, binds incomeList
     * and sets the empty-state text and image; called after every successful load without
     * load-more.
     */
    private void initRecycler() {
        binding.moneyDetailRecycler.init(new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before loadData so that the response is appended instead of replacing the
                // list.
                loadingMore = true;
                page++;
                binding.moneyDetailRecycler.setLoadMoreEnabled(loadingMore);
                loadData();
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new StoreMoneyDetailAdapter(parent);
            }

            @Override
            public boolean matches(int position, Object item) {
                return false;
            }
        });

        binding.moneyDetailRecycler.setData(incomeList);
        binding.moneyDetailRecycler.setEmptyText(R.string.mine_order_null);
        binding.moneyDetailRecycler.setEmptyImage(R.drawable.mine_order_null);
    }

    private void loadData() {
        // Requests the current page with a page size of 20, with the callback tied to the activity
        // lifecycle through getLifecycleProvider.
        MallApi.getIncomeDetail(new RequestGetIncomeDetailBean(page, 20),
                getLifecycleProvider(),
                new RequestCallback<ResponseGetIncomeDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        binding.progressLayout.showLoading();
                    }

                    @Override
                    public void onSuccess(ResponseGetIncomeDetailBean response) {
                        try {
                            binding.progressLayout.showContent();
                            // An rc of 0 marks success; a null response or any other code is
                            // handled as a load error.
                            if (response != null && response.getRc() == 0) {
                                // First page or retry: the rows are replaced and the recycler is
                                // built again around them.
                                if (!loadingMore) {
                                    incomeList.clear();
                                    incomeList.addAll(response.getData().getIncomeList());
                                    initRecycler();
                                } else {
                                    loadingMore = false;
                                    // An empty page ends paging: one second later, addData(null)
                                    // is called, a no-more toast is shown and load-more is
                                    // switched off.
                                    if (response.getData().getIncomeList().size() == 0) {
                                        binding.moneyDetailRecycler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.moneyDetailRecycler.addData(null);
                                                ToastUtils.show("没有更多了");
                                                binding.moneyDetailRecycler.setLoadMoreEnabled(false);
                                            }
                                        }, 1000);
                                    } else {
                                        // A non-empty page is appended after the same one-second
                                        // delay.
                                        binding.moneyDetailRecycler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.moneyDetailRecycler.addData(response.getData().getIncomeList());
                                            }
                                        }, 1000);
                                    }
                                }
                            } else {
                                loadingMore = false;
                                showLoadError();
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as from a null data
                            // object, is logged and then reported as a load error.
                            ExceptionLogger.log(e);
                            showLoadError();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A transport failure takes the same error path as a bad rc.
                        showLoadError();
                    }
                });


    }

    private void showLoadError() {
        // 只回退加载更多时增加的页码，首页不回退
        if (page > 1) {
            // For example, a failed load of page 3 leaves page at 2, so the next load-more asks
            // for page 3 again.
            page--;
        }
        // With no rows yet, the whole page shows an error and a retry button that calls loadData
        // again; otherwise the rows stay and only a toast appears.
        if (incomeList.size() == 0) {
            binding.progressLayout.showError(R.drawable.common_page_error_bg, null,
                    getString(R.string.common_page_error_text),
                    getString(R.string.common_page_loading_retry),
                    getResources().getDrawable(R.drawable.common_retry_btn_bg),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
        } else {
            // The toast text depends on connectivity: a request-failed message when connected, a
            // network message otherwise.
            ToastUtils.show(DeviceInfo2.isNetworkConnected(this) ? R.string.http_failed_toast : R.string.load_error_by_net);
        }

    }

    /**
     * Row holder for one income record: title, amount and time, plus an order-number line when the
     * record has an order id.
     */
    private class StoreMoneyDetailAdapter extends RecyclerHolder<ResponseGetIncomeDetailBean.DataBean.IncomeListBean, StoreMoneyDetailItemBinding> {
        public StoreMoneyDetailAdapter(ViewGroup parent) {
            super(parent, R.layout.store_money_detail_item);
        }

        @Override
        public void bind(int position, ResponseGetIncomeDetailBean.DataBean.IncomeListBean bean) {
            binding.holderText.setText(bean.getTitle());
            binding.moneyText.setText(bean.getMoney());
            binding.timeText.setText(bean.getDatetime());
            if (!TextUtils.isEmpty(bean.getOrderId())) {
                binding.orderNumText.setVisibility(View.VISIBLE);
                binding.orderNumText.setText(getString(R.string.store_order_num, bean.getOrderId()));
            } else {
                // INVISIBLE instead of GONE keeps the row's layout space the same whether or not
                // an order id is present.
                binding.orderNumText.setVisibility(View.INVISIBLE);
            }
        }

    }
}
