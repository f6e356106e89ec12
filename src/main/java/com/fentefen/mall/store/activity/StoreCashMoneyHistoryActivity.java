/*
 * Shows the store's withdrawal history in one list without paging. initData sets up the recycler
 * with a single holder type and the empty-state text and image, then loadData requests the whole
 * history. A successful response replaces withdrawHistory only when it holds at least one record,
 * and then hands the list to the recycler. A bad rc, a thrown exception or a transport error goes
 * to showLoadError, which shows a full-page retry when no rows exist and a toast otherwise.
 */
package com.fentefen.mall.store.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.DeviceInfo2;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.StoreMoneyHistoryActivityBinding;
import com.fentefen.mall.StoreMoneyHistoryItemBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestWithdrawHistoryBean;
import com.fentefen.mall.network.bean.ResponseWithdrawHistroyBean;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * des 提现记录
 */
public class StoreCashMoneyHistoryActivity extends BaseActivity<StoreMoneyHistoryActivityBinding> {
    /**
     * Rows on screen; a response with no records leaves them as they are, so earlier rows stay in
     * place.
     */
    private List<ResponseWithdrawHistroyBean.DataBean.WithdrawHistoryBean> withdrawHistory = new ArrayList<>();

    /**
     * Opens this screen with the source string under the "source" extra key.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, StoreCashMoneyHistoryActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.store_money_history_activity;
    }

    @Override
    protected void initData() {
        // The recycler is set up before loadData because onSuccess only calls setData on it.
        binding.moneyHistoryRecycler.init(new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new StoreMoneyHistoryAdapter(parent);
            }

            @Override
            public boolean matches(int position, Object item) {
                return false;
            }
        });

        binding.moneyHistoryRecycler.setEmptyText(R.string.withdraw_empty);
        binding.moneyHistoryRecycler.setEmptyImage(R.drawable.mine_empty_withdraw_history);
        loadData();
    }

    private void loadData() {
        // Sends a request object built with no arguments; the callback is bound to the activity
        // lifecycle.
        MallApi.withdrawHistory(new RequestWithdrawHistoryBean(), getLifecycleProvider(), new RequestCallback<ResponseWithdrawHistroyBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                binding.progressLayout.showLoading();
            }

            @Override
            public void onSuccess(ResponseWithdrawHistroyBean response) {
                // Content is shown before the response is checked, so a later error switches from
                // content to the error page or a toast.
                binding.progressLayout.showContent();
                try {
                    if (response != null && response.getRc() == 0) {
                        // A null history list makes size() throw here, and the catch below turns
                        // that into a load error.
                        if (response.getData() != null && response.getData().getWithdrawHistory().size() > 0) {
                            withdrawHistory.clear();
                            withdrawHistory.addAll(response.getData().getWithdrawHistory());
                        }
                        // setData is called even when no records arrived, with whatever rows were
                        // kept.
                        binding.moneyHistoryRecycler.setData(withdrawHistory);
                    } else {
                        showLoadError();
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    showLoadError();
                }
            }

            @Override
            public void onError(String msg) {
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        // A full-page error with retry appears only when no rows are loaded; with rows on screen,
        // a toast is shown instead.
        if (withdrawHistory.size() == 0) {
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
            // Connected devices get the request-failed toast, and the others get the network
            // message.
            ToastUtils.show(DeviceInfo2.isNetworkConnected(this) ? R.string.http_failed_toast : R.string.load_error_by_net);
        }

    }

    /**
     * Row holder for one withdrawal: title, amount, creation time and status text.
     */
    private class StoreMoneyHistoryAdapter extends RecyclerHolder<ResponseWithdrawHistroyBean.DataBean.WithdrawHistoryBean, StoreMoneyHistoryItemBinding> {
        public StoreMoneyHistoryAdapter(ViewGroup parent) {
            super(parent, R.layout.store_money_history_item);
        }

        @Override
        public void bind(int position, ResponseWithdrawHistroyBean.DataBean.WithdrawHistoryBean bean) {
            binding.holderText.setText(bean.getTitle());
            binding.moneyText.setText(bean.getMoney());
            binding.timeText.setText(bean.getCreateTime());
            binding.statusText.setText(bean.getStatusText());
            // Status 3 is drawn in the secondary text color, and every other status in the accent
            // color.
            binding.statusText.setTextColor(bean.getStatus() == 3 ?
                    getResources().getColor(R.color.second_text_color) : getResources().getColor(R.color.colorAccent));
        }

    }
}
