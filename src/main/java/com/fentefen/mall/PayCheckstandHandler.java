package com.fentefen.mall;

import android.view.View;

/**
 * Click handlers of the pay checkstand rows, each receiving the clicked view.
 */
public interface PayCheckstandHandler {

    void toWXPay(View view);

    void toZFBPay(View view);
}
