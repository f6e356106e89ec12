package com.fentefen.mall.widget.onerecycler;

import android.view.ViewGroup;

/**
 * One row type of a OneRecyclerView: makes its holders and tells which items it shows. The list
 * uses the first factory that matches an item, and the first factory when none does.
 */
public interface RecyclerItemFactory {
    RecyclerHolder createHolder(ViewGroup parent);

    boolean matches(int position, Object item);
}
