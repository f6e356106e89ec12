package com.fentefen.mall;

import android.view.View;

/**
 * Cart page presenter: the click names the cart bindings use, routed to the CartActionListener handlers.
 */
public interface CartPresenter extends CartActionListener {

    default void onStoreClick(View view) {
        onSelectAllClick(view);
    }

    default void onEmptyActionClick(View view) {
        onContinueShoppingClick(view);
    }

    default void onCartActionClick(View view) {
        onCheckoutClick(view);
    }
}
