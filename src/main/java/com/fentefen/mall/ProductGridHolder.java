/*
 * Binds a grid card as a list with four columns. bind installs a factory that creates
 * ProductItemHolder, sets the span count and hands over the card's items. Each ProductItemHolder
 * binds its item through data binding and opens the item's target through CardManager on click. It
 * uses the outer holder's context to do so.
 */
package com.fentefen.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.market.card.GridCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.List;

public class ProductGridHolder extends RecyclerHolder<GridCard, MarketItemProductOrvBinding> {
    private Context context;
    private String source;
    /**
     * Number of columns in each grid row.
     */
    private final int spanCount = 4;

    public ProductGridHolder(ViewGroup parent, Context context, String source) {
        super(parent, R.layout.market_item_product_orv);
        this.context = context;
        this.source = source;
    }

    @Override
    public void bind(int position, GridCard t) {
        // The factory is recreated on every bind, so a recycled holder reconfigures its inner grid
        // each time.
        binding.orvProduct.init(new RecyclerItemFactory() {
            @Override
            public boolean matches(int pos, Object type) {
                return false;
            }

            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new ProductItemHolder(parent);
            }
        });
        binding.orvProduct.setSpanCount(spanCount);
        // The typed item list is cast to a raw List to match setData's parameter.
        binding.orvProduct.setData((List) t.getCardItems());
    }

    class ProductItemHolder extends RecyclerHolder<GridCard.CardItemsBean,MarketItemProductSonBinding>{

        private ProductItemHolder(ViewGroup parent) {
            super(parent, R.layout.market_item_product_son);
        }

        @Override
        public void bind(int pos, final GridCard.CardItemsBean item) {
            binding.setItem(item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target is read from the item captured at bind time and tagged
                    // "HomeFragment".
                    CardManager.getInstance().openTarget(context, item.getTarget().getTargetJson(), "HomeFragment");
                }
            });
        }
    }
}
