/*
 * Binds one goods SKU in the two-column list. bind gives the sku to data binding and sets price,
 * rebate and badges in code. A tap opens GoodsDetailActivity with the sku id and the source stored
 * at construction.
 */
package com.fentefen.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.network.bean.ResponseGoodsListDataBean;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

public class GoodsDoubleItemHolder extends RecyclerHolder<ResponseGoodsListDataBean.DataBean.SkuListBean, MarketGoodsListDoubleItemBinding> {

    private Context context;
    private String source;

    public GoodsDoubleItemHolder(ViewGroup parent, Context context, String source) {
        super(parent, R.layout.market_goods_list_double_item);
        this.context = context;
        this.source = source;
    }

    @Override
    public void bind(int position, final ResponseGoodsListDataBean.DataBean.SkuListBean sku) {
        binding.setSkuListBean(sku);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(context, sku.getSkuId(), source);
            }
        });

        // Flash-sale items show the flash-sale price and rebate, and other items show the normal
        // ones; both are formatted through string resources.
        binding.tvSingleGoodsPrice.setText(context.getString(R.string.good_money, sku.isFlashSale() ? sku.getFlashSalePrice() : sku.getPrice()));
        binding.tvRebate.setText(context.getString(R.string.market_goods_rebate, sku.isFlashSale() ? sku.getFlashSaleRebate() : sku.getRebate()));
        // Agents see the price in the text3 color and the rebate line; other users see the
        // market_price_now color and no rebate line.
        binding.tvSingleGoodsPrice.setTextColor(sku.isIsAgent() ? context.getResources().getColor(R.color.text3) : context.getResources().getColor(R.color.market_price_now));
        binding.tvRebate.setVisibility(sku.isIsAgent() ? View.VISIBLE : View.GONE);
        // Badges use GONE, so a sku with neither flag leaves no room for them.
        binding.ivFlashSale.setVisibility(sku.isFlashSale() ? View.VISIBLE : View.GONE);
        binding.ivNewVip.setVisibility(sku.isGift() ? View.VISIBLE : View.GONE);
    }
}
