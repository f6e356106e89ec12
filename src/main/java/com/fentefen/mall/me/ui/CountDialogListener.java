/*
 * Two-button callback that also receives the count the user confirmed.
 */
package com.fentefen.mall.me.ui;

public interface CountDialogListener extends ConfirmListener {
    void onCountConfirmed(int count);
}
