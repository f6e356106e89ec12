/*
 * Makes the header and footer rows span the whole grid while data items take one span each; with
 * spanCount 3 the header at position 0 fills a row by itself.
 */
package com.fentefen.mall;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  private HeaderFooterAdapter adapter;
  private int spanCount = 1;

  public HeaderSpanSizeLookup(HeaderFooterAdapter adapter, int spanCount) {
    this.adapter = adapter;
    this.spanCount = spanCount;
  }

  @Override public int getSpanSize(int position) {
    boolean isHeaderOrFooter = adapter.isFooterPosition(position) || adapter.isHeaderPosition(position);
    return isHeaderOrFooter ? spanCount : 1;
  }
}
