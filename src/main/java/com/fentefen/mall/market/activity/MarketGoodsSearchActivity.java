/*
 * Runs a paged goods search screen. A panel of past keywords shows until a keyword is submitted
 * from the keyboard, the search button or a history tag; the panel then hides and results load ten
 * at a time into a single-column list. Submitting calls search with refresh to fetch page 1, and
 * load-more calls it without refresh to fetch the page held in page. goodsList mirrors what the
 * list shows, and whether it is empty decides if loading and errors take the whole page or only
 * show a toast. When opened through startForResult with the discovery flag, tapping a result
 * returns it to the caller instead of opening its detail page.
 */
package com.fentefen.mall.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fentefen.mall.R;
import com.fentefen.mall.DeviceInfo;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MarketGoodsListSearchItemBinding;
import com.fentefen.mall.MarketGoodsSearchActivityBinding;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.SearchActionListener;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.discovery.bean.DiscoveryGoodsBean;
import com.fentefen.mall.network.bean.RequestSearchGoodsBean;
import com.fentefen.mall.network.bean.ResponseSearchDataDataBean;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.flowlayout.FlowLayout;
import com.fentefen.mall.widget.flowlayout.TagAdapter;
import com.fentefen.mall.widget.flowlayout.TagFlowLayout;
import com.fentefen.mall.widget.onerecycler.OneLoadingLayout;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MarketGoodsSearchActivity extends BaseActivity<MarketGoodsSearchActivityBinding> implements
        SearchActionListener {
    /**
     * Next page number that load-more asks for. A refreshed first page sets it to 2, and each
     * non-empty load-more raises it by one; a refresh ignores it and always asks for page 1.
     */
    private int page = 1;
    /**
     * Read from the intent in initView. When true, a tapped result is returned to the caller with
     * result code 1101 and the screen finishes; when false, the goods detail page opens.
     */
    private boolean fromDiscovery = false;
    /**
     * Copy of the items binding.goodsList currently shows. It is cleared before each new search so
     * that search shows the full-page loading view, and showSearchError checks its size to choose
     * between a full-page error and a toast.
     */
    private List<ResponseSearchDataDataBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Last searched keyword (trimmed when submitted); the error view's retry and load-more search with it.
     */
    private String keyword = "";
    /**
     * Flow layout that shows the saved keywords from initHistory, one tag per keyword.
     */
    private TagFlowLayout tagLayout;
    /**
     * Built only once, when initHistory first finds it null, and then reused.
     */
    private TagAdapter<String> tagAdapter;

    /**
     * Opens the screen for browsing: the discovery flag is absent, so a tapped result goes to the
     * goods detail page.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, MarketGoodsSearchActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with request code 1101. With isDiscovery true, a tapped result comes back
     * to the caller with result code 1101 and a DiscoveryGoodsBean under the extra key "1101".
     */
    public static void startForResult(Activity activity, String source, boolean isDiscovery) {
        Intent intent = new Intent(activity, MarketGoodsSearchActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("IS_ADD_GOODS_TO_DISCOVERY", isDiscovery);
        activity.startActivityForResult(intent, 1101);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_goods_search_activity;
    }

    @Override
    protected void initView() {
        // The flag defaults to false when the screen was opened through start, which never sets
        // it.
        fromDiscovery = getIntent().getBooleanExtra("IS_ADD_GOODS_TO_DISCOVERY", false);
        initHistory();
        initRecycler();
        binding.setHandler(this);
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search on the keyboard's send action or the Enter key
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == android
                        .view.KeyEvent.KEYCODE_ENTER)) {
                    // Same steps as toSearch. Input made only of spaces trims to empty, starts no
                    // search, and the key is still consumed because the method returns true.
                    keyword = binding.searchEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        binding.searchLayout.setVisibility(View.GONE);
                        AppUtils.saveSearchHistory(keyword);
                        goodsList.clear();
                        search(keyword, true);
                        // The cursor stays hidden until the next edit, when afterTextChanged turns
                        // it back on.
                        binding.searchEditText.setCursorVisible(false);
                    }
                    return true;
                }
                return false;
            }
        });

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ties the cancel icon and cursor to whether the box holds any text; clearing the
                // text, including through toCancel, hides both.
                int length = s.length();
                if (length == 0) {
                    binding.searchEditText.setCursorVisible(false);
                    binding.cancelIcon.setVisibility(View.GONE);
                } else {
                    binding.cancelIcon.setVisibility(View.VISIBLE);
                    binding.searchEditText.setCursorVisible(true);
                }
            }
        });
    }

    @Override
    public void toCancel(View view) {
        binding.searchEditText.setText("");
        // Must come after setText, because clearing the text runs afterTextChanged, which hides
        // the cursor.
        binding.searchEditText.setCursorVisible(true);
        binding.searchLayout.setVisibility(View.VISIBLE);
        goodsList.clear();
        binding.goodsList.setData(goodsList);
    }

    @Override
    public void toSearch(View view) {
        // Blank or space-only input trims to empty and does nothing, leaving the history panel and
        // any shown results as they are.
        keyword = binding.searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            binding.searchLayout.setVisibility(View.GONE);
            AppUtils.saveSearchHistory(keyword);
            goodsList.clear();
            search(keyword, true);
            binding.searchEditText.setCursorVisible(false);
        }
    }

    /**
     * Requests ten goods for keyword: page 1 when refresh is true, otherwise the page field. For
     * example, after a refresh and two load-mores, pages 1, 2 and 3 have been requested and page
     * is 4.
     */
    private void search(final String keyword, final boolean refresh) {
        MallApi.searchGoods(new RequestSearchGoodsBean(keyword, refresh ? 1 : page, 10), getRequestTag(), new
                RequestCallback<ResponseSearchDataDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The full-page loading view appears only when nothing is shown yet;
                        // pull-to-refresh and load-more over shown items keep the current list on
                        // screen.
                        if (goodsList.isEmpty()) {
                            binding.progressLayout.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseSearchDataDataBean result) {
                        // The content view and refresh indicator are reset before the result is
                        // read, whatever the outcome.
                        binding.progressLayout.showContent();
                        binding.goodsList.stopRefresh();
                        try {
                            if (null != result && result.getRc() == 0) {
                                if (!result.getData().getGoodsList().isEmpty()) {
                                    if (refresh) {
                                        // First page loaded; the next load-more asks for page 2
                                        page = 2;
                                        // Cleared here because pull-to-refresh calls search
                                        // without emptying goodsList, so the old items would
                                        // otherwise remain in the mirror.
                                        goodsList.clear();
                                        binding.goodsList.setData(result.getData().getGoodsList());
                                    } else {
                                        page++;
                                        binding.goodsList.addData(result.getData().getGoodsList());
                                    }
                                    // Runs in both branches, so goodsList ends up holding exactly
                                    // what setData or addData put into the list.
                                    goodsList.addAll(result.getData().getGoodsList());
                                } else {
                                    // An empty load-more changes nothing, and page stays the same,
                                    // so the next load-more asks for that page again.
                                    if (refresh) {
                                        binding.progressLayout.showEmpty(R.drawable.mine_order_null, null, getString
                                                (R.string.shopping_goods_search_empty));
                                    }
                                }
                            } else {
                                // A non-zero rc shows the server message and the empty view,
                                // whether or not earlier pages are on screen.
                                ToastUtils.show(result.getMsg());
                                binding.progressLayout.showEmpty(R.drawable.mine_order_null, null, getString(R.string
                                        .shopping_goods_search_empty));
                            }
                        } catch (Exception e) {
                            // Any exception while reading or showing the response is logged and
                            // then handled like a failed request.
                            ExceptionLogger.log(e);
                            showSearchError();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showSearchError();
                    }
                });
    }

    /**
     * With nothing shown, the whole page becomes an error view whose retry runs a refreshed search
     * on the keyword field as it is when tapped. With items shown, they stay, and a toast reports
     * a request failure when the device is online or a network problem when it is offline.
     */
    private void showSearchError() {
        binding.goodsList.stopRefresh();
        if (goodsList.size() == 0) {
            binding.progressLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string
                            .common_page_error_text), getString(R.string.common_page_loading_retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            search(keyword, true);
                        }
                    });
        } else {
            ToastUtils.show(DeviceInfo.isNetworkConnected(MarketGoodsSearchActivity.this) ? R.string.http_failed_toast :
                    R.string.load_error_by_net);
        }
    }

    /**
     * Fills the history panel from the saved keywords. When there are none, only the columnsText
     * label is hidden.
     */
    private void initHistory() {
        final List<String> tags = AppUtils.getSearchHistory();
        if (tags == null || tags.isEmpty()) {
            binding.columnsText.setVisibility(View.GONE);
        }
        tagLayout = (TagFlowLayout) findViewById(R.id.fl_history);
        // Allows at most one tag to be selected at a time.
        tagLayout.setMaxSelectCount(1);
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(MarketGoodsSearchActivity.this).inflate(R.layout
                            .market_goods_tag_item, tagLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
        }
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Runs a refreshed search on the tapped keyword, taken from the list read when
                // initHistory ran. Unlike a typed search, it does not save the keyword to history
                // again.
                goodsList.clear();
                keyword = tags.get(position);
                search(keyword, true);
                binding.searchLayout.setVisibility(View.GONE);
                // Setting the text runs afterTextChanged, which shows the cancel icon and cursor;
                // the selection then puts the cursor after the last character.
                binding.searchEditText.setText(tags.get(position));
                binding.searchEditText.setSelection(tags.get(position).toString().length());
                return false;
            }
        });

    }

    /**
     * Sets up the result list with a single holder type, one column, and the empty image and text
     * the list shows by itself.
     */
    private void initRecycler() {
        binding.goodsList.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh searches the box's current text as it stands, without trimming,
                // and keeps it for load-more, which continues the last searched keyword.
                keyword = binding.searchEditText.getText().toString();
                search(keyword, true);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Continues the last searched keyword at page; a pull-to-refresh in between
                // replaces keyword with the box's text.
                search(keyword, false);
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new GoodsSearchViewHolder(parent);
            }

            @Override
            public boolean matches(int type, Object data) {
                // Accepts every item, so each row uses GoodsSearchViewHolder.
                return true;
            }
        });
        binding.goodsList.setSpanCount(1);
        binding.goodsList.setEmptyImage(R.drawable.mine_order_null);
        binding.goodsList.setEmptyText(R.string.shopping_goods_search_empty);
    }

    /**
     * Binds one goods row. As an inner class, it reads fromDiscovery and calls the activity's
     * getString, setResult and finish.
     */
    public class GoodsSearchViewHolder extends RecyclerHolder<ResponseSearchDataDataBean.DataBean.GoodsListBean, MarketGoodsListSearchItemBinding> {
        public GoodsSearchViewHolder(ViewGroup parent) {
            super(parent, R.layout.market_goods_list_search_item);
        }

        @Override
        public void bind(int position, final ResponseSearchDataDataBean.DataBean.GoodsListBean item) {
            binding.setGoods(item);
            // An empty price clears the price text.
            if (!TextUtils.isEmpty(item.getSalePrice())) {
                binding.priceText.setText(getString(R.string.good_money, item.getSalePrice()));
            } else {
                binding.priceText.setText("");
            }
            // The rebate is shown only to agents. When the rebate is empty, the rebate text is not
            // set here.
            if (UserManager.getInstance().isAgent()) {
                binding.rebateText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getRebate())) {
                    binding.rebateText.setText(getString(R.string.market_goods_rebate, item.getRebate()));
                }
            } else {
                binding.rebateText.setVisibility(View.GONE);
            }
            // Where a tap leads depends on fromDiscovery, which is read when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!fromDiscovery) {
                        GoodsDetailActivity.start(MarketGoodsSearchActivity.this, item.getSkuId(),
                                "MarketChildGoodsFragment");
                    } else {
                        // Hand the picked goods back to the discovery page
                        Intent intent = new Intent();
                        // The extra key is the request code as text, "1101".
                        intent.putExtra(String.valueOf(1101), new
                                DiscoveryGoodsBean(item.getSkuId(), item
                                .getTitle(), item.getImgUrl()));
                        setResult(1101, intent);
                        finish();
                    }
                }
            });
            // The new-member icon shows only when isGift returns 1; any other value hides it.
            binding.newVipIcon.setVisibility(item.isGift()==1?View.VISIBLE:View.GONE);
            binding.flashSaleIcon.setVisibility(item.isFlashSale() ? View.VISIBLE:View.GONE);
        }
    }
}
