/*
 * Binds a card made of one banner image above a horizontal list of goods tiles. bind loads the
 * banner image and makes a tap on it open the banner's target through CardManager. It then sets up
 * the inner list with a factory that creates TodayGoodsHolder tiles and hands the list the card's
 * items. Each TodayGoodsHolder fills one tile and opens that item's target on click. The tiles use
 * the outer holder's context, so every inner holder is tied to the outer instance that created it.
 */
package com.fentefen.mall;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.BannerGoodsListCard;
import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.List;

public class BannerGoodsListHolder extends RecyclerHolder<BannerGoodsListCard, MarketItemBannerGoodsListBinding>{
    /**
     * Used for image loading, price formatting and opening targets, both here and by every
     * TodayGoodsHolder through the outer instance.
     */
    private Context context;

    public BannerGoodsListHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.market_item_banner_goods_list);
        this.context = context;
    }

    @Override
    public void bind(int position, final BannerGoodsListCard card) {
        //今日上新的banner
        final List<BannerGoodsListCard.CardItemsBean> cardItems = card.getCardItems();
        ImageLoader2.load(context, card.getBannerImgUrl(), binding.todayNextImage);
        binding.todayNextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the banner's target JSON with "HomeFragment" as the source tag; the card
                // is captured, so the click acts on the card from this bind.
                CardManager.getInstance().openTarget(context, card.getBannerTarget().getTargetJson(), "HomeFragment");
            }
        });
        // The inner list is set horizontal and given a new factory on every bind, so a recycled
        // outer holder reconfigures it each time.
        binding.todayNextList.setHorizontal();
        binding.todayNextList.init(new RecyclerItemFactory() {
            @Override
            public boolean matches(int pos, Object type) {
                return false;
            }

            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new TodayGoodsHolder(parent);
            }
        });
        // The card's item list is handed to the inner list, which creates and binds one
        // TodayGoodsHolder per tile.
        binding.todayNextList.setData(cardItems);
    }

    //今日上新--子商品的holder
    class TodayGoodsHolder extends RecyclerHolder<BannerGoodsListCard.CardItemsBean, MarketItemTodaySonBinding> {

        public TodayGoodsHolder(ViewGroup parent) {
            super(parent, R.layout.market_item_today_son);
        }

        @Override
        public void bind(int pos, final BannerGoodsListCard.CardItemsBean item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardManager.getInstance().openTarget(context, item.getTarget().getTargetJson(), "HomeFragment");
                }
            });
            // Empty fields clear the view, so a recycled view never keeps what the previous item
            // set there.
            if(!TextUtils.isEmpty(item.getImgUrl())){
                ImageLoader2.load(context, item.getImgUrl(), binding.goodsImage);
            } else {
                binding.goodsImage.setImageDrawable(null);
            }
            if(!TextUtils.isEmpty(item.getTitle())){
                binding.goodsNameText.setText(item.getTitle());
            } else {
                binding.goodsNameText.setText("");
            }
            if(!TextUtils.isEmpty(item.getSalePrice())){
                // Both prices go through the good_money string resource, which formats the raw
                // price text.
                binding.priceNowText.setText(context.getString(R.string.good_money, item.getSalePrice()));

            } else {
                binding.priceNowText.setText("");
            }
            if(!TextUtils.isEmpty(item.getOriginalPrice())){
                binding.priceOldText.setText(context.getString(R.string.good_money, item.getOriginalPrice()));
                // The old price's paint flags are replaced by strike-through plus anti-alias
                // rather than added to, so any other flag already set on that paint is dropped.
                binding.priceOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                binding.priceOldText.setText("");
            }
            // Badges use GONE rather than INVISIBLE, so a tile with neither badge leaves no empty
            // space for them.
            binding.newVipImage.setVisibility(item.isGift() ? View.VISIBLE : View.GONE);
            binding.flashSaleImage.setVisibility(item.isFlashSale() ? View.VISIBLE : View.GONE);
        }
    }
}
