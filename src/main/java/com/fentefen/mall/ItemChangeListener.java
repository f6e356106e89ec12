/*
 * Callbacks reporting an item moved or changed between two positions, or a changed keyword.
 */
package com.fentefen.mall;

public interface ItemChangeListener {

    void onItemMoved(int fromPosition, int toPosition);

    void onItemChanged(int fromPosition, int toPosition);

    /**
     * 关键字发生改变
     */
    void onKeywordChanged(String key);

}
