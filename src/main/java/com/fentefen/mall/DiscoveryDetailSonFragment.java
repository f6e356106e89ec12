/*
 * Shows one tab of a detail page as a two-column staggered grid of posts, loaded one page at a
 * time. newInstance stores dataType in the arguments. setViewPager must be called before initView,
 * which registers the root view with that pager. initView requests page 1, and the public loadMore
 * fetches each later page, gated by hasMore and loadingMore, with pageNumber as the next page. An
 * empty first page makes the host activity remove its goods tab, and tapping a cell opens another
 * detail screen for that post.
 */
package com.fentefen.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fentefen.mall.base.BaseFragment;
import com.fentefen.mall.discovery.activity.DiscoveryDetailActivity;
import com.fentefen.mall.network.bean.RequestDiscoveryGetHerListBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryGoodsShowListBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryGoodsShowListBean.DataBean.GoodsShowListBean;
import com.fentefen.mall.utils.DensityUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.MyViewpager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 色秀 详情页 -- 列表页面
 */
public class DiscoveryDetailSonFragment extends BaseFragment<DiscoveryDetailSonFragmentBinding> {

    /**
     * Set by casting getActivity(), so the host must be a DiscoveryDetailActivity or initView
     * throws ClassCastException.
     */
    private DiscoveryDetailActivity detailActivity;
    private MyViewpager viewPager;
    private Context context;

    /**
     * Copied from each successful response. It is false until the first response arrives, so an
     * early loadMore only shows the "no more" toast.
     */
    private boolean hasMore;
    /**
     * True from the moment loadMore sends a request until that request succeeds, fails, or the
     * fragment pauses.
     */
    private boolean loadingMore;

    // 接口请求需要的参数
    private int dataType = -1;
    private final int pageSize = 10;
    /**
     * Width of one grid column in pixels, computed in initView and used to scale every cell's
     * image height.
     */
    private int itemWidth;

    private List<GoodsShowListBean> goodsShowList = new ArrayList<>();
    /**
     * The next page to request. A refresh asks for page 1 and sets this to 2 on a non-empty
     * response.
     */
    private int pageNumber = 1;
    private GoodsShowAdapter goodsShowAdapter;

    // 点击过滤相关
    private long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two taps that open a detail screen.
     */
    private long clickInterval = 1000;

    public DiscoveryDetailSonFragment() {
    }

