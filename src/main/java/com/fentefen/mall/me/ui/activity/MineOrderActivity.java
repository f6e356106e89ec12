/*
 * Shows the user's orders in five swipeable tabs, one OrderListFragment each. initData builds the
 * tab titles first, because initFragments and initViewPager size themselves from them. It then
 * attaches the pager and selects the tab the launcher asked for. Tab 0 holds the status 100 list,
 * which the launcher also uses to mean the first tab, and tab i holds status i - 1.
 */
package com.fentefen.mall.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.fentefen.mall.MineOrderActivityBinding;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.R;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.fragment.OrderListFragment;
import com.fentefen.mall.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity<MineOrderActivityBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;
    /**
     * Requested status from the launch intent; 100 selects the first tab.
     */
    private int currentTab = 100;

    /**
     * current is a status value, not a tab index; initCurrentItem converts it.
     */
    public static void start(Context context, String source, int current) {
        Intent intent = new Intent(context, MineOrderActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("extra_data", current);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.trackPage(PageNames.MINE_ORDER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_order_activity;
    }

    @Override
    protected void initData() {
        initTabTitles();
        initFragments();
        initViewPager();
        initCurrentItem();
        binding.toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                CommonUtils.onPageClosed();
            }
        });
    }

    private void initCurrentItem() {
        currentTab = getIntent().getIntExtra("extra_data", 100);
        // Maps the status to a tab: 100 gives tab 0 and any other value s gives tab s + 1. Status
        // 0 opens tab 1, and status 3 opens tab 4, the last one.
        binding.viewPager.setCurrentItem(currentTab == 100 ? 0 : (currentTab + 1));
    }

    private void initFragments() {
        // Tab 0 gets status 100 and tab i gets status i - 1, so the five tabs hold 100, 0, 1, 2
        // and 3.
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == 0) {
                fragments.add(OrderListFragment.newInstance(100));
            } else {
                fragments.add(OrderListFragment.newInstance(i - 1));
            }
        }
    }

    private void initViewPager() {
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.viewPager.setPagingEnabled(true);
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // This call replaces the limit set above; both equal five, so every tab's page is retained
        // once the pager is built.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.slidingTabLayout.setViewPager(binding.viewPager, tabTitles);
    }

    private void initTabTitles() {
        tabTitles = new String[]{getString(R.string.pay_status_all),
                getString(R.string.pay_status_daifukuan), getString(R.string.pay_status_daifahuo),
                getString(R.string.pay_status_daishouhuo), getString(R.string.pay_status_deal_complete)};
    }

    /**
     * Serves the prebuilt fragments in list order, so a page's position equals its tab index.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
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
