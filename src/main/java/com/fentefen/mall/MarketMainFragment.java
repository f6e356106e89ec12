/*
 * Hosts the market home screen: one request fetches the list of pages, and each page gets a lazily
 * loading MarketChildFragment in a ViewPager with a tab strip. Because pages and fragments are
 * filled in the same order, the pager adapter can index both with the same position. A failure
 * shows a full-page error with retry when no pages are held, otherwise a toast. Video playback
 * follows the fragment's pause, resume, invisibility and destruction.
 */
package com.fentefen.mall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.fentefen.mall.base.BaseFragment2;
import com.fentefen.mall.market.activity.MarketGoodsSearchActivity;
import com.fentefen.mall.market.bean.HomeData;
import com.fentefen.mall.network.bean.RequestHomeDatabean;
import com.fentefen.mall.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MarketMainFragment extends BaseFragment2<MarketMainFragmentBinding> implements View.OnClickListener {

    /**
     * Page descriptors from the index response. Each index matches the fragment at the same index
     * in fragments and supplies that tab's title.
     */
    private List<HomeData.DataBean.IndexDataBean.PagesBean> pages = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.market_main_fragment;
    }

    @Override
    protected void initView() {
        setToolbar(binding.toolbar);
        loadIndexData();
        binding.searchText.setOnClickListener(this);
    }

    private void loadIndexData() {
        // The no-argument request bean is used here, unlike the children, which pass a page id, a
        // page number and a size.
        MallApi.requestHomeData(new RequestHomeDatabean(), getRequestTag(), new RequestCallback<HomeData>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (pages.isEmpty()) {
                    binding.progressParent.showLoading();
                }
            }

            @Override
            public void onSuccess(HomeData response) {
                if (response != null) {
                    try {
                        // Pages are appended rather than replaced, and each one gets a child
                        // fragment created with lazy set to true.
                        pages.addAll(response.getData().getIndexData().getPages());
                        for (int i = 0; i < pages.size(); i++) {
                            fragments.add(MarketChildFragment.newInstance(pages.get(i).getPageId(), true));
                        }
                        binding.viewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
                        binding.stateTabLayout.setViewPager(binding.viewPager);
                        binding.progressParent.showContent();
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                        showLoadFailure();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showLoadFailure();
            }
        });
    }

    private void showLoadFailure() {
        if (pages.size() == 0) {
            // With no pages loaded, the whole screen shows an error, and its retry button reruns
            // loadIndexData.
            binding.progressParent.showError(
                    R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
                    getString(R.string.common_page_loading_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadIndexData();
                        }
                    });
        } else {
            // Once pages exist, only a toast is shown: an HTTP failure message if the network is
            // connected, otherwise a no-network message.
            ToastUtils.show(DeviceInfo2.isNetworkConnected(getActivity())
                    ? R.string.http_failed_toast : R.string.load_error_by_net);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the goods search screen only when the clicked view has the tv_search id,
            // passing "HomeFragment" as the source.
            case R.id.tv_search:
                MarketGoodsSearchActivity.start(getContext(), "HomeFragment");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        JZVideoPlayer.goOnPlayOnResume();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * 分页滚动的适配器
     */
    class PageAdapter extends android.support.v4.app.FragmentPagerAdapter {

        /**
         * Returns the prebuilt fragments rather than creating new ones; the titles come from the
         * page list at the same position.
         */
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return pages.get(position).getPageTitle();
        }
    }
}
