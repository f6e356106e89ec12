/*
 * Screen with layout id 0 and an empty initData.
 */
package com.fentefen.mall.me.ui.activity;

import com.fentefen.mall.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
