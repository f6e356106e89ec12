/*
 * Adapter base that puts an optional header at position 0, the subclass's data items after it and
 * an optional footer last; subclasses supply getDataCount. The footer can be dropped from the item
 * count and put back without discarding footerView, and footerRemoved tracks which of these states
 * RecyclerView has been told about.
 */
package com.fentefen.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class HeaderFooterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected View footerView = null;
    protected View headerView = null;
    private boolean autoLoadMore = true; //是否自动加载更多
    private boolean footerRemoved = false; //FooterView 已删除
    private final EmptyViewObserver emptyObserver = new EmptyViewObserver();

    /**
     * Acts only with autoLoadMore on and a LoadMoreFooter as footer; show=true forces it visible,
     * while show=false syncs it to the data, hiding it at zero items and showing it otherwise.
     */
    private void updateFooterVisibility(View footerView, boolean show) {
        if (autoLoadMore && footerView != null && footerView instanceof LoadMoreFooter) {
            LoadMoreFooter footer = (LoadMoreFooter) footerView;
            if (show) { //显示
                if (!footer.isShowing()) {
                    footer.show(show);
                }
            } else {
                if (getDataCount() == 0 && footer.isShowing()) { //无数据不显示
                    footer.show(false);
                } else if (getDataCount() != 0 && !footer.isShowing()) {
                    footer.show(true);
                }
            }
        }
    }

    public void addFooterView() {
        Logger.debug("test addFooterView");
        if (footerRemoved) {
            // Notified while footerRemoved is still true, so getItemCount excludes the footer and
            // equals the footer's new index: a header plus 5 items gives 6.
            this.notifyItemInserted(getItemCount());
            footerRemoved = false;
            updateFooterVisibility(footerView, true);
        }
    }

    public void removeFooterView() {
        Logger.debug("test removeFooterView");
        if (!footerRemoved && footerView != null) {
            // Notified before the flag is set, while the count still includes the footer: a header
            // plus 5 items gives a count of 7, so position 6 is removed.
            this.notifyItemRemoved(getItemCount() - 1);
            footerRemoved = true;
        }
    }

    public boolean isDataEmpty() {
        return getDataCount() == 0;
    }

    /**
     * 底部视图位置
     */
    public boolean isFooterPosition(int position) {
        int spanCount = getHeaderCount();
        final boolean isFooter = footerView != null && position >= spanCount + getDataCount();
        return isFooter;
    }

    public boolean isHeaderPosition(int position) {
        final boolean isHeader = getHeaderCount() > 0 && position == 0;
        return isHeader;
    }

    public abstract int getDataCount();

    public View getFooterView() {
        return footerView;
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        int spanCount = getDataCount() + getHeaderCount();
        if (footerView != null && !footerRemoved) {
            spanCount += 1;
        }
        return spanCount;
    }

    /**
     * 设置是否自动加载更多
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }
}
