/*
 * Shows a paged, sortable goods list driven by a RequestGoodListDataBean passed in the intent.
 * initView fixes the page size at 20, builds the recycler with a two-column and a one-column item
 * factory, and loads page 1. The sort tabs and the price button rewrite the request's order fields
 * and reload. loadGoods is the single path to the server: a refresh fetches page 1 and replaces
 * the items, and a load-more fetches pageNum and appends. pageNum, hasMore and goodsList are the
 * shared state that gates load-more and decides how errors are shown.
 */
package com.fentefen.mall.market.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.fentefen.mall.GoodsDoubleItemHolder;
import com.fentefen.mall.GoodsSingleItemHolder;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MarketGoodsListActivityBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.AppLog;
import com.fentefen.mall.DeviceInfo2;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestGoodListDataBean;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseGoodsListDataBean;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.OneLoadingLayout;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class MarketGoodsListActivity extends BaseActivity<MarketGoodsListActivityBinding> implements View.OnClickListener {
    private Context context;
    /**
     * Read by both item factories' matches methods, so exactly one of them matches at any time.
     * The iv_columns button toggles it.
     */
    private boolean isGridLayout = true;
    /**
     * The value is 2 in grid mode and 1 in list mode. It is passed to the recycler at setup and
     * again on each toggle.
     */
    private int spanCount = 2;
    /**
     * Mirrors the items on screen. Whether it is empty decides if loading shows the full-page
     * spinner and if errors show a full-page error or a toast.
     */
    private List<ResponseGoodsListDataBean.DataBean.SkuListBean> goodsList = new ArrayList<>();
    /**
     * Starts true, but the first price tap flips it before use, so the first price sort sent is
     * descending.
     */
    private boolean isAscending = true;
    private Drawable arrowDrawable;
    /**
     * The next page to request on load-more. A refresh sets it to 2 and each appended page adds
     * one: after a refresh, load-more fetches page 2 and leaves 3.
     */
    private int pageNum = 1;
    /**
     * Stays false until a page with items arrives. An empty page sets it false again, which stops
     * load-more requests.
     */
    private boolean hasMore = false;
    /**
     * Taken from the intent and changed in place for sort and page fields, so every later request
     * carries the last chosen sort.
     */
    private RequestGoodListDataBean requestBean;

    public static void start(Context context, RequestParams requestParams, String from) {
        Intent intent = new Intent(context, MarketGoodsListActivity.class);
        intent.putExtra("extra_data", requestParams);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_goods_list_activity;
    }

    @Override
    protected void initView() {
        context = this;
        binding.tvSearch.setOnClickListener(this);
        binding.ivColumns.setOnClickListener(this);

        // The extra must be present and actually be a RequestGoodListDataBean; start stores a
        // RequestParams under this key, so callers pass that subtype.
        requestBean = (RequestGoodListDataBean) getIntent().getSerializableExtra("extra_data");
        requestBean.setPageSize(20);

        //设置综合默认字体加粗
        binding.rbComposite.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        initRecycler();

        loadGoods(true);

        binding.rbPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAscending = !isAscending;
                AppLog.logFormattedError("isAscendingSort " + isAscending);
                // The arrow shows the new direction. setBounds is needed because
                // setCompoundDrawables uses the drawable's current bounds rather than its
                // intrinsic size.
                arrowDrawable = getResources().getDrawable(isAscending ? R.drawable.market_list_price_up : R.drawable.market_list_price_down);
                arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
                binding.rbPrice.setCompoundDrawables(null, null, arrowDrawable, null);

                //设置选中项字体加粗
                updateTabStyle(R.id.rb_price);

                // Both order values come from string resources, and the reload starts again from
                // page 1.
                requestBean.setOrderType(isAscending ? getString(R.string.market_stock_ascending) : getString(R.string.market_stock_descending));
                requestBean.setOrderBy(getString(R.string.market_stock_price));
                loadGoods(true);
            }
        });

        binding.rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_composite:
                        isAscending = !isAscending;

                        // The composite and sales tabs both send ascending order and reset the
                        // price arrow, so only the chosen tab looks active.
                        requestBean.setOrderBy(getString(R.string.market_stock_general));
                        requestBean.setOrderType(getString(R.string.market_stock_ascending));
                        //重置价格排序图片
                        resetPriceIcon();

                        //设置综合默认字体加粗
                        updateTabStyle(R.id.rb_composite);
                        break;
                    case R.id.rb_sales:
                        requestBean.setOrderBy(getString(R.string.market_stock_sales_volume));
                        requestBean.setOrderType(getString(R.string.market_stock_ascending));
                        //重置价格排序图片
                        resetPriceIcon();

                        //设置选中项字体加粗
                        updateTabStyle(R.id.rb_sales);
                        break;
                    // The screen tab keeps the current order fields and does not restyle the tabs,
                    // so the previously bold tab stays bold.
                    case R.id.rb_screen:
                        //重置价格排序图片
                        resetPriceIcon();
                        break;
                    case R.id.rb_price:
                        // The price click handler sets the order and loads.
                        return;
                }
                // Every other tab change reloads from page 1, including the screen tab.
                loadGoods(true);
            }
        });
    }

    /**
     * Bolds only the tab whose id matches and sets the other two to normal; the screen tab is not
     * restyled here.
     */
    private void updateTabStyle(int checkedId) {
        binding.rbComposite.setTypeface(Typeface.defaultFromStyle(checkedId == R.id.rb_composite ? Typeface.BOLD : Typeface.NORMAL));
        binding.rbSales.setTypeface(Typeface.defaultFromStyle(checkedId == R.id.rb_sales ? Typeface.BOLD : Typeface.NORMAL));
        binding.rbPrice.setTypeface(Typeface.defaultFromStyle(checkedId == R.id.rb_price ? Typeface.BOLD : Typeface.NORMAL));
    }

    private void resetPriceIcon() {
        arrowDrawable = getResources().getDrawable(R.drawable.market_list_price_unselect);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
        binding.rbPrice.setCompoundDrawables(null, null, arrowDrawable, null);
    }

    private void loadGoods(final boolean isRefresh) {
        // A refresh always asks for page 1 whatever pageNum holds; load-more asks for the stored
        // pageNum.
        requestBean.setPageNum(isRefresh ? 1 : pageNum);
        MallApi.requestGoodList(requestBean, getRequestTag(), new RequestCallback<ResponseGoodsListDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The full-page spinner only covers an empty list; when items are already shown,
                // no spinner appears.
                if (goodsList.isEmpty()) {
                    binding.progressParent.showLoading();

                }
            }

            @Override
            public void onSuccess(ResponseGoodsListDataBean data) {
                try {
                    // An rc of 0 counts as success; a null response or any other rc goes to
                    // showLoadError.
                    if (data != null && data.getRc() == 0) {
                        //加载成功
                        if (data.getData() != null && data.getData().getSku_list() != null) {

                            // For example, a first refresh sets pageNum to 2 and replaces the
                            // shown items; the next load-more fetches page 2 and leaves pageNum at
                            // 3.
                            if (isRefresh) {
                                pageNum = 2;
                                goodsList.clear();
                                binding.orvGoods.setData(data.getData().getSku_list());
                            } else {
                                pageNum++;
                                binding.orvGoods.addData(data.getData().getSku_list());
                            }

                            // goodsList is kept in step with the recycler: cleared and refilled on
                            // refresh, appended on load-more.
                            goodsList.addAll(data.getData().getSku_list());

                            // Only an empty page ends paging. A non-empty page allows another
                            // load-more even when it holds fewer than the 20 requested.
                            if (data.getData().getSku_list() == null || data.getData().getSku_list().size() == 0) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                        }

                    } else {
                        showLoadError();
                    }

                    binding.progressParent.showContent();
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
        binding.orvGoods.stopRefresh();
        // With nothing shown, a full-page error appears whose retry reloads page 1. Otherwise the
        // items stay visible, and the toast depends on whether the device has a network
        // connection.
        if (goodsList.size() == 0) {
            binding.progressParent.showError(
                    R.drawable.common_page_error_bg,
                    null,
                    getString(R.string.common_page_error_text),
                    getString(R.string.common_page_loading_retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadGoods(true);
                        }
                    });
        } else {
            ToastUtils.show(DeviceInfo2.isNetworkConnected(context) ? R.string.http_failed_toast : R.string.load_error_by_net);
        }
    }

    private void initRecycler() {
        binding.orvGoods.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoods(true);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When hasMore is false, no request is sent; the toast is shown and the loading
                // indicator is stopped.
                if (hasMore) {
                    loadGoods(false);
                } else {
                    ToastUtils.show(R.string.common_no_more);
                    binding.orvGoods.stopRefresh();
                }

            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new GoodsDoubleItemHolder(parent, context, "MarketChildGoodsFragment");
            }

            @Override
            public boolean matches(int spanCount, Object item) {
                // Both factories ignore spanCount and the item; the choice rests only on
                // isGridLayout, so toggling it switches every row's holder.
                return isGridLayout;
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new GoodsSingleItemHolder(parent, context, "MarketChildGoodsFragment");
            }

            @Override
            public boolean matches(int spanCount, Object item) {
                return !isGridLayout;
            }
        });

        binding.orvGoods.setSpanCount(spanCount);
        binding.orvGoods.setEmptyImage(R.drawable.shopping_cart_empty_holder);
        binding.orvGoods.setEmptyText(R.string.shopping_goods_empty);

        // Inflated with no parent, so layout params from the header's root element are not
        // applied.
        View header = LayoutInflater.from(this).inflate(R.layout.market_goods_list_header, null, false);
        binding.orvGoods.addHeader(header);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                MarketGoodsSearchActivity.start(this, "MarketGoodsListActivity");
                break;
            case R.id.iv_columns:
                // For example, toggling from grid sets spanCount from 2 to 1 and swaps the icon.
                // notifyChange then passes the new span so the recycler re-lays out with the other
                // factory.
                isGridLayout = !isGridLayout;
                if (isGridLayout) {
                    spanCount = 2;
                    binding.ivColumns.setImageDrawable(getResources().getDrawable(R.drawable.market_goods_list_arrange));
                } else {
                    spanCount = 1;
                    binding.ivColumns.setImageDrawable(getResources().getDrawable(R.drawable.market_goods_list_virctl));
                }
                binding.orvGoods.notifyChange(spanCount);
                break;
        }
    }

}
