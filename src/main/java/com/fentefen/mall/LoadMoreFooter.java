package com.fentefen.mall;

import com.melvabex.library.widgets.pulltorefresh.XRefreshView;

/**
 * 加载更多底部View
 */
public interface LoadMoreFooter {

    /**
     * 显示
     */
    void show(boolean show);

    /**
     * HeaderFooterAdapter checks this before calling show, so show is never called with the state
     * the footer already has.
     */
    boolean isShowing();

    int getFooterHeight();

    void onStateReady();

    void onStateRefreshing();

    void onReleaseToLoadMore();

    void onStateFinish(boolean hideFooter);

    /**
     * 数据刷新完毕,但不删除 FooterView
     */
    void onStateComplete();

    /**
     * @param xRefreshView the refresh view holding this footer
     */
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);
}
