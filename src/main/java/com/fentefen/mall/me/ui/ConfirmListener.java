/*
 * Callback pair for a two-button choice, one method per button.
 */
package com.fentefen.mall.me.ui;

public interface ConfirmListener {
    void onLeftClick();
    void onRightClick();
}
