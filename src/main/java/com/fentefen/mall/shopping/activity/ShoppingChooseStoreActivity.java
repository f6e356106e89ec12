/*
 * Shows a list of store rows, and tapping any row opens StoresMapActivity. The list is filled
 * locally with four ShoppingStoreAddressBean objects, and no data is set on them here. The
 * pull-to-refresh listener does nothing, and each row is built by StoreItemHolder from the factory
 * passed to storeList.init.
 */
package com.fentefen.mall.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.R;
import com.fentefen.mall.ShoppingChooseStoreActivityBinding;
import com.fentefen.mall.ShoppingChooseStoreItemBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.shopping.bean.ShoppingStoreAddressBean;
import com.fentefen.mall.store.activity.StoresMapActivity;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：订单确认支付界面，选择门店
 */

public class ShoppingChooseStoreActivity extends BaseActivity<ShoppingChooseStoreActivityBinding> {

    public static void start(Context context,String source){
        Intent intent = new Intent(context,ShoppingChooseStoreActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.shopping_choose_store_activity;
    }

    @Override
    protected void initView() {
        // init receives a refresh callback and an item factory. Rows come from the factory's
        // createHolder, which builds a StoreItemHolder for each row.
        binding.storeList.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        }, new RecyclerItemFactory() {
            @Override
            public boolean matches(int position, Object o) {
                return false;
            }

            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new StoreItemHolder(parent);
            }
        });
        // Four new beans are created with no fields set, so each row shows only what its item
        // layout contains by itself.
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(new ShoppingStoreAddressBean());
        }
        binding.storeList.setData(items);
    }


    /**
     * Inflates shopping_choose_store_item for each row. bind ignores both the position and the
     * item.
     */
    private class StoreItemHolder extends RecyclerHolder<ShoppingStoreAddressBean, ShoppingChooseStoreItemBinding>{

        public StoreItemHolder(ViewGroup parent) {
            super(parent, R.layout.shopping_choose_store_item);
        }

        @Override
        public void bind(int position, ShoppingStoreAddressBean item) {
            // The listener is set again on every bind because holders are reused. Every row opens
            // the same map screen, with this class's name as the source.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoresMapActivity.start(ShoppingChooseStoreActivity.this,"ShoppingChooseStoreActivity");
                }
            });
        }
    }
}
