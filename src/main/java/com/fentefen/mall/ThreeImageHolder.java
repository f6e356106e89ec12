/*
 * Binds a card to three image views. bind stores the card's items, then binds items 0, 1 and 2 to
 * iv1, iv2 and iv3. Each image loads its item's picture and, when tapped, opens that item's target
 * through CardManager. Items past the third are ignored.
 */
package com.fentefen.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.market.card.Left1Right2Card;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class ThreeImageHolder extends RecyclerHolder<Left1Right2Card, Market3ImageItemBinding> {
    private final Context context;
    /**
     * Read by the click handlers when a tap happens, so after a rebind a tap uses the new card's
     * items.
     */
    private List<Left1Right2Card.CardItemsBean> cardItems = new ArrayList<>();

    public ThreeImageHolder(ViewGroup parent) {
        super(parent, R.layout.market_3_image_item);
        context = parent.getContext();
    }

    @Override
    public void bind(int position, Left1Right2Card card) {
        // Replaces the stored list before the three images are bound, since bindImage reads
        // cardItems.
        cardItems = card.getCardItems();
        bindImage(0, binding.iv1);
        bindImage(1, binding.iv2);
        bindImage(2, binding.iv3);
    }
    private void bindImage(final int index, ImageView imageView){
        // With fewer than three items nothing is loaded and the click is cleared, so a recycled view
        // keeps its previous images but not its clicks.
        if(cardItems.size() > 2){
            ImageLoader2.load(context, cardItems.get(index).getImgUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null target makes the tap do nothing.
                    if (cardItems.get(index).getTarget() != null) {
                        CardManager.getInstance().openTarget(context, cardItems.get(index).getTarget().getTargetJson(), "HomeFragment");
                    }
                }
            });
        } else {
            imageView.setOnClickListener(null);
        }
    }
}
