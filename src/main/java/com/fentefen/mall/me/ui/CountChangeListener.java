/*
 * Callback that receives a new integer count.
 */
package com.fentefen.mall.me.ui;

public interface CountChangeListener {
    void onCountChanged(int count);
}
