/*
 * One item-click callback given a View, plus change, select, move and remove callbacks that each
 * take two ints.
 */
package com.fentefen.mall;

import android.view.View;

public interface ItemEventListener {
    void onItemClick(View view);

    void onItemChanged(int i, int i2);

    void onItemSelected(int i, int i2);

    void onItemMoved(int i, int i2);

    void onItemRemoved(int i, int i2);
}
