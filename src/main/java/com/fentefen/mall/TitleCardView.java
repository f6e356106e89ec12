/*
 * Shows a title card's title in the row's text view.
 */
package com.fentefen.mall;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.TitleCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

public class TitleCardView extends RecyclerHolder<TitleCard,MarketTitleItemBinding> {

    public TitleCardView(ViewGroup root) {
        super(root, R.layout.market_title_item);
    }

    @Override
    public void bind(int currentPosition, TitleCard data) {
        // An empty title leaves the text view as it is, which on a reused row is the earlier
        // title.
        if (!TextUtils.isEmpty(data.getTitle())){
            binding.recommendText.setText(data.getTitle());
        }
    }
}
