/*
 * Callback fired when the user picks the share action.
 */
package com.fentefen.mall.me.ui;

public interface ShareListener {
    void onShare();
}
