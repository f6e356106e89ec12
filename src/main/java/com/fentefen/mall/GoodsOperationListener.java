/*
 * Four click callbacks, each given the tapped View: buy, collect, delete and share.
 */
package com.fentefen.mall;

import android.view.View;

public interface GoodsOperationListener {
    void toBuy(View view);

    void toCollect(View view);

    void toDelete(View view);

    void toShare(View view);
}
