/*
 * Callbacks for the cart's checkout, continue-shopping and select-all clicks, each given the
 * clicked view.
 */
package com.fentefen.mall;

import android.view.View;

public interface CartActionListener {

    void onCheckoutClick(View view);

    void onContinueShoppingClick(View view);

    void onSelectAllClick(View view);

}
