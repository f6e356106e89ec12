/*
 * Binds a video card to the layout's video player. The target's parameter is passed to the
 * player's setUp, and the card's image is loaded as the player's thumbnail. The context is taken
 * from the parent view.
 */
package com.fentefen.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.FashionCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

public class FashionCardViewHolder extends RecyclerHolder<FashionCard, MarketFashionItemBinding> {

    private final Context context;

    public FashionCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.market_fashion_item);
        context = parent.getContext();
    }

    @Override
    public void bind(int position, FashionCard card) {
        FashionCard.TargetBean target = card.getTarget();
        if (target != null) {
            if (target.getTargetParam() != null) {
                // With no target or no parameter, setUp is skipped, so a recycled view keeps
                // whatever it was set up with before.
                binding.videoPlayer.setUp(target.getTargetParam(), 1, "");
            }
        }
        if(!TextUtils.isEmpty(card.getImgUrl())){
            ImageLoader2.load(context, card.getImgUrl(), binding.videoPlayer.thumbImageView);
        } else {
            // An empty URL clears the thumbnail, so a recycled view does not show the previous
            // card's image.
            binding.videoPlayer.thumbImageView.setImageDrawable(null);
        }
    }
}
