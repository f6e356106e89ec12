/*
 * Callbacks from the search screen's views: start a search, or cancel.
 */
package com.fentefen.mall;

import android.view.View;

/**
 * 搜索界面监听
 */
public interface SearchActionListener {

    void toSearch(View view);

    void toCancel(View view);

}
