/*
 * Callbacks for the wallet's bank selection, money detail and money history clicks, each given the
 * clicked view.
 */
package com.fentefen.mall;

import android.view.View;

public interface WalletClickListener {

    void toSelectBank(View view);

    void toMoneyDetail(View view);

    void toMoneyHistory(View view);
}
