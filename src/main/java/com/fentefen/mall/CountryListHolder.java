/*
 * Binds a card of country flags shown as a horizontal RecyclerView. On each call bind installs a
 * new horizontal layout manager and a new CountryAdapter over the card's items. The spacing
 * decoration is added only once per holder. CountryAdapter copies the items and inflates one view
 * per item, wrapped in a CountryViewHolder. It loads each flag image and opens that item's target
 * through CardManager when tapped.
 */
package com.fentefen.mall;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.market.card.SpecialCard;
import com.fentefen.mall.utils.SpaceItemDecoration;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class CountryListHolder extends RecyclerHolder<SpecialCard, MarketCountryItemBinding> {
    private Context context;
    /**
     * Kept so the spacing is added only on the first bind; RecyclerView decorations add up, so
     * adding one per bind would widen the gaps every time the holder is rebound.
     */
    private SpaceItemDecoration itemDecoration;

    public CountryListHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.market_country_item);
        this.context = context;
    }


    @Override
    public void bind(int position, SpecialCard t) {
        //国家版块
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lets the RecyclerView measure itself from its items, so the horizontal row can wrap to
        // the flags' height.
        linearLayoutManager.setAutoMeasureEnabled(true);
        binding.rvCountry.setLayoutManager(linearLayoutManager);
        List<SpecialCard.CardItemsBean> cardItems = t.getCardItems();
        // A fresh adapter is built on every bind, so the list always shows the current card's
        // items.
        binding.rvCountry.setAdapter(new CountryAdapter(cardItems));
        if (itemDecoration == null) {
            itemDecoration = new SpaceItemDecoration(7, true);
            binding.rvCountry.addItemDecoration(itemDecoration);
        }
    }

    class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {
        List<SpecialCard.CardItemsBean> items = new ArrayList<>();

        /**
         * Copies the items, so later changes to the card's list do not reach the adapter; the list
         * must not be null, since addAll fails on null.
         */
        private CountryAdapter(List list) {
            items.clear();
            items.addAll(list);
        }

        @Override
        public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.market_item_country, parent, false));
        }


        @Override
        public void onBindViewHolder(CountryViewHolder holder, final int position) {
            // The click reads the item at the position captured during bind; a null target makes
            // the tap do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(position).getTarget() != null) {
                        CardManager.getInstance().openTarget(context, items.get(position).getTarget().getTargetJson(), "HomeFragment");
                    }
                }
            });
            // An empty URL skips loading and clears the recycled view's previous flag.
            if (!TextUtils.isEmpty(items.get(position).getImgUrl())) {
                ImageLoader2.load(context, items.get(position).getImgUrl(), holder.binding.ivCountry);
            } else {
                holder.binding.ivCountry.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    private class CountryViewHolder extends RecyclerView.ViewHolder {
        MarketItemCountryBinding binding;

        private CountryViewHolder(View itemView) {
            super(itemView);
            // Binds the inflated item view, so ivCountry is reachable through binding.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
