/*
 * Binds a card holding one image. A tap opens the card's target through CardManager, tagged
 * "HomeFragment". The image is loaded with holder_1 passed as its two drawable arguments. The
 * context comes from the parent view.
 */
package com.fentefen.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.market.card.ImageCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

public class SingleImageHolder extends RecyclerHolder<ImageCard,MarketSingleImageItemBinding> {
    private final Context context;

    public SingleImageHolder(ViewGroup parent) {
        super(parent, R.layout.market_single_image_tiem);
        context = parent.getContext();
    }

    @Override
    public void bind(int position, final ImageCard card) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is read from the card captured at this bind.
                CardManager.getInstance().openTarget(context, card.getTarget().getTargetJson(), "HomeFragment");
            }
        });
        // An empty URL skips loading and shows the placeholder instead.
        if(!TextUtils.isEmpty(card.getImgUrl())){
            ImageLoader2.load(context, card.getImgUrl(), binding.imageView, R.mipmap.holder_1, R.mipmap.holder_1, 0);
        } else {
            // Setting the placeholder replaces any image left from a previous card when the view
            // is recycled.
            binding.imageView.setImageResource(R.mipmap.holder_1);
        }
    }
}
