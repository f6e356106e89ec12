/*
 * Shows a star-style card's items as a two-column grid nested in a market row. Each bind stores
 * the card's item list in the items field, builds a new grid manager and StarStyleAdapter, and
 * passes the same list to the adapter. Cells are StarStyleItemView instances whose layout binding
 * receives the item as its item variable. Tapping a cell opens the item's target through
 * CardManager when it has one.
 */
package com.fentefen.mall;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.base.Base4RecycleView.BaseItemHolder;
import com.fentefen.mall.base.Base4RecycleView.BaseItemView;
import com.fentefen.mall.base.Base4RecycleView.BaseRecycleAdapter;
import com.fentefen.mall.market.card.CardManager;
import com.fentefen.mall.market.card.StartstyleCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 以两列网格展示明星款式商品
 */
public class StarStyleCard extends RecyclerHolder<StartstyleCard, MarketStarStyleItemBinding> {

    private Context context;
    /**
     * Shared with the adapter: onBindViewHolder indexes this field, so it must hold the list
     * passed to setData.
     */
    private List<StartstyleCard.CardItemsBean> items = new ArrayList<>();

    public StarStyleCard(ViewGroup root, Context context) {
        super(root, R.layout.market_star_style_item);
        this.context = context;
    }


    @Override
    public void bind(int currentPosition, StartstyleCard data) {
        items = data.getCardItems();
        GridLayoutManager manager = new GridLayoutManager(context,2);
        manager.setAutoMeasureEnabled(true);//让列表高度包裹内容
        binding.starList.setLayoutManager(manager);
        StarStyleAdapter adapter = new StarStyleAdapter(data);
        adapter.setData(items);
        binding.starList.setAdapter(adapter);

    }


    private class StarStyleAdapter extends BaseRecycleAdapter{


        public StarStyleAdapter(StartstyleCard data) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup  parent, int viewType) {
            // Each cell view is created with the parent's context and wrapped in a
            // StarStyleViewHolder.
            return new StarStyleViewHolder( new StarStyleItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            // The cast holds because onCreateViewHolder only makes StarStyleItemView cells.
            StarStyleItemView itemView = (StarStyleItemView) holder.itemView;
            itemView.bindItem(items.get(position));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items without a target do nothing on tap.
                    if (items.get(position).getTarget() != null){
                        CardManager.getInstance().openTarget(context,items.get(position).getTarget().getTargetJson(),"HomeFragment");
                    }
                }
            });

        }
    }

    private class StarStyleViewHolder extends BaseItemHolder<StarStyleItemView> {
        public StarStyleViewHolder(StarStyleItemView itemView) {
            super(itemView);
        }
    }

    /**
     * 卡片条目视图
     */
    private class StarStyleItemView extends BaseItemView {
        public StarStyleItemView(Context context) {
            super(context);
        }

        @Override
        protected int getBindLayout() {
            // Layout for each cell; bindItem casts mDataBinding to its binding type.
            return R.layout.market_star_style_child_item;
        }

        @Override
        protected void init() {

        }

        @Override
        protected void bindData(Object data) {
            // Routes the untyped bindData call to bindItem, so the data must be a star-style card
            // item.
            bindItem((StartstyleCard.CardItemsBean) data);
        }

        protected void bindItem(StartstyleCard.CardItemsBean data){
            ((MarketStarStyleChildItemBinding)mDataBinding).setItem(data);
        }
    }
}
