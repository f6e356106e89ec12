/*
 * Binds a goods card with an image, a current price, a struck-through original price and a name in
 * two styles. bind fills the prices and image and builds the name from the title and subtitle,
 * each with its own TextAppearanceSpan. It then passes the card to data binding, opens the card's
 * target through CardManager on click, and shows the gift and flash-sale badges.
 */
package com.fentefen.mall;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.market.card.ImageTextGoodsCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

public class ImageTextGoodsHolder extends RecyclerHolder<ImageTextGoodsCard, MarketImageTextGoodsItemBinding>{

    private final Context context;

    public ImageTextGoodsHolder(ViewGroup parent) {
        super(parent, R.layout.market_image_text_goods_item);
        context = parent.getContext();
    }

    @Override
    public void bind(int position, final ImageTextGoodsCard card) {
        if(!TextUtils.isEmpty(card.getPrice())){
            binding.priceNowText.setText(context.getString(R.string.good_money, card.getPrice()));
        } else {
            // An empty price clears the text, so a recycled view does not show the previous card's
            // price.
            binding.priceNowText.setText("");
        }
        if(!TextUtils.isEmpty(card.getOriginalPrice())){
            binding.tvPriceSort.setText(context.getString(R.string.good_money, card.getOriginalPrice()));
            // Strike-through is added to the existing paint flags of this text.
            binding.tvPriceSort.setPaintFlags(binding.tvPriceSort.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.tvPriceSort.setText("");
        }
        if(!TextUtils.isEmpty(card.getImgUrl())){
            ImageLoader2.load(context, card.getImgUrl(), binding.recommendImage);
        } else {
            // An empty URL clears the image instead of leaving the previous card's picture.
            binding.recommendImage.setImageDrawable(null);
        }
        // The text is a space, the title, a space and then the subtitle, so the title always
        // starts at index 1. For example, title "Tea" and subtitle "Green" give " Tea Green".
        StringBuilder builder = new StringBuilder();
        builder.append(" ");
        if(!TextUtils.isEmpty(card.getTitle())){
            builder.append(card.getTitle());
        }
        builder.append(" ");
        if(!TextUtils.isEmpty(card.getSubTitle())){
            builder.append(card.getSubTitle());
        }
        SpannableString ss = new SpannableString(builder.toString());
        // a missing title counts as an empty one
        int titleLength = TextUtils.isEmpty(card.getTitle()) ? 0 : card.getTitle().length();
        //添加第一组
        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(context, R.style.goodsTitleStyle);
        // The title style covers indexes 1 to titleLength+1, which is 1 to 4 for "Tea"; with no
        // title this becomes an empty span from 1 to 1.
        ss.setSpan(textAppearanceSpan1, 1, titleLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //添加第二组
        TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(context, R.style.goodsSubTitleStyle);
        // The subtitle style runs from just past the separator space to the end of the text.
        ss.setSpan(textAppearanceSpan2, titleLength + 2, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE keeps the text as a spannable inside the TextView.
        binding.goodsNameText.setText(ss, TextView.BufferType.SPANNABLE);
        binding.setCard(card);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null target makes the tap do nothing.
                if (card.getTarget() != null) {
                    CardManager.getInstance().openTarget(context, card.getTarget().getTargetJson(), "HomeFragment");
                }
            }
        });
        // Badges are GONE when their flag is false, so they take no space.
        binding.newVipIcon.setVisibility(card.getIsGift() ? View.VISIBLE : View.GONE);
        binding.flashSaleIcon.setVisibility(card.isFlashSale() ? View.VISIBLE : View.GONE);

    }
}
