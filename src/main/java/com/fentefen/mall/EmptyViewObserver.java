/*
 * Forwards every RecyclerView adapter notification to onChanged, which shows the empty view when
 * the adapter has no data and hides it again when data returns.
 */
package com.fentefen.mall;

import android.support.v7.widget.RecyclerView;

import com.melvabex.library.widgets.pulltorefresh.XRefreshView;

public class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
  private XRefreshView refreshView;
  private HeaderFooterAdapter adapter;
  /**
   * True while the empty view is not shown, so onChanged acts only on transitions: three empty
   * notifications in a row call enableEmptyView(true) once, and the first non-empty one calls
   * enableEmptyView(false) and re-arms the flag.
   */
  private boolean needsEmptyUpdate = true;

  private void setEmptyView(boolean show) {
    if (refreshView != null) {
      refreshView.enableEmptyView(show);
    }
  }

  @Override public void onChanged() {
    if (adapter != null) {
      if (adapter.isDataEmpty()) {
        if (needsEmptyUpdate) {
          setEmptyView(true);
          needsEmptyUpdate = false;
        }
      } else if (!needsEmptyUpdate) {
        setEmptyView(false);
        needsEmptyUpdate = true;
      }
    }
  }

  @Override public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    onChanged();
  }

  @Override public void onItemRangeChanged(int positionStart, int itemCount) {
    onChanged();
  }

  @Override public void onItemRangeInserted(int positionStart, int itemCount) {
    onChanged();
  }

  @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
    onChanged();
  }

  @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    onChanged();
  }
}
