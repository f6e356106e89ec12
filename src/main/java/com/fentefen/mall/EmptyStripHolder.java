/*
 * Holder for a fixed gray strip layout. bind does nothing, so the card is ignored and every
 * position shows the same view.
 */
package com.fentefen.mall;

import android.view.ViewGroup;

import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

public class EmptyStripHolder extends RecyclerHolder {
    public EmptyStripHolder(ViewGroup parent) {
        super(parent, R.layout.market_gray_strip_item);
    }

    @Override
    public void bind(int position, Object card) {

    }
}