    public void setViewPager(MyViewpager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Stores dataType under "extra_data", which initView reads back, so the value survives the
     * fragment being recreated.
     */
    public static DiscoveryDetailSonFragment newInstance(int dataType) {
        DiscoveryDetailSonFragment fragment = new DiscoveryDetailSonFragment();
        Bundle args = new Bundle();
        args.putInt("extra_data", dataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_detail_son_fragment;
    }

    @Override
    protected void initView() {

        // Both flags are reset here because the fragment instance, and its fields, can outlive a
        // rebuilt view.
        hasMore = false;
        loadingMore = false;

        // Throws NullPointerException unless setViewPager was called first.
        viewPager.setObjectForPosition(binding.getRoot(), 0);

        if (getArguments() != null) {
            dataType = getArguments().getInt("extra_data");
        }

        context = getActivity();

        initRecyclerView();
        detailActivity = (DiscoveryDetailActivity) getActivity();

        // Two columns share the screen width minus 30dp. Example: if 30dp is 90 px on a 1080 px
        // screen, each column is (1080 - 90) / 2 = 495 px.
        itemWidth = (App.screenWidth - DensityUtils.dp2px(30.0F)) / 2;

        loadGoodsShowList(true);
        RequestSender.send(transformer(), new RequestDiscoveryGetHerListBean(dataType, pageNumber, pageSize));
    }

    private void loadGoodsShowList(final boolean refresh) {
        // A refresh always asks for page 1. A load-more asks for pageNumber.
        RequestDiscoveryGetHerListBean getHerListParam = new RequestDiscoveryGetHerListBean(dataType, refresh ? 1 : pageNumber, pageSize);
        MallApi.getDiscoveryHerList(getHerListParam, transformer(), new RequestCallback<ResponseDiscoveryGoodsShowListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only a load-more shows the footer spinner; the first load shows no progress
                // indicator.
                if (!refresh) {
                    binding.loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ResponseDiscoveryGoodsShowListBean bean) {
                try {
                    // The flag and spinner are cleared before the body is read, so a response that
                    // throws below still lets the next loadMore go out.
                    if (!refresh) {
                        loadingMore = false;
                        binding.loading.setVisibility(View.GONE);
                    }
                    if (bean != null) {
                        if (bean.getRc() == 0) {
                            // hasMore is updated even when the returned page is empty.
                            hasMore = bean.getData().isHasMore();
                            if (!bean.getData().getGoodsShowList().isEmpty()) {
                                if (refresh) {
                                    // Example: a refresh loads page 1 and sets pageNumber to 2. A
                                    // load-more then requests page 2 and raises pageNumber to 3.
                                    pageNumber = 2;
                                    goodsShowList.clear();
                                } else {
                                    pageNumber++;
                                }
                                // 刷新
                                goodsShowList.addAll(bean.getData().getGoodsShowList());
                                // Rebinds every visible cell, which also re-creates each click
                                // listener with its current position.
                                goodsShowAdapter.notifyDataSetChanged();
                                AppLog.logFormattedError("<okhttp>" + bean.getData().getGoodsShowList().size());
                            } else {
                                // Only an empty first page removes the tab. An empty later page
                                // leaves the existing items as they are.
                                if (refresh) {
                                    detailActivity.removeGoodsTab();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures in parsing or binding are only logged; the user sees no error.
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A failed first load is ignored. A failed load-more clears the flag so the next
                // scroll can retry.
                if (!refresh) {
                    loadingMore = false;
                    binding.loading.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerView() {
        goodsShowAdapter = new GoodsShowAdapter();
        binding.recyclerView.setAdapter(goodsShowAdapter);
        // Two vertical columns. Because each cell's height follows its image, the columns end at
        // different heights.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With gap handling off, span assignments are dropped on every scroll-state
                // change, so items are laid into columns again as scrolling starts and stops.
                layoutManager.invalidateSpanAssignments();
            }
        });

        // Nested scrolling is off, so the grid scrolls with its parent rather than on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setFocusable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // transformer drops a load-more still in flight at pause; clearing the flag lets the next
        // one go out.
        loadingMore = false;
    }

    /**
     * Without more pages this shows the "no more" toast and sends nothing. A load-more still in
     * flight is not asked for again.
     */
    public void loadMore() {
        if (hasMore) {
            if (loadingMore)
                return;
            // The flag is set before the request goes out, so a second call made before the
            // response arrives returns early.
            loadingMore = true;
            loadGoodsShowList(false);
        } else {
            ToastUtils.show(R.string.common_no_more);
        }
    }

    class GoodsShowAdapter extends RecyclerView.Adapter<GoodsShowHolder> {

        @Override
        public GoodsShowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated against parent for its layout params but not attached; the
            // RecyclerView attaches it.
            return new GoodsShowHolder(LayoutInflater.from(getActivity()).inflate(R.layout.discovery_detail_her_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(GoodsShowHolder holder, final int position) {
            // 点击监听事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // lastClickTime starts at 0, so the first tap always passes. Example: with
                    // taps at 5000 ms and 5800 ms, the second is ignored because 800 is not more
                    // than 1000. The throttle is shared by all cells.
                    if (currentTime - lastClickTime > clickInterval) {
                        lastClickTime = currentTime;
                        // position is captured at bind time, and notifyDataSetChanged rebinds it
                        // whenever the list changes.
                        DiscoveryDetailActivity.start(context, goodsShowList.get(position).getId(), "DiscoveryDetailActivity");
                    }
                }
            });

            // An image takes priority over a video. When neither applies, the picture and video
            // badge are cleared.
            if (goodsShowList.get(position).getContentImgList() != null && goodsShowList.get(position).getContentImgList().size() > 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = itemWidth;
                // The height keeps the image's aspect ratio at column width. Example: a 1000x1500
                // image in a 495 px column gives a proportion of about 2.02 and a height of (int)
                // 742.5 = 742.
                double proportion = goodsShowList.get(position).getContentImgList().get(0).getWidth() / (itemWidth * 1.0);
                layoutParams.height = (int) (goodsShowList.get(position).getContentImgList().get(0).getHeight() / proportion);
                holder.binding.ivRecommend.setLayoutParams(layoutParams);
                ImageLoader2.load(context, goodsShowList.get(position).getContentImgList().get(0).getUrl(), holder.binding.ivRecommend);

                holder.binding.videoHolder.setVisibility(View.GONE);// 视频 隐藏
            } else if (goodsShowList.get(position).getVideoInfo() != null && !TextUtils.isEmpty(goodsShowList.get(position).getVideoInfo().getVideoUrl())) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = itemWidth;
                double proportion = goodsShowList.get(position).getVideoInfo().getWidth() / (itemWidth * 1.0);
                layoutParams.height = (int) (goodsShowList.get(position).getVideoInfo().getHeight() / proportion);
                holder.binding.ivRecommend.setLayoutParams(layoutParams);
                ImageLoader2.load(context, goodsShowList.get(position).getVideoInfo().getVideoUrl(), holder.binding.ivRecommend);
                holder.binding.videoHolder.setVisibility(View.VISIBLE);// 视频 显示
            } else {
                // With no image and no video, the height stays WRAP_CONTENT and the recycled
                // picture is cleared.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = itemWidth;
                holder.binding.ivRecommend.setLayoutParams(layoutParams);
                holder.binding.ivRecommend.setImageDrawable(null);
                holder.binding.videoHolder.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(goodsShowList.get(position).getContentText())) {
                holder.binding.tvRecommendGoodsName.setText(goodsShowList.get(position).getContentText());
            } else {
                holder.binding.tvRecommendGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(goodsShowList.get(position).getTime())) {
                holder.binding.tvGoodsTime.setText(goodsShowList.get(position).getTime());
            } else {
                holder.binding.tvGoodsTime.setText("");
            }
            // The like count is always rewritten; name and time are cleared when empty.
            holder.binding.tvLike.setText(getString(R.string.discovery_like_count, goodsShowList.get(position).getLikeCount()));
        }

        @Override
        public int getItemCount() {
            return goodsShowList.size();
        }
    }

    private class GoodsShowHolder extends RecyclerView.ViewHolder {

        /**
         * Bound from the inflated item view in the constructor, so every field of the item layout
         * can be reached through it.
         */
        private final DiscoveryDetailHerListItemBinding binding;

        public GoodsShowHolder(View itemView) {
            super(itemView);
            binding = (DiscoveryDetailHerListItemBinding) android.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
