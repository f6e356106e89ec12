/*
 * Income screen with two tabs, each an IncomeListFragment built with type 0 or 1 and paged through
 * a view pager that is bound to a sliding tab layout. initViews builds the tab titles first,
 * because both the fragment loop and the pager's offscreen limit are sized by tabTitles.length.
 * The balance text is not taken from the income request. Each fragment reports it through
 * onBalanceChanged, because the activity registers itself as every fragment's listener. The back,
 * withdraw and cash-history buttons share one onClick switch.
 */
package com.fentefen.mall.me.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineIncomeActivityBinding;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.fragment.IncomeListFragment;
import com.fentefen.mall.network.bean.RequestAgentIncomeInfobean;
import com.fentefen.mall.network.bean.ResponseAgentIncomeBean;
import com.fentefen.mall.store.activity.StoreCashMoneyHistoryActivity;
import com.fentefen.mall.store.activity.StoreWithdrawCashActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MineIncomeActivity extends BaseActivity<MineIncomeActivityBinding> implements View.OnClickListener, IncomeListFragment.BalanceListener {

    public static void start(Activity activity, String source) {
        Intent intent = new Intent(activity, MineIncomeActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    private String[] tabTitles;

    private List<IncomeListFragment> fragments = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // The page is recorded on every resume, including returns from the withdraw or history
        // screens.
        StatisticsManager.recordPage(PageNames.MINE_INCOME);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_income_activity;
    }

    @Override
    protected void initViews() {
        /* 构建所有的分类 */
        initTabs();
        /* 加载收入信息 */
        loadIncomeInfo();
        /* 初始化所有的fragment */
        initFragments();
        /* 初始化viewpager */
        initViewPager();
        /* 相关控件点击 */
        bindClickListeners();
    }

    private void loadIncomeInfo() {
        // The request is built from the fixed arguments 0, 1 and 20. onSubscribe is empty, so no
        // loading view is shown while this request runs.
        MallApi.agentIncome(new RequestAgentIncomeInfobean(0, 1, 20), getLifecycleProvider(), new RequestCallback<ResponseAgentIncomeBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(ResponseAgentIncomeBean bean) {
                // Success only switches the parent layout back to its content view.
                binding.parentLayout.showContent();
                if (bean != null && bean.getRc() == 0) {
                }
            }

            @Override
            public void onError(String error) {
                binding.parentLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
                        getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry reruns all of initViews, which rebuilds the titles and
                                // fragments, sets a new pager adapter and rebinds the click
                                // listeners, as well as requesting the income again.
                                initViews();
                            }
                        });
            }
        });
    }

    private void bindClickListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.tvGetCash.setOnClickListener(this);
        binding.tvCashHistory.setOnClickListener(this);
    }

    private void initTabs() {
        tabTitles = new String[]{getString(R.string.mine_rebate), getString(R.string.member_rebate)};
    }

    private void initFragments() {
        // Clearing here keeps a retry through initViews from doubling the fragment list and the
        // tab count.
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // Index 0, the first title, gets type 0; every later index gets type 1.
            if (i == 0) {
                fragments.add(IncomeListFragment.newInstance(0));
            } else {
                fragments.add(IncomeListFragment.newInstance(1));
            }
            fragments.get(i).setBalanceListener(this);
        }
    }

    private void initViewPager() {
        // Setting the offscreen limit to the tab count keeps both fragments attached, so each can
        // report its balance without first being shown.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.viewPager.setPagingEnabled(true);
        binding.viewPager.setAdapter(new IncomePagerAdapter(getSupportFragmentManager()));
        binding.slidingTabLayout.setViewPager(binding.viewPager, tabTitles);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cash_history:
                StoreCashMoneyHistoryActivity.start(this, "MineIncomeActivity");
                break;
            case R.id.tv_get_cash:
                // The withdraw page is started with an empty source string, unlike the
                // cash-history page.
                StoreWithdrawCashActivity.start(this, "");
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.store_sales_manage_red).fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    public void onBalanceChanged(String cashMoney) {
        // The amount is shown through the good_money string resource; the most recent report from
        // any fragment wins.
        binding.tvMoney.setText(getString(R.string.good_money, cashMoney));
    }

    /**
     * Reads the shared fragments list, so its page count follows that list's size after each
     * rebuild.
     */
    private class IncomePagerAdapter extends FragmentPagerAdapter {

        public IncomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
