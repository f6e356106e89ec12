/*
 * Binds one goods SKU in the single-column list. bind gives the sku to data binding and sets
 * price, rebate and badges in code. A tap opens GoodsDetailActivity with the sku id and the stored
 * source.
 */
package com.fentefen.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.network.bean.ResponseGoodsListDataBean;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

public class GoodsSingleItemHolder extends RecyclerHolder<ResponseGoodsListDataBean.DataBean.SkuListBean, MarketGoodsListSingleItemBinding> {
    private Context context;
    private String source;//从哪个页面进入

    public GoodsSingleItemHolder(ViewGroup parent, Context context, String source) {
        super(parent, R.layout.market_goods_list_single_item);
        this.context = context;
        this.source = source;
    }

    @Override
    public void bind(int position, final ResponseGoodsListDataBean.DataBean.SkuListBean sku) {
        binding.setSku(sku);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(context, sku.getSkuId(), source);
            }
        });

        // Flash-sale items show the flash-sale price and rebate, and other items show the normal
        // ones.
        binding.priceText.setText(context.getString(R.string.good_money, sku.isFlashSale() ? sku.getFlashSalePrice() : sku.getPrice()));
        binding.rebateText.setText(context.getString(R.string.market_goods_rebate, sku.isFlashSale() ? sku.getFlashSaleRebate() : sku.getRebate()));
        // Agents get the market_goods_vip_price color and the rebate line; other users get
        // market_price_now and the rebate line is GONE.
        binding.priceText.setTextColor(sku.isIsAgent() ? context.getResources().getColor(R.color.market_goods_vip_price) : context.getResources().getColor(R.color.market_price_now));
        binding.rebateText.setVisibility(sku.isIsAgent() ? View.VISIBLE : View.GONE);
        // Each badge shows only when its flag is true and is GONE otherwise.
        binding.flashSaleIcon.setVisibility(sku.isFlashSale() ? View.VISIBLE : View.GONE);
        binding.newVipIcon.setVisibility(sku.isGift() ? View.VISIBLE : View.GONE);
    }
}
