/*
 * Wraps a RecyclerView in a pull-to-refresh view, with an optional header, a load-more footer and
 * an empty view. init sets the row factories and listeners, and setData and addData fill a private
 * list and end the refresh or load-more in progress. OneAdapter gives the header and footer
 * negative view types and data rows the index of the first factory that matches them. The footer
 * starts a load-more when a scroll toward the end shows it. loadingMore blocks a second start
 * until stopRefresh runs.
 */
package com.fentefen.mall.widget.onerecycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.HeaderFooterAdapter;
import com.fentefen.mall.HeaderSpanSizeLookup;
import com.fentefen.mall.LoadMoreSwitch;
import com.fentefen.mall.RefreshSwitch;
import com.melvabex.library.widgets.pulltorefresh.XRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A RecyclerView with pull-to-refresh, a load-more footer, one header and an empty view. Rows are
 * made by RecyclerItemFactory/RecyclerHolder pairs; the list keeps its own copy of the data.
 */
public class OneRecyclerView extends XRefreshView implements RefreshSwitch, LoadMoreSwitch {

    public interface OnScrollChangedListener {
        void onScrolled(int dx, int dy);

        void onScrollStateChanged(int state);
    }

    /**
     * Negative view types cannot clash with the factory indexes 0 to n−1 that data rows use.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    private final RecyclerView recyclerView;
    private final OneLoadingLayout footer;
    private final OneAdapter adapter = new OneAdapter();
    /**
     * The adapter reads rows from this list, which callers only change through setData and
     * addData.
     */
    private final List<Object> data = new ArrayList<>();
    private final List<RecyclerItemFactory> factories = new ArrayList<>();
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private OneLoadingLayout.OnLoadMoreListener loadMoreListener;
    private OnScrollChangedListener scrollChangedListener;
    /**
     * Is checked together with the listener, so setLoadMoreEnabled(false) pauses loading more
     * without dropping the listener.
     */
    private boolean loadMoreEnabled;
    /**
     * Set when a load-more starts and cleared by stopRefresh or by turning load-more off, so
     * onLoadMore is not called again while loading.
     */
    private boolean loadingMore;
    private boolean horizontal;
    private int spanCount = 1;
    /**
     * The empty view shows only after an empty image or text has been set and data has been given
     * at least once.
     */
    private boolean emptySet;
    private boolean dataSet;

    public OneRecyclerView(Context context) {
        this(context, null);
    }

