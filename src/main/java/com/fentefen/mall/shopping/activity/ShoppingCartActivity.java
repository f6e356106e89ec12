/*
 * Hosts the shopping cart fragment inside the fl_shopping container. start passes a "source"
 * extra, and initView adds the fragment the first time the activity is created.
 */
package com.fentefen.mall.shopping.activity;

import android.app.Activity;
import android.content.Intent;

import com.fentefen.mall.R;
import com.fentefen.mall.ShoppingCartFragment;
import com.fentefen.mall.ShoppingCartActivityBinding;
import com.fentefen.mall.base.BaseActivity;

/**
 * 功能说明：购物车界面
 */

public class ShoppingCartActivity extends BaseActivity<ShoppingCartActivityBinding> {
    public static void start(Activity activity, String source) {
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_cart_activity;
    }

    @Override
    protected void initView() {
        // Puts the cart fragment into fl_shopping unless one is already there. Both flags are passed through to newInstance
        // unchanged.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_shopping) == null) {
            // When the activity is recreated, for example after rotation, the fragment manager
            // restores the earlier fragment, so the null check stops a second copy being stacked
            // on top.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_shopping, ShoppingCartFragment.newInstance(false,true)).commit();
        }
    }
}
