/*
 * Hosts the main screen: four fragments in a ViewPager that cannot be swiped and is switched only
 * from the bottom navigation view. Tab taps go through onNavigationItemSelected, which may refuse
 * cart and mine, moves the pager to the tab's menu position and restyles every tab's icon and
 * title. On start the activity also checks for an app upgrade and sets up the VIP button and, for
 * some entry sources, a VIP dialog. The static start methods carry the source and CURRENTITEM
 * extras that these paths read. Leaving with back takes two presses within a second.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.market.activity.MarketVipActivity;
import com.fentefen.mall.me.ui.fragment.MineFragment;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseUpgradeAPPBean;
import com.fentefen.mall.upgrade.SelfUpgradeActivity;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.customtablayout.TabSelectionListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity<HomeActivityMainBinding> implements BottomNavigationView.OnNavigationItemSelectedListener,
        TabSelectionListener {

    private MainPagerAdapter mAdapter;

    /**
     * Sends only a source tag and no tab extra.
     */
    public static void startHome(Activity activity, String source) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    public static void startHomeAtTab(Activity activity, String source, int currentItem) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("source", source);
        // CURRENTITEM is read back in onNewIntent when home is already running.
        intent.putExtra("CURRENTITEM",currentItem);
        activity.startActivity(intent);
    }

    public static void startHomeFromContext(Context context, String source,int currentItem){
        Intent intent = new Intent(context, HomeActivity.class);
        // Needed because a non-activity context, such as the Application in App's account
        // listener, cannot start an activity without a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("CURRENTITEM",currentItem);
        context.startActivity(intent);
    }

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_main;
    }

    @Override
    protected void initViews() {
        setupBottomNav();
        setupViewPager();
        requestUpgrade();
        setupVipEntry();
    }

    private void requestUpgrade() {
        MallApi.checkUpgrade(new RequestParams(), getTransformer(), new RequestCallback<ResponseUpgradeAPPBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ResponseUpgradeAPPBean responseAppUpgradeBean) {
                // Opens the upgrade screen only when rc is 0 and upgradeInfo is present; other
                // codes and errors are dropped without notice.
                if (responseAppUpgradeBean != null && responseAppUpgradeBean.getRc() == 0
                        && responseAppUpgradeBean.getData().getUpgradeInfo() != null) {
                    SelfUpgradeActivity.start(HomeActivity.this, responseAppUpgradeBean.getData().getUpgradeInfo());
                }
            }

            @Override
            public void onError(String errorContent) {
            }
        });
    }

    private void setupViewPager() {
        MarketMainFragment marketFragment = new MarketMainFragment();//市场
        DiscoveryListFragment discoveryListFragment = new DiscoveryListFragment(); //发现
        ShoppingCartFragment shoppingCartFragment = ShoppingCartFragment.newInstance(false, false);//购物车
        MineFragment mineFragment = new MineFragment();//我的

        // The order must match the bottom menu, because onNavigationItemSelected uses the menu
        // position as the pager index: market 0, discovery 1, cart 2, mine 3.
        fragments.add(marketFragment);
        fragments.add(discoveryListFragment);
        fragments.add(shoppingCartFragment);
        fragments.add(mineFragment);


        mAdapter = new MainPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(mAdapter);
        binding.vp.setPagingEnabled(false);//禁用滚动
        // A limit of 5 is more than the 3 neighbours any of the four pages can have, so each page
        // stays attached once created.
        binding.vp.setOffscreenPageLimit(5);//缓存左右5个页面
    }

    private void setupBottomNav() {
        binding.homeNaviview.enableAnimation(false);//禁用动画，一方面可以避免 Selection 点击时 icon 不放大
        binding.homeNaviview.enableShiftingMode(false);// 取消按钮点击时 icon 上下偏移效果。
        binding.homeNaviview.enableItemShiftingMode(false);
        binding.homeNaviview.setTextVisibility(true);
        binding.homeNaviview.setIconSize(24,24);
        binding.homeNaviview.setTextSize(10);
        binding.homeNaviview.setItemIconTintList(null);// 不着色，保持图标原有颜色
        binding.homeNaviview.setOnNavigationItemSelectedListener(this);
        // Styles the icons and titles for whichever item starts selected.
        updateMenuIcons(binding.homeNaviview.getSelectedItemId());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false keeps the previous item highlighted, so cart and mine cannot be reached
        // while requireLogin() returns false.
        if ((item.getItemId() == R.id.menu_mine //我的
                || item.getItemId() == R.id.menu_shopping)//购物车
                && !UserManager.getInstance().requireLogin()) {//未登录
            return false;
        }
        // Discovery hides the VIP button; any other tab runs refreshVipEntry, which shows it again
        // for non-agents.
        if(item.getItemId() == R.id.menu_discovery){//发现
            binding.ivMustBuy.setVisibility(View.GONE);
        }else{
            refreshVipEntry();
        }
        int position = binding.homeNaviview.getMenuItemPosition(item);
        binding.vp.setCurrentItem(position);
        updateMenuIcons(item.getItemId());
        return true;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the new extras.
        setIntent(intent);
        currentTabIndex = intent.getIntExtra("CURRENTITEM",-1);
        // Without CURRENTITEM the current tab is kept unless it is cart or mine (index above 1),
        // which fall back to market; e.g. from cart, index 2 becomes 0.
        if (-1 == currentTabIndex) {
            currentTabIndex = binding.homeNaviview.getCurrentItem();
            if (currentTabIndex > 1) {
                currentTabIndex = 0;//跳转市场 首页
            }
        }
        binding.homeNaviview.setCurrentItem(currentTabIndex);
    }

    private int currentTabIndex = 0;

    @Override
    protected void onResume() {
        StatisticsManager.trackPage(PageNames.HOME);
        super.onResume();
    }
    /**
     * Gives the item with resId its selected icon and coloured title, and every other item its
     * unselected pair. Ids the switches don't list get a null icon and title.
     */
    public void updateMenuIcons(int resId) {
        Menu menu = binding.homeNaviview.getMenu();
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == resId) {
                item.setIcon(getTabIcon(resId, true));
                item.setTitle(getTabTitle(resId, true));
            } else {
                item.setIcon(getTabIcon(item.getItemId(), false));
                item.setTitle(getTabTitle(item.getItemId(), false));
            }
        }
    }

    private SpannableStringBuilder getTabTitle(int res, boolean select) {
        SpannableStringBuilder t = null;
        switch (res) {
            case R.id.menu_market:
                if (select) {
                    t = buildColoredTitle(getString(R.string.tab_main_page), getResources().getColor(R.color.tab_selected));
                } else {
                    t = buildColoredTitle(getString(R.string.tab_main_page), getResources().getColor(R.color.tab_unselected));
                }
                break;
            case R.id.menu_discovery:
                if (select) {
                    t = buildColoredTitle(getString(R.string.tab_discovery), getResources().getColor(R.color.tab_selected));
                } else {
                    t = buildColoredTitle(getString(R.string.tab_discovery), getResources().getColor(R.color.tab_unselected));
                }
                break;
            case R.id.menu_shopping:
                if (select) {
                    t = buildColoredTitle(getString(R.string.tab_shopping_cart), getResources().getColor(R.color.tab_selected));
                } else {
                    t = buildColoredTitle(getString(R.string.tab_shopping_cart), getResources().getColor(R.color.tab_unselected));
                }
                break;
            case R.id.menu_mine:
                if (select) {
                    t = buildColoredTitle(getString(R.string.tab_mine), getResources().getColor(R.color.tab_selected));
                } else {
                    t = buildColoredTitle(getString(R.string.tab_mine), getResources().getColor(R.color.tab_unselected));
                }
                break;
        }
        return t;
    }

    private SpannableStringBuilder buildColoredTitle(CharSequence t, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(t);
        // A colour of 0 adds no span, so the title keeps the view's default text colour.
        if (color != 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            ssb.setSpan(colorSpan, 0, t.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    private Drawable getTabIcon(int res, boolean select) {
        int drawable = 0;
        switch (res) {
            case R.id.menu_market:
                if (select) {
                    drawable = R.drawable.home_icon_tab_market_select;
                } else {
                    drawable = R.drawable.home_icon_tab_market_unselect;
                }
                break;
            case R.id.menu_discovery:
                if (select) {
                    drawable = R.drawable.home_icon_tab_dis_select;
                } else {
                    drawable = R.drawable.home_icon_tab_dis_unselect;
                }
                break;
            case R.id.menu_shopping:
                if (select) {
                    drawable = R.drawable.home_icon_tab_shopping_select;
                } else {
                    drawable = R.drawable.home_icon_tab_shopping_unselect;
                }
                break;
            case R.id.menu_mine:
                if (select) {
                    drawable = R.drawable.home_icon_tab_mine_select;
                } else {
                    drawable = R.drawable.home_icon_tab_mine_unselect;
                }
                break;
        }
        // Zero means the id matched no case, and the result is a null icon.
        return drawable > 0 ? getResources().getDrawable(drawable) : null;
    }
    public void selectTab(int index) {
        binding.homeNaviview.setCurrentItem(index);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    protected void onDestroy() {
        // Cancels a dialog that may still be showing so it does not outlive the activity's window.
        if(exitDialog != null){
            exitDialog.cancel();//立即取消
        }
        super.onDestroy();
    }

    /**
     * 退出应用
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        if (!JZVideoPlayer.backPress()) {//false -> 不是全屏 true -> 是全屏 关闭小窗
            // Example: a press at t=0 stores the time and shows the toast. A press at t=800 calls
            // super and leaves, while a press at t=1200 only restarts the one-second window.
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastBackPressTime < 1000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = currentTimeMillis;
                ToastUtils.show(R.string.home_exit_app_tips);
            }
        }
    }

    private BuyVipDialog exitDialog;
    private void setupVipEntry(){
        binding.ivMustBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketVipActivity.start(HomeActivity.this, "HomeActivity");
            }
        });
        // Agents never see the VIP button or dialog. Others see the button, and also the dialog
        // when home was opened with no source or from the splash; e.g. the APP source used after
        // an account change shows no dialog.
        if(!UserManager.getInstance().isAgent()) {
            //非代理身份弹出 开通会员弹框
            binding.ivMustBuy.setVisibility(View.VISIBLE);
            String source =  getIntent().getStringExtra("source");
            if (TextUtils.isEmpty(source) || source.equals("SplashActivity")){
                // Built once per activity and reused. Both buttons dismiss it, and the buy button
                // also opens the VIP screen.
                if(exitDialog == null){
                    exitDialog =  new BuyVipDialog(this, R.style.transparentFrameWindowStyle, new BuyVipDialog.BuyVipClickListener() {
                        @Override
                        public void onClick3(View v) {
                            switch (v.getId()) {
                                case R.id.iv_buy_vip:
                                    //开通会员
                                    MarketVipActivity.start(HomeActivity.this, "HomeActivity");
                                    exitDialog.dismiss();
                                    break;
                                case R.id.iv_close:
                                    //关闭弹框
                                    exitDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    // Transparent window background, so only the dialog's own layout shows.
                    exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    exitDialog.setCancelable(true);
                    exitDialog.setCanceledOnTouchOutside(true);
                }
                // Skips showing while finishing, because a dialog needs a live activity window.
                if(!this.isFinishing()){
                   exitDialog.show();
                }
            }
        } else {
            //代理身份 隐藏 开通会员 入口
            binding.ivMustBuy.setVisibility(View.GONE);
        }
    }

    private void refreshVipEntry(){
       // Re-checks agent status on each tab change, since it can change after initViews;
       // non-agents get the button back after discovery hid it.
       if(!UserManager.getInstance().isAgent()){
           binding.ivMustBuy.setVisibility(View.VISIBLE);
       }else{
           if(binding.ivMustBuy.getVisibility() == View.VISIBLE)
           binding.ivMustBuy.setVisibility(View.GONE);
       }
    }

    public View getVipEntryView(){
       return binding.ivMustBuy;
    }

    /**
     * An inner class, so getItem and getCount read the activity's fragments list; the list is
     * filled before the adapter is set.
     */
    private class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
