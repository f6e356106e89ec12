/*
 * Holder that only inflates the white strip layout; bind ignores position and data, so the row
 * never changes.
 */
package com.fentefen.mall;

import android.view.ViewGroup;

import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

/**
 * 创建白色条
 */
public class WhiteStripCardView extends RecyclerHolder {


    public WhiteStripCardView(ViewGroup root) {
        super(root, R.layout.market_white_strip_item);
    }

    @Override
    public void bind(int currentPosition, Object data) {

    }
}
