/*
 * Opens a coupons page that only inflates mine_coupons_activity; initData loads nothing.
 */
package com.fentefen.mall.me.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.fentefen.mall.MineCouponsActivityBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.base.BaseActivity;

/**
 * 我的优惠券
 */

public class MineCouponsActivity extends BaseActivity<MineCouponsActivityBinding> {

    /**
     * The source tag is put in the intent under the same key that the other start methods here
     * use.
     */
    public static void startCoupons(Context context, String source) {
        Intent intent = new Intent(context, MineCouponsActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_coupons_activity;
    }

    @Override
    protected void initData() {
    }
}