    public OneRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        setContent(recyclerView);
        footer = new OneLoadingLayout(context);
        // The adapter is set before applyLayoutManager, because the span lookup there is built
        // from it.
        recyclerView.setAdapter(adapter);
        applyLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (scrollChangedListener != null) {
                    scrollChangedListener.onScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (scrollChangedListener != null) {
                    scrollChangedListener.onScrolled(dx, dy);
                }
                // Only a scroll towards the end that brings the footer into view loads more.
                if ((dx > 0 || dy > 0) && adapter.getFooterView() != null && !adapter.isDataEmpty()
                        && ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    startLoadMore();
                }
            }
        });
    }

    public void init(RecyclerItemFactory... factories) {
        init(null, null, factories);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener refreshListener, RecyclerItemFactory... factories) {
        init(refreshListener, null, factories);
    }

    public void init(OneLoadingLayout.OnLoadMoreListener loadMoreListener, RecyclerItemFactory... factories) {
        init(null, loadMoreListener, factories);
    }

    /** Sets the row factories and the listeners; a null listener turns its gesture off. */
    public void init(SwipeRefreshLayout.OnRefreshListener refreshListener,
                     OneLoadingLayout.OnLoadMoreListener loadMoreListener, RecyclerItemFactory... factories) {
        // Factory order matters, because a row takes the first factory that matches it.
        this.factories.clear();
        this.factories.addAll(Arrays.asList(factories));
        this.refreshListener = refreshListener;
        refreshLayout.setOnRefreshListener(refreshListener);
        // A null refresh listener also turns off the pull gesture.
        refreshLayout.setEnabled(refreshListener != null);
        this.loadMoreListener = loadMoreListener;
        // The footer row exists only with a load-more listener.
        adapter.setFooter(loadMoreListener != null ? footer : null);
        loadMoreEnabled = loadMoreListener != null;
        loadingMore = false;
        footer.onStateReady();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isRefreshEnabled() {
        return refreshListener != null;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return loadMoreListener != null && loadMoreEnabled;
    }

    @Override
    public void startLoadMore() {
        // Does nothing while a load-more is running or a pull-to-refresh is showing.
        if (isLoadMoreEnabled() && !loadingMore && !refreshLayout.isRefreshing()) {
            loadingMore = true;
            footer.onStateRefreshing();
            loadMoreListener.onLoadMore();
        }
    }

    /** Turns loading more on or off; off removes the footer. */
    public void setLoadMoreEnabled(boolean enabled) {
        // Only acts on the footer when init set one; otherwise just the flag changes.
        loadMoreEnabled = enabled;
        if (adapter.getFooterView() != null) {
            if (enabled) {
                adapter.addFooterView();
            } else {
                loadingMore = false;
                adapter.removeFooterView();
            }
        }
    }

    /** Ends a refresh or a load-more in progress. */
    public void stopRefresh() {
        // Also resets the footer to its ready state and updates the footer and empty view for the
        // new data.
        refreshLayout.setRefreshing(false);
        loadingMore = false;
        footer.onStateFinish(false);
        updateFooterAndEmpty();
    }

    /** Replaces the rows with a copy of the list (null clears them) and ends any refresh. */
    public void setData(List list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Marks that data has arrived, even when the list is empty, so the empty view can show.
        dataSet = true;
        adapter.notifyDataSetChanged();
        stopRefresh();
    }

    /** Appends the list (null appends nothing) and ends the load-more in progress. */
    public void addData(List list) {
        if (list != null && !list.isEmpty()) {
            // Adapter positions come after the header. With one header and 10 rows, adding 5
            // inserts positions 11 to 15.
            int start = adapter.getHeaderCount() + data.size();
            data.addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
        }
        dataSet = true;
        stopRefresh();
    }

    public void notifyPosition(int position) {
        // Takes a data index and moves it past the header to get the adapter position.
        adapter.notifyItemChanged(position + adapter.getHeaderCount());
    }

    /** Redraws every row; a column count above 0 replaces the current one first. */
    public void notifyChange(int spanCount) {
        if (spanCount > 0 && spanCount != this.spanCount) {
            setSpanCount(spanCount);
        }
        adapter.notifyDataSetChanged();
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        applyLayoutManager();
    }

    public void setHorizontal() {
        horizontal = true;
        applyLayoutManager();
    }

    /**
     * A new manager is built on each call; the horizontal list ignores the span count.
     */
    private void applyLayoutManager() {
        if (horizontal) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
            manager.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter, spanCount));
            recyclerView.setLayoutManager(manager);
        }
    }

    public void addHeader(View header) {
        // The adapter keeps only one header, so a later call replaces the earlier one.
        adapter.setHeader(header);
        adapter.notifyDataSetChanged();
    }

    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
        emptySet = true;
        updateFooterAndEmpty();
    }

    public void setEmptyText(int resId) {
        emptyText.setText(resId);
        emptySet = true;
        updateFooterAndEmpty();
    }

    /** The footer shows only under data; the empty view only once data was given and is empty. */
    private void updateFooterAndEmpty() {
        // The footer is hidden while there are no data rows.
        footer.show(!adapter.isDataEmpty());
        enableEmptyView(emptySet && dataSet && adapter.isDataEmpty());
    }

    public void addItemDivider(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public RecyclerView getRecylerView() {
        return recyclerView;
    }

    public void setOrvScolledListener(OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    public void addAttachChangeListener(RecyclerView.OnChildAttachStateChangeListener listener) {
        recyclerView.addOnChildAttachStateChangeListener(listener);
    }

    /**
     * headerView and footerView are fields of the parent adapter; here they are set directly.
     */
    private class OneAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder> {

        void setHeader(View header) {
            headerView = header;
        }

        void setFooter(View footer) {
            footerView = footer;
        }

        @Override
        public int getDataCount() {
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeaderPosition(position)) {
                return TYPE_HEADER;
            }
            if (isFooterPosition(position)) {
                return TYPE_FOOTER;
            }
            int index = position - getHeaderCount();
            for (int i = 0; i < factories.size(); i++) {
                // A row with no matching factory falls back to type 0, the first factory.
                if (factories.get(i).matches(index, data.get(index))) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_HEADER ? headerView : footerView;
                // A View can have only one parent, so the header or footer is taken from a holder
                // created earlier before it is reused.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (viewType == TYPE_HEADER) {
                    // The header is made full-width, since it may have come without RecyclerView
                    // params.
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new RecyclerView.ViewHolder(view) {
                };
            }
            // A data row's view type is its factory's index in the list.
            return factories.get(viewType).createHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header and footer holders are plain ViewHolders, so only factory rows are bound.
            if (holder instanceof RecyclerHolder) {
                int index = position - getHeaderCount();
                ((RecyclerHolder) holder).bind(index, data.get(index));
            }
        }
    }
}
