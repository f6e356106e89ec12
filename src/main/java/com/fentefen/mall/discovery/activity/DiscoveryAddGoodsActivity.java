package com.fentefen.mall.discovery.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.fentefen.mall.DiscoveryAddGoodsActivityBinding;
import com.fentefen.mall.DiscoveryAddGoodsFragment;
import com.fentefen.mall.R;
import com.fentefen.mall.base.BaseActivity;

/**
 * 色秀 --- 选择商品: bought goods and followed goods in two tabs. A picked goods goes back to the
 * caller as a DiscoveryGoodsBean under the extra key RESULT_CODE, with result code RESULT_CODE.
 */
public class DiscoveryAddGoodsActivity extends BaseActivity<DiscoveryAddGoodsActivityBinding> {
    /**
     * Same code and extra key as the goods search picker (1101), so the publish screen reads the
     * goods either way.
     */
    public static final int REQUEST_CODE_ADD_GOODS = 1101;
    public static final int RESULT_CODE = 1101;

    private static final String[] TITLES = {"购买过的商品", "收藏的商品"};

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_add_goods_activity;
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitleText("选择商品");
        final Fragment[] fragments = new Fragment[TITLES.length];
        // The tab index is the goods type: 0 bought goods, 1 followed goods.
        for (int type = 0; type < TITLES.length; type++) {
            DiscoveryAddGoodsFragment fragment = new DiscoveryAddGoodsFragment();
            fragment.setGoodsType(type);
            fragments[type] = fragment;
        }
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        binding.slidingTabLayout.setViewPager(binding.viewPager);
    }
}
