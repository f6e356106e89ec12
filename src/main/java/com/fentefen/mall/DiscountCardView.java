/*
 * Binds a discount card into a market row: it loads the card's left image and fills a horizontal
 * nested list with the card's left-side items, each drawn by the inner DiscountItemHolder. Every
 * outer bind sets the nested list's orientation, installs its item factory and then hands it the
 * data, in that order. Each item row opens the item's target through CardManager on click. It also
 * fills the image, title, sale price, crossed-out original price and two badges, resetting empty
 * fields so reused rows stay correct.
 */
package com.fentefen.mall;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.market.card.DiscountCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.List;

public class DiscountCardView extends RecyclerHolder<DiscountCard,MarketItemTodayNextBinding> {
    /**
     * Kept for image loading, price formatting and target opening, including by the inner item
     * holder.
     */
    private Context context;

    public DiscountCardView(ViewGroup root,Context context) {
        super(root, R.layout.market_item_today_next);
        this.context = context;
    }

    @Override
    public void bind(int currentPosition, DiscountCard data) {
        List<DiscountCard.CardItemsLeftBean> left = data.getCardItemsLeft();
        data.getCardItemsRight();

        /**
         * 显示卡片图片
         */
        ImageLoader2.load(context,data.getCardImgUrlLeft(),binding.todayNextImage);

        binding.todayNextList.setHorizontal();

        // A new factory is installed on each bind; its createHolder gives a DiscountItemHolder,
        // which reads the outer context.
        binding.todayNextList.init(new RecyclerItemFactory() {
            @Override
            public boolean matches(int vt, Object item) {
                return false;
            }
            @Override
            public RecyclerHolder createHolder(ViewGroup root) {
                DiscountItemHolder itemHolder= new DiscountItemHolder(root);
                return itemHolder;
            }
        });

        // Only the left-side items feed the nested list.
        binding.todayNextList.setData(left);

    }

    /**
     * 折扣条目
     */
    class DiscountItemHolder extends RecyclerHolder<DiscountCard.CardItemsLeftBean,MarketItemTodaySonBinding>{

        public DiscountItemHolder(ViewGroup root) {
            super(root,R.layout.market_item_today_son);
        }

        @Override
        public void bind(int currentPosition, final DiscountCard.CardItemsLeftBean data) {
            //点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                // The listener captures this bind's data, so rebinding a reused row points the
                // click at the current item.
                @Override
                public void onClick(View view) {
                    //跳转到指定地点
                    CardManager.getInstance().openTarget(context,data.getTarget().getTargetJson(),"HomeFragment");
                }
            });

            // Empty fields clear the view, so a recycled row never keeps the previous item's value.
            if (!TextUtils.isEmpty(data.getImgUrl())){
                ImageLoader2.load(context,data.getImgUrl(),binding.goodsImage,R.mipmap.holder_1,R.mipmap.holder_1,2);
            } else {
                binding.goodsImage.setImageResource(R.mipmap.holder_1);
            }
            if (!TextUtils.isEmpty(data.getTitle())){
                binding.goodsNameText.setText(data.getTitle());
            } else {
                binding.goodsNameText.setText("");
            }
            if (!TextUtils.isEmpty(data.getSalePrice())){
                binding.priceNowText.setText(context.getString(R.string.good_money,data.getSalePrice()));
            } else {
                binding.priceNowText.setText("");
            }
            if (!TextUtils.isEmpty(data.getOriginalPrice())){
                binding.priceOldText.setText(context.getString(R.string.good_money,data.getOriginalPrice()));
            } else {
                binding.priceOldText.setText("");
            }
            // setFlags replaces the paint's flags with exactly strike-through and anti-aliasing,
            // so the original price always draws crossed out.
            binding.priceOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            binding.flashSaleImage.setVisibility(data.isFlashSale() ? View.VISIBLE : View.GONE);
            binding.newVipImage.setVisibility(data.isGift() ? View.VISIBLE : View.GONE);
        }
    }
}
