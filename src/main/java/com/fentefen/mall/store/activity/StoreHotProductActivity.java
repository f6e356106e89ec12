/*
 * Sets up the two recyclers of the hot-product screen, each with a factory that makes a single
 * holder type. hotAllRecycler is given three spans and uses ProductViewHolder, while
 * hotOurShopRecycler uses OurStoreViewHolder. No data is set on either recycler, and neither
 * holder writes anything into its views in bind.
 */
package com.fentefen.mall.store.activity;

import android.view.ViewGroup;

import com.fentefen.mall.R;
import com.fentefen.mall.StoreHotOurStoreItemBinding;
import com.fentefen.mall.StoreHotProductActivityBinding;
import com.fentefen.mall.StoreHotProductAllItemBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

/**
 * des 店铺热销商品
 */
public class StoreHotProductActivity extends BaseActivity<StoreHotProductActivityBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.store_hot_product_activity;
    }

    @Override
    protected void initData() {
        binding.hotAllRecycler.init(new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new ProductViewHolder(parent);
            }

            @Override
            public boolean matches(int position, Object item) {
                return false;
            }
        });
        // Set after init, giving hotAllRecycler three spans.
        binding.hotAllRecycler.setSpanCount(3);

        binding.hotOurShopRecycler.init(new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new OurStoreViewHolder(parent);
            }

            @Override
            public boolean matches(int position, Object item) {
                return false;
            }
        });
    }

    /**
     * Holder for hotAllRecycler rows, inflating store_hot_product_all_item and typed on Object.
     */
    private class ProductViewHolder extends RecyclerHolder<Object, StoreHotProductAllItemBinding> {
        public ProductViewHolder(ViewGroup parent) {
            super(parent, R.layout.store_hot_product_all_item);
        }

        @Override
        public void bind(int position, Object bean) {

        }
    }

    /**
     * Holder for hotOurShopRecycler rows, inflating store_hot_our_store_item.
     */
    private class OurStoreViewHolder extends RecyclerHolder<Object, StoreHotOurStoreItemBinding> {


        public OurStoreViewHolder(ViewGroup parent) {
            super(parent, R.layout.store_hot_our_store_item);
        }

        @Override
        public void bind(int position, Object bean) {

        }
    }
}
