package com.fentefen.mall.widget.customtablayout;

/**
 * Told when a tab loses the selection or is selected again.
 */
public interface TabSelectionListener {
    void onTabUnselected(int position);

    void onTabReselected(int position);
}
