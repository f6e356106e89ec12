package com.fentefen.mall;

import android.view.View;

/**
 * Click handlers of the order confirmation page, each receiving the clicked view.
 */
public interface ConfirmOrderActions {

    void toExpress(View view);

    void toDoor(View view);

    void toChooseAddress(View view);

    void toChooseStore(View view);

    void toChooseDiscounts(View view);

    void toSubmitOrder(View view);
}
