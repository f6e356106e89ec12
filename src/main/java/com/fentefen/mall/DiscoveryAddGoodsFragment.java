/*
 * Shows a pull-to-refresh list of either bought goods or followed goods and returns the one the
 * user taps to the hosting activity. setGoodsType must run before initView, because initView reads
 * goodsType once to pick the empty-state image and text and the first request. The refresh
 * listener, the retry button and both item factories read goodsType again each time they run. Each
 * success replaces the adapter data and copies the items into goodsList. Every failure goes to
 * showLoadError, which uses goodsList's size to choose between a full-page error and a toast.
 */
package com.fentefen.mall;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.base.BaseFragment;
import com.fentefen.mall.discovery.activity.DiscoveryAddGoodsActivity;
import com.fentefen.mall.discovery.bean.DiscoveryGoodsBean;
import com.fentefen.mall.network.bean.GoodsListBean;
import com.fentefen.mall.network.bean.RequestFollowedGoodsListBean;
import com.fentefen.mall.network.bean.RequestOrderListBean;
import com.fentefen.mall.network.bean.ResponseBuyedGoodsListBean;
import com.fentefen.mall.network.bean.ResponseFollowedGoodsListBean;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 色秀 --- 选择商品
 */
public class DiscoveryAddGoodsFragment extends BaseFragment<DiscoveryAddGoodsFragmentBinding> {

    /**
     * Changing this after initView changes which request later refreshes and retries send, but not
     * the empty-state image and text set in initView.
     */
    private int goodsType = 0;// 0 表示 购买过的商品 1 表示收藏的商品

