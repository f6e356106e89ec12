/*
 * Shows the goods recommended for one discovery post as a two-column grid inside the detail
 * screen's pager, and loads them page by page. initView needs setViewPager to have run first,
 * since it registers the fragment's root view with that pager at position 1; it then reads the
 * post id that newInstance put in the arguments. loadSkuList fills skuList, which SkuAdapter reads
 * directly. The first load starts from page 1, and later pages come only through the public
 * loadMore, which guards against repeat requests with loadingMore.
 */
package com.fentefen.mall;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.base.BaseFragment;
import com.fentefen.mall.discovery.activity.DiscoveryDetailActivity;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.network.bean.RequestDiscoveryRecommendSkuBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryRecommendSkuBean;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.MyViewpager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class DiscoveryRecommendSkuFragment extends BaseFragment<DiscoveryDetailRecommendSkuFragmentBinding> {

    private DiscoveryDetailActivity discoveryActivity;
    private MyViewpager viewPager;
    /**
     * Stays -1 until initView reads the id, and remains -1 when no arguments were set.
     */
    private int discoveryId = -1;
    private SkuAdapter skuAdapter;
    private Context context;
    private final int pageSize = 10;
    private List<ResponseDiscoveryRecommendSkuBean.DataBean.SkuListBean> skuList = new ArrayList<>();
    /**
     * Same paging as the feed: a refresh asks for page 1 and sets this to 2, and each non-empty
     * later page adds one.
     */
    private int page = 1;
    private boolean hasMore;
    /**
     * Set by loadMore while a next-page request is out and cleared on its success, on its error or
     * on pause, so the same page is not requested twice at once.
     */
    private boolean loadingMore;

    public void setViewPager(MyViewpager viewPager) {
        this.viewPager = viewPager;
    }

    public static DiscoveryRecommendSkuFragment newInstance(int id) {
        DiscoveryRecommendSkuFragment fragment = new DiscoveryRecommendSkuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_data", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_detail_recommend_sku_fragment;
    }

    @Override
    protected void initView() {
        hasMore = false;
        loadingMore = false;
        // viewPager is null here unless setViewPager was called before the view was created.
        viewPager.setObjectForPosition(binding.getRoot(), 1);
        discoveryActivity = (DiscoveryDetailActivity) getActivity();
        if (getArguments() != null) {
            discoveryId = getArguments().getInt("extra_data");
        }
        context = getActivity();

        initRecycler();
        loadSkuList(true);
    }

    /**
     * @param refresh 是否是下拉刷新
     */
    private void loadSkuList(boolean refresh) {
        RequestDiscoveryRecommendSkuBean requestBean = new RequestDiscoveryRecommendSkuBean(discoveryId, refresh ? 1 : page, pageSize);
        MallApi.recommendDiscoverySku(requestBean, bindLifecycle(), new RequestCallback<ResponseDiscoveryRecommendSkuBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The bottom loading indicator is shown only for later pages; the first load shows
                // nothing.
                if (!refresh)
                    binding.loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ResponseDiscoveryRecommendSkuBean result) {
                try {
                    if (!refresh) {
                        loadingMore = false;
                        binding.loading.setVisibility(View.GONE);
                    }

                    if (result != null && result.getRc() == 0) {
                        hasMore = result.getData().isHasMore();
                        // An empty page leaves both page and skuList as they were.
                        if (!result.getData().getSkuList().isEmpty()) {

                            if (refresh) {
                                page = 2;
                                skuList.clear();
                            } else {
                                page++;
                            }
                            skuList.addAll(result.getData().getSkuList());
                            skuAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed first load leaves the grid empty with no error view or toast.
                if (!refresh) {
                    loadingMore = false;
                    binding.loading.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecycler() {
        skuAdapter = new SkuAdapter();
        binding.recyclerView.setAdapter(skuAdapter);
        GridLayoutManager grid = new GridLayoutManager(context, 2);
        binding.recyclerView.setLayoutManager(grid);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setFocusable(false);
    }

    class SkuAdapter extends RecyclerView.Adapter {


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindSkuHolder((SkuViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createSkuHolder(parent, viewType);
        }

        public SkuViewHolder createSkuHolder(ViewGroup parent, int viewType) {
            return new SkuViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.discovery_detail_recommend_sku_item, parent, false));
        }

        /**
         * Each field is set or cleared on every bind, so a recycled holder never keeps an image or
         * text from an earlier row.
         */
        public void bindSkuHolder(SkuViewHolder vh, final int position) {

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position comes from bind time; every load calls notifyDataSetChanged, which
                    // rebinds the rows, so it stays in step with skuList.
                    GoodsDetailActivity.start(context, skuList.get(position).getSkuId(), "DiscoveryDetailActivity");
                }
            });

            if (!TextUtils.isEmpty(skuList.get(position).getImgUrl()))
                ImageLoader2.load(context, skuList.get(position).getImgUrl(), vh.binding.ivRecommend);
            else
                vh.binding.ivRecommend.setImageDrawable(null);
            if (!TextUtils.isEmpty(skuList.get(position).getTitle()))
                vh.binding.tvRecommendGoodsName.setText(skuList.get(position).getTitle());
            else
                vh.binding.tvRecommendGoodsName.setText("");
            // The price is shown through the good_money format string; an empty price clears the
            // text.
            if (!TextUtils.isEmpty(skuList.get(position).getPrice()))
                vh.binding.tvGoodsPrice.setText(getString(R.string.good_money, skuList.get(position).getPrice()));
            else
                vh.binding.tvGoodsPrice.setText("");

        }


        @Override
        public int getItemCount() {
            return skuList.size();
        }
    }


    private class SkuViewHolder extends RecyclerView.ViewHolder {

        private DiscoveryDetailRecommendSkuItemBinding binding;

        public SkuViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // bindLifecycle drops a load-more still in flight at pause; clearing the flag lets the next
        // one go out.
        loadingMore = false;
    }

    /**
     * Public entry for the next page: with hasMore false it only shows the no-more toast, and
     * while a request is out further calls return at once.
     */
    public void loadMore() {
        if (hasMore) {
            if (loadingMore)
                return;
            loadingMore = true;
            loadSkuList(false);
        } else {
            ToastUtils.show(R.string.common_no_more);
        }
    }
}
