/*
 * Refund detail screen that inflates R.layout.mine_refund_detail_activity and loads no data,
 * because initData is empty.
 */
package com.fentefen.mall.me.ui.activity;

import com.fentefen.mall.MineRefundDetailActivityBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.base.BaseActivity;

//退款详情
public class RefundDetailActivity extends BaseActivity<MineRefundDetailActivityBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.mine_refund_detail_activity;
    }

    @Override
    protected void initData() {

    }
}
