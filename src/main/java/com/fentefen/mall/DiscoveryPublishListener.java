/*
 * Two click callbacks, each given the tapped View: one for adding goods and one for issuing goods.
 */
package com.fentefen.mall;

import android.view.View;

public interface DiscoveryPublishListener {
    void addGoods(View view);

    void issueGoods(View view);
}
