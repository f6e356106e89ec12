/*
 * Shows a vertical list of five rows built with the shared base recycler classes. initItems fills
 * items with the integers 0 to 4; the adapter is then attached to a vertical linear layout manager
 * and given that list. Each row inflates uncollect_money_item, and bindData receives the item but
 * sets nothing, so every row shows the layout as inflated.
 */
package com.fentefen.mall.store.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.fentefen.mall.R;
import com.fentefen.mall.StoreUncollectedMoneyActivityBinding;
import com.fentefen.mall.UncollectMoneyItemBinding;
import com.fentefen.mall.base.Base4RecycleView.BaseItemHolder;
import com.fentefen.mall.base.Base4RecycleView.BaseItemView;
import com.fentefen.mall.base.Base4RecycleView.BaseRecycleAdapter;
import com.fentefen.mall.base.BaseActivity;

import java.util.ArrayList;

public class UncollectedMoneyActivity extends BaseActivity<StoreUncollectedMoneyActivityBinding> {
    private UncollectedMoneyAdapter adapter;
    /**
     * Row data kept as plain Objects; only the count affects the screen, since rows never read the
     * values.
     */
    private ArrayList<Object> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.store_uncollected_money_activity;
    }

    @Override
    protected void initView() {
        initItems();

        adapter = new UncollectedMoneyAdapter();

        // Vertical and not reversed, so row 0 is at the top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(items);

    }

    class UncollectedMoneyItemView extends BaseItemView<UncollectMoneyItemBinding, Object> {

        public UncollectedMoneyItemView(Context context) {
            super(context);
        }

        @Override
        protected int getBindLayout() {
            return R.layout.uncollect_money_item;
        }

        @Override
        protected void init() {

        }

        @Override
        protected void bindData(Object item) {

        }
    }

    private void initItems() {
        for (int i = 0; i < 5; i++) {
            items.add(i);
        }
    }

    class UncollectedMoneyAdapter extends BaseRecycleAdapter<Object, UncollectedMoneyItemView> {
        @Override
        public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder gets a new item view made from the parent's context; viewType is ignored
            // because there is only one row type.
            UncollectedMoneyItemView itemView = new UncollectedMoneyItemView(parent.getContext());
            return new BaseItemHolder<>(itemView);
        }

        @Override
        public void onBindViewHolder(BaseItemHolder holder, int position) {
            // The holder's view is cast back to the row type created in onCreateViewHolder before
            // the item is bound.
            UncollectedMoneyItemView itemView = (UncollectedMoneyItemView) holder.view;
            itemView.bindData(getItem(position));
        }
    }
}
