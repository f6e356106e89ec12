/*
 * Shows a two-column card's items as a grid nested in a market row, using the same row and cell
 * layouts as the single-item card view. Each bind builds a new grid manager and a TwoColsAdapter
 * that copies the card's items. The adapter inflates a cell per item, wraps it in a
 * TwoColsViewHolder with its data binding, and fills image, title, price and two badges. Tapping a
 * cell starts the goods detail screen for the item's sku id.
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

import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.market.card.TwoColsInfinitelyCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 以两列网格展示商品
 */
public class TwoColsInfinitelyCardView extends RecyclerHolder<TwoColsInfinitelyCard,MarketItemRecommendGoodsBinding> {
    /**
     * Used to inflate cells, load images, format prices and start the detail screen.
     */
    private Context context;
    public TwoColsInfinitelyCardView(ViewGroup root,Context context) {
        super(root, R.layout.market_item_recommend_goods);
        this.context = context;
    }

    @Override
    public void bind(int currentPosition, TwoColsInfinitelyCard data) {
        GridLayoutManager manager = new GridLayoutManager(context,2);
        // Auto-measure lets the nested grid wrap its content; a fresh manager and adapter replace
        // the old ones on each bind.
        manager.setAutoMeasureEnabled(true);
        binding.recommendList.setLayoutManager(manager);
        List<TwoColsInfinitelyCard.CardItemsBean> cardItems = data.getCardItems();
        TwoColsAdapter goodsAdapter = new TwoColsAdapter(cardItems);
        binding.recommendList.setAdapter(goodsAdapter);
    }

    class TwoColsAdapter extends RecyclerView.Adapter{
        private List<TwoColsInfinitelyCard.CardItemsBean> items = new ArrayList<>();

        private TwoColsAdapter(List<TwoColsInfinitelyCard.CardItemsBean> items) {
            super();
            this.items.clear();
            // Copies the list, so the card's list must not be null: addAll on null throws
            // NullPointerException.
            this.items.addAll(items);
        }

        /**
         * 创建子视图
         */
        public TwoColsViewHolder createItemViewHolder(ViewGroup root, int viewType) {
            // attachToRoot is false because RecyclerView adds the cell to the grid itself.
            View view = LayoutInflater.from(context).inflate(R.layout.market_item_recommend_son,root,false);
            TwoColsViewHolder itemHolder = new TwoColsViewHolder(view);
            return itemHolder;
        }

        /**
         * 给子视图绑定数据
         */
        public void bindViewHolder(final TwoColsViewHolder holder, final int position) {

            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // The click reads the item at the position captured at bind time and converts its
                // sku id with Integer.valueOf.
                @Override
                public void onClick(View view) {
                    //跳转到商品详情
                    GoodsDetailActivity.start(context,Integer.valueOf(items.get(position).getTarget().getTargetJson().getSkuId()),"HomeFragment");
                }
            });

            // An empty image, title or price clears the view, so a recycled holder does not
            // show the previous item's value.
            if (!TextUtils.isEmpty(items.get(position).getImgUrl())){
                ImageLoader2.load(context,items.get(position).getImgUrl(),holder.binding.recommendImage);
            } else {
                holder.binding.recommendImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(items.get(position).getTitle())){
                holder.binding.goodsNameText.setText(items.get(position).getTitle());
            } else {
                holder.binding.goodsNameText.setText("");
            }
            if (!TextUtils.isEmpty(items.get(position).getSalePrice())){
                holder.binding.goodsPriceText.setText(context.getString(R.string.good_money,items.get(position).getSalePrice()));
            } else {
                holder.binding.goodsPriceText.setText("");
            }
            // Badges are shown or hidden on every bind, so recycled cells never keep another
            // item's badges.
            holder.binding.newVipImage.setVisibility(items.get(position).getIsGift() ? View.VISIBLE : View.GONE);
            holder.binding.flashSaleImage.setVisibility(items.get(position).isFlashSale() ? View.VISIBLE : View.GONE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only makes TwoColsViewHolder cells.
            bindViewHolder((TwoColsViewHolder) holder, position);
        }
        @Override
        public int getItemCount() {
            return items==null? 0:  items.size();
        }
    }

    /**
     * 明星单品控件
     */
    class TwoColsViewHolder extends RecyclerView.ViewHolder{

        /**
         * Set once by DataBindingUtil.bind on the inflated cell view.
         */
        MarketItemRecommendSonBinding binding = null;

        private TwoColsViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }
}
