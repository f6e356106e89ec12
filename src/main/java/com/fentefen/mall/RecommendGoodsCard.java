/*
 * Shows a single-item card's goods as a two-column grid nested in a market row. Each bind builds a
 * new grid manager and a GoodsAdapter holding its own copy of the card's items. The adapter
 * inflates one market_item_recommend_son view per cell, wraps it in a GoodsViewHolder with its
 * data binding, and fills image, title, price and two badges. Tapping a cell opens that item's
 * target through CardManager.
 */
package com.fentefen.mall;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.market.card.SingleItemCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 以两列网格展示单品卡片中的商品
 */
public class RecommendGoodsCard extends RecyclerHolder<SingleItemCard,MarketItemRecommendGoodsBinding> {
    /**
     * Used to inflate cells, load images, format prices and open targets.
     */
    private Context context;
    public RecommendGoodsCard(ViewGroup root,Context context) {
        super(root, R.layout.market_item_recommend_goods);
        this.context = context;
    }

    @Override
    public void bind(int currentPosition, SingleItemCard data) {
        // Auto-measure lets the nested grid take the height of its content; manager and adapter
        // are replaced on every bind.
        GridLayoutManager manager = new GridLayoutManager(context,2);
        manager.setAutoMeasureEnabled(true);
        binding.recommendList.setLayoutManager(manager);
        List<SingleItemCard.CardItemsBean> cardItems = data.getCardItems();
        GoodsAdapter goodsAdapter = new GoodsAdapter(cardItems);
        binding.recommendList.setAdapter(goodsAdapter);
    }

    class GoodsAdapter extends RecyclerView.Adapter{
        /**
         * A private copy, so later changes to the card's list do not reach the adapter; the
         * constructor fills it once.
         */
        private List<SingleItemCard.CardItemsBean> goods = new ArrayList<>();

        private GoodsAdapter(List<SingleItemCard.CardItemsBean> goods) {
            super();
            this.goods.clear();
            // The card's item list must not be null, since addAll on null throws
            // NullPointerException.
            this.goods.addAll(goods);
        }

        /**
         * 创建子视图
         */
        public GoodsViewHolder createItemViewHolder(ViewGroup root, int viewType) {
            // attachToRoot is false because RecyclerView attaches the cell view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.market_item_recommend_son,root,false);
            GoodsViewHolder itemHolder = new GoodsViewHolder(view);
            return itemHolder;
        }

        /**
         * 给子视图绑定数据
         */
        public void bindViewHolder(final GoodsViewHolder holder, final int position) {
            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // The click uses the position captured when this cell was bound.
                @Override
                public void onClick(View view) {
                    //跳转到指定地点
                    CardManager.getInstance().openTarget(context,goods.get(position).getTarget().getTargetJson(),"HomeFragment");
                }
            });

            // An empty image, title or price clears the view, so a recycled holder never
            // shows the previous item's value.
            if (!TextUtils.isEmpty(goods.get(position).getImgUrl())){
                ImageLoader2.load(context,goods.get(position).getImgUrl(),holder.binding.recommendImage);
            } else {
                holder.binding.recommendImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(goods.get(position).getTitle())){
                holder.binding.goodsNameText.setText(goods.get(position).getTitle());
            } else {
                holder.binding.goodsNameText.setText("");
            }
            if (!TextUtils.isEmpty(goods.get(position).getSalePrice())){
                holder.binding.goodsPriceText.setText(context.getString(R.string.good_money,goods.get(position).getSalePrice()));
            } else {
                holder.binding.goodsPriceText.setText("");
            }
            // Badges show only for gift and flash-sale items and are hidden otherwise, so reused
            // cells lose stale badges.
            holder.binding.newVipImage.setVisibility(goods.get(position).isGift() ? View.VISIBLE : View.GONE);
            holder.binding.flashSaleImage.setVisibility(goods.get(position).isFlashSale() ? View.VISIBLE : View.GONE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only makes GoodsViewHolder cells, and both
            // callbacks delegate to the typed helpers above.
            bindViewHolder((GoodsViewHolder) holder, position);
        }
        @Override
        public int getItemCount() {
            return goods==null? 0:  goods.size();
        }
    }

    /**
     * 明星单品控件
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder{

        /**
         * Generated binding for the cell, set once in the constructor and read by bindViewHolder.
         */
        MarketItemRecommendSonBinding binding = null;

        private GoodsViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }
}
