/*
 * Shows a paged list of income entries of one kind, chosen by the int passed to newInstance,
 * fetched from MallApi at 20 rows per page, with a header of rebate amounts and a balance passed
 * out through BalanceListener. initData reads the kind, makes the first request and sets up the
 * recycler; onResume resets to page 1 and reloads; the recycler's load-more callback raises page
 * and requests the next page. The fields page and loadingMore are shared between these paths:
 * onSuccess uses loadingMore to choose between replacing the list and appending a page, and
 * failLoadMore uses it to give back the page number after a failed load-more.
 */
package com.fentefen.mall.me.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.LocalCache;
import com.fentefen.mall.IncomeListFragmentBinding;
import com.fentefen.mall.MineIncomeItemBinding;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.base.BaseFragment;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.me.ui.activity.OrderDetailActivity;
import com.fentefen.mall.network.bean.RequestAgentIncomeInfobean;
import com.fentefen.mall.network.bean.ResponseAgentIncomeBean;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.OneLoadingLayout;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class IncomeListFragment extends BaseFragment<IncomeListFragmentBinding> {
    /**
     * Kind of income shown: 0 means rebate income (two-value header, rows open order details,
     * tracked as REBATE_INCOME_PAGE); any other value means member income.
     */
    private int type;
    /**
     * Holds only the rows of the last full reload; pages fetched by load-more are passed straight
     * to the recycler through addData and never added here.
     */
    private ArrayList<ResponseAgentIncomeBean.DataBean.IncomeListBean> incomeList = new ArrayList<>();
    /**
     * True from onLoadMore until its response or failure is handled; decides whether onSuccess
     * appends or replaces and whether failLoadMore rolls back.
     */
    private boolean loadingMore;
    /**
     * Page number sent with each request, starting at 1. Load more raises it before its request.
     */
    private int page = 1;

    private String thisMonthRebate;
    private String unfinishedRebate;
    private String balance;
    private BalanceListener balanceListener;
    /**
     * Built on the first tap of the help icon and reused for later taps.
     */
    private Dialog rebateDialog;

    public void setBalanceListener(BalanceListener balanceListener) {
        this.balanceListener = balanceListener;
    }

    /**
     * The kind is stored under "extra_data", which initData reads back with getArguments, so
     * instances must come from here or getArguments returns null there.
     */
    public static IncomeListFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("extra_data", type);
        IncomeListFragment fragment = new IncomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. Unless a load-more is in flight, loadingMore is false, so
        // this result replaces the whole list instead of appending.
        page = 1;
        loadIncomeData();
        if (type == 0) {
            StatisticsManager.trackPage(PageNames.REBATE_INCOME_PAGE);
        } else {
            StatisticsManager.trackPage(PageNames.MEMBER_INCOME_PAGE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.income_list_fragment;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("extra_data");
        loadIncomeData();
        initViews();
    }

    private void initViews() {

        binding.orv.init(new OneLoadingLayout.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadingMore = true;
                page++;
                loadIncomeData();
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new IncomeItemHolder(parent, R.layout.mine_income_item);
            }

            @Override
            public boolean matches(int itemType, Object item) {
                // Always true, so every item is bound by IncomeItemHolder.
                return true;
            }
        });
        binding.ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rebateDialog == null) {
                    rebateDialog = DialogFactory
                            .showHelpTipDialog(getContext(), LocalCache.loadConfig()
                                    .getData().getH5Info().getIncomeNotes());
                } else if (!rebateDialog.isShowing()
                        && !getActivity().isFinishing()) {
                    rebateDialog.show();
                }
            }
        });
    }

    public void loadIncomeData() {
        // Sends kind, current page and a page size of 20; for example, after two load-mores from a
        // fresh start the request asks for page 3.
        MallApi.agentIncome(new RequestAgentIncomeInfobean(type, page, 20), getLifecycleProvider(), new RequestCallback<ResponseAgentIncomeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ResponseAgentIncomeBean response) {
                try {
                    // An rc other than 0 is treated like a network error and goes through
                    // failLoadMore.
                    if (response != null && response.getRc() == 0) {
                        // The header amounts are taken only from a page 1 response, so load-more
                        // pages leave the header alone.
                        if (page == 1) {
                            thisMonthRebate = response.getData().getThisMonthRebate();
                            unfinishedRebate = response.getData().getUnfinishedRebate();
                            updateRebateText();
                        }
                        balance = response.getData().getBalance();
                        // The balance is forwarded on every successful page, so setBalanceListener
                        // must have been called before any response arrives.
                        balanceListener.onBalanceChanged(balance);
                        if (!loadingMore) {
                            // Clearing before addAll makes a reload replace rows instead of
                            // stacking duplicates of page 1.
                            incomeList.clear();
                            incomeList.addAll(response.getData().getIncomeList());
                            binding.orv.setData(incomeList);
                        } else {
                            loadingMore = false;
                            if (!response.getData().isHasMore()) {
                                // If the server reports no more entries, then after 1000 ms
                                // the last rows are added, a toast is shown, and load-more is
                                // switched off so onLoadMore stops firing.
                                binding.orv.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.orv.addData(response.getData().getIncomeList());
                                        ToastUtils.show(R.string.common_no_more);
                                        binding.orv.setLoadMoreEnabled(false);
                                    }
                                }, 1000);

                            } else {
                                binding.orv.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.orv.addData(response.getData().getIncomeList());
                                    }
                                }, 1000);
                            }
                        }
                    } else {
                        failLoadMore();
                    }

                } catch (Exception e) {
                    // An exception while applying the response is logged and not rethrown.
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String message) {
                failLoadMore();
            }
        });
    }

    /** A failed load-more gives its page back and ends the list's loading state. */
    private void failLoadMore() {
        // Only a pending load-more is rolled back; for example, a failed page 3 returns page to 2
        // so the next onLoadMore asks for 3 again. A failed page 1 changes nothing.
        if (loadingMore) {
            loadingMore = false;
            page--;
            binding.orv.stopRefresh();
        }
    }

    private void updateRebateText() {
        // Kind 0 fills a string with both this month's and the unfinished rebate; other kinds show
        // this month's rebate only.
        if (type == 0) {//返利提示框
            binding.tvRebateDetail.setText(getString(R.string.mine_rebate_detail, thisMonthRebate, unfinishedRebate));
        } else {
            binding.tvRebateDetail.setText(getString(R.string.member_rebate_detail, thisMonthRebate));
        }
    }

    /**
     * Binds one income row; as an inner class it reads the fragment's type and uses its getString.
     */
    class IncomeItemHolder extends RecyclerHolder<ResponseAgentIncomeBean.DataBean.IncomeListBean, MineIncomeItemBinding> {

        public IncomeItemHolder(ViewGroup context, int res) {
            super(context, res);

        }

        @Override
        public void bind(int postion, final ResponseAgentIncomeBean.DataBean.IncomeListBean item) {
            ImageLoader2.load(IncomeListFragment.this.getContext(), item.getAvatarUrl(), binding.rivIcon);
            binding.tvTitle.setText(item.getNickName());
            binding.tvIdNum.setText(getString(R.string.store_order_num, item.getOrderId()));
            binding.tvTime.setText(item.getCreateTime());
            binding.tvCash.setText(getString(R.string.good_money, item.getRebate()));
            // The unfinished marker is visible only while the rebate is not finished.
            binding.tvIsFinish.setVisibility(item.isRebateFinished() ? View.GONE : View.VISIBLE);
            // Only kind 0 rows open the order's details; other kinds set a null listener so a
            // recycled row keeps no click from an earlier bind.
            binding.llRoot.setOnClickListener(type == 0 ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailActivity.start4(IncomeListFragment.this.getContext(), item.getOrderId(), "MineIncomeActivity");
                }
            } : null);
        }
    }

    /**
     * Receives the balance string from each successful page.
     */
    public interface BalanceListener {
        void onBalanceChanged(String balance);
    }

}
