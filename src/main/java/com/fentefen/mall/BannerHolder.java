/*
 * Binds a carousel card to a BGABanner. bind keeps the card's items and sets an adapter that loads
 * each item's image into its ImageView. It passes the items to the banner and sets a delegate that
 * opens a tapped item's target through CardManager, tagged "MarketFragment". A null card skips all
 * of this, so the banner keeps whatever it showed before.
 */
package com.fentefen.mall;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fentefen.mall.market.card.BannerCard;
import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder extends RecyclerHolder<BannerCard, MarketBannerViewBinding>{
    private Context context;
    private String source;

    /**
     * Holds the items of the last bound card; each bind replaces the list rather than adding to
     * it.
     */
    private List<BannerCard.CardItemsBean> cardItems = new ArrayList<>();

    public BannerHolder(ViewGroup parent, Context context, String source) {
        super(parent, R.layout.market_banner_view);
        this.source = source;
        this.context = context;
    }

    @Override
    public void bind(int position, BannerCard card) {
        if(card != null){
            cardItems = card.getCardItems();
            binding.banner.setAdapter(new BGABanner.Adapter<ImageView, BannerCard.CardItemsBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, BannerCard.CardItemsBean model, int position) {
                    // Called by the banner for each page, with the item model for that page.
                    ImageLoader2.load(context, model.getImgUrl(), itemView);
                }
            });
            binding.banner.setData(cardItems, null);
            binding.banner.setDelegate(new BGABanner.Delegate<ImageView, BannerCard.CardItemsBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerCard.CardItemsBean model, int position) {
                    // A null target makes the tap do nothing, and an exception thrown while
                    // opening the target is logged instead of leaving the click handler.
                    try {
                        if (model.getTarget() != null) {
                            CardManager.getInstance().openTarget(context, model.getTarget().getTargetJson(), "MarketFragment");
                        }
                    } catch (Exception e){
                        ExceptionLogger.log(e);
                    }
                }
            });
        }
    }
}