    /**
     * Mirrors the items last handed to the adapter. Its emptiness decides whether a request shows
     * the loading page and whether a failure shows the error page or only a toast.
     */
    private ArrayList<GoodsListBean> goodsList = new ArrayList<>();
    /**
     * The next page of bought goods to request. A successful refresh sets it to 2, because that
     * refresh loaded page 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_add_goods_fragment;
    }

    @Override
    protected void initView() {
        // 加载数据
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down passes refresh=true, so bought goods restart from page 1.
                if (goodsType == 1) {
                    loadFollowedGoods(true);
                } else {
                    loadBuyedGoods(true);
                }
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new FollowedGoodsHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                // Both factories ignore viewType and data and decide only by goodsType: 1 selects
                // this holder and 0 selects the bought-goods holder.
                return goodsType == 1;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new BuyedGoodsHolder(parent);
            }

            @Override
            public boolean matches(int viewType, Object data) {
                return goodsType == 0;
            }
        });

        // The empty-state image and text are chosen from goodsType as it is when the view is
        // built.
        binding.recyclerView.setEmptyImage(goodsType == 0 ? R.drawable.shopping_cart_empty_holder : R.drawable.mine_collection_empty);
        binding.recyclerView.setEmptyText(goodsType == 0 ? R.string.shopping_goods_empty : R.string.collection_empty);

        // Same branch as onRefresh, so the first load and every refresh query the same list.
        if (goodsType == 1) {
            loadFollowedGoods(true);
        } else {
            loadBuyedGoods(true);
        }
    }

    /**
     * 请求关注商品接口
     */
    private void loadFollowedGoods(final boolean refresh) {
        // The request bean is built with its no-argument constructor, so every call sends the same
        // parameters.
        MallApi.followedGoodsList(new RequestFollowedGoodsListBean(), transformer(), new RequestCallback<ResponseFollowedGoodsListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading page appears only when nothing is listed yet, so a refresh over
                // existing items keeps them visible.
                if (goodsList.isEmpty()) {
                    binding.progressLayout.showLoading();
                }
            }

            @Override
            public void onSuccess(ResponseFollowedGoodsListBean bean) {
                try {
                    // Content is shown before rc is checked. A response with a nonzero rc leaves
                    // the old list in place and shows no error.
                    binding.progressLayout.showContent();
                    if (bean != null && bean.getRc() == 0) {
                        if (bean != null && bean.getRc() == 0) {
                            goodsList.clear();
                            binding.recyclerView.setData((List) bean.getData().getGoodsList());
                        }
                        // goodsList gets the same items the adapter just received, after the clear
                        // above.
                        goodsList.addAll(bean.getData().getGoodsList());
                    }
                } catch (Exception e) {
                    // Any exception here, such as a null data object, is logged and handled like a
                    // network failure.
                    ExceptionLogger.log(e);
                    showLoadError();
                }
            }

            @Override
            public void onError(String errorMessage) {
                showLoadError();
            }
        });
    }

    /**
     * 购买过的商品
     */
    private void loadBuyedGoods(final boolean refresh) {
        // A refresh asks for page 1. Otherwise the request uses pageIndex.
        RequestOrderListBean orderListParam = new RequestOrderListBean(3, refresh ? 1 : pageIndex, 50);
        MallApi.getBuyedGoodsList(orderListParam, transformer(), new RequestCallback<ResponseBuyedGoodsListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (goodsList.isEmpty()) {
                    binding.progressLayout.showLoading();
                }
            }

            @Override
            public void onSuccess(ResponseBuyedGoodsListBean bean) {
                try {
                    binding.progressLayout.showContent();
                    // A response whose goods list is null is skipped, with no error shown.
                    if (bean != null && bean.getRc() == 0 && bean.getData().getGoodsList() != null) {
                        if (refresh) {
                            // Example: a refresh loads page 1 and sets pageIndex to 2. The next
                            // non-refresh call requests page 2 and then raises pageIndex to 3.
                            pageIndex = 2;
                            goodsList.clear();
                            binding.recyclerView.setData((List) bean.getData().getGoodsList());
                        } else {
                            binding.recyclerView.setData((List) bean.getData().getGoodsList());
                            pageIndex++;
                        }

                        goodsList.addAll(bean.getData().getGoodsList());
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                    showLoadError();
                }
            }

            @Override
            public void onError(String errorMessage) {
                showLoadError();
            }
        });
    }

    /**
     * The refresh indicator is stopped first so it never stays spinning after a failure. Only a
     * list with no items gets the full-page error with a retry button; a list with items keeps
     * them and shows a toast instead.
     */
    private void showLoadError() {
        binding.recyclerView.stopRefresh();
        if (goodsList.size() == 0) {
            // 加载失败页面 -- 可重加载
            binding.progressLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text)
                    , getString(R.string.common_page_loading_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry reloads from the first page of whichever list goodsType
                            // selects now.
                            if (goodsType == 1) {
                                loadFollowedGoods(true);
                            } else {
                                loadBuyedGoods(true);
                            }
                        }
                    });
        } else {
            // 加载失败Toast
            ToastUtils.show(DeviceInfo2.isNetworkConnected(getActivity()) ? R.string.http_failed_toast : R.string.load_error_by_net);
        }
    }

    public void setGoodsType(int goodsType) {
        // Must be called before the view is built for the empty state and first request to match.
        this.goodsType = goodsType;
    }

    /**
     * Item view for the followed list. Tapping an item returns that goods entry to the caller and
     * closes the screen.
     */
    class FollowedGoodsHolder extends RecyclerHolder<GoodsListBean, DiscoveryAddGoodsItemBinding> {

        public FollowedGoodsHolder(ViewGroup parent) {
            super(parent, R.layout.discovery_add_goods_item);
        }

        @Override
        public void bind(int position, final GoodsListBean item) {

            // The listener is replaced on every bind so it always uses the item now in this
            // recycled view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The extra's key is RESULT_CODE turned into a string. The same value is also
                    // the activity result code, so the caller must read the extra with that string
                    // key.
                    intent.putExtra(DiscoveryAddGoodsActivity.RESULT_CODE + "", new DiscoveryGoodsBean(item.getSkuId(), item.getTitle(), item.getImgUrl()));
                    getActivity().setResult(DiscoveryAddGoodsActivity.RESULT_CODE, intent);
                    getActivity().finish();
                }
            });

            // An empty title or URL clears the view, so it never keeps what it showed before.
            if (!TextUtils.isEmpty(item.getTitle())) {
                binding.tvGoodsName.setText(item.getTitle());
            } else {
                binding.tvGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoader2.load(getActivity(), item.getImgUrl(), binding.ivGoods);
            } else {
                binding.ivGoods.setImageDrawable(null);
            }
        }
    }

    /**
     * Binds the same layout and does the same work as FollowedGoodsHolder. Having a separate class
     * lets the factory for goodsType 0 return its own holder.
     */
    class BuyedGoodsHolder extends RecyclerHolder<GoodsListBean, DiscoveryAddGoodsItemBinding> {

        public BuyedGoodsHolder(ViewGroup parent) {
            super(parent, R.layout.discovery_add_goods_item);
        }

        @Override
        public void bind(int position, final GoodsListBean item) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(DiscoveryAddGoodsActivity.RESULT_CODE + "", new DiscoveryGoodsBean(item.getSkuId(), item.getTitle(), item.getImgUrl()));
                    getActivity().setResult(DiscoveryAddGoodsActivity.RESULT_CODE, intent);
                    getActivity().finish();
                }
            });

            // Clearing the text or the image is needed because holders are recycled and would
            // otherwise show a previous item.
            if (!TextUtils.isEmpty(item.getTitle())) {
                binding.tvGoodsName.setText(item.getTitle());
            } else {
                binding.tvGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                ImageLoader2.load(getActivity(), item.getImgUrl(), binding.ivGoods);
            } else {
                binding.ivGoods.setImageDrawable(null);
            }
        }
    }
}
