/*
 * Checkout screen for one order. It shows the order number and price passed in through start, and
 * its two pay buttons hand the order to a PayProcessor with the method wechat or alipay. As the
 * PayCallback, it shows a loading indicator when payment starts, then opens the success page or
 * shows an error toast when the result arrives. Leaving by the back key or the back icon always
 * goes through a confirm dialog, whose left button returns to the order list and closes this
 * screen.
 */
package com.fentefen.mall.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fentefen.mall.PageNames;
import com.fentefen.mall.PayCheckstandActivityBinding;
import com.fentefen.mall.PayCheckstandHandler;
import com.fentefen.mall.R;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.activity.MineOrderActivity;
import com.fentefen.mall.shopping.activity.ShopPaySuccessActivity;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.DialogHelper;

public class PayCheckstandActivity extends BaseActivity<PayCheckstandActivityBinding>
        implements PayCallback, PayCheckstandHandler {

    private String orderId;
    private String orderPrice;

    private PayProcessor payProcessor;

    /**
     * The extra keys written here must match the ones read in initViews; a null or empty id or
     * price leaves the layout's default text in place.
     */
    public static void start(Context pContext, String pOrderId, String pOrderPrice, String pSource) {
        Intent intent = new Intent(pContext, PayCheckstandActivity.class);
        intent.putExtra("ORDER_ID", pOrderId);
        intent.putExtra("ORDER_PRICE", pOrderPrice);
        intent.putExtra("source", pSource);
        pContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.onPageShow(PageNames.PAY_CHECKSTAND);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_checkstand_activity;
    }

    @Override
    protected void initViews() {
        AppUtils.addActivity(this);
        // Built before any button can be pressed. The processor registers for payment results as
        // soon as it is constructed, which is why onDestroy must release it.
        payProcessor = new PayProcessor(this, "PayCheckstandActivity", getLifecycleProvider());
        binding.setHandler(this);

        Intent intent = getIntent();
        this.orderId = intent.getStringExtra("ORDER_ID");
        this.orderPrice = intent.getStringExtra("ORDER_PRICE");

        if (!TextUtils.isEmpty(orderId)) {
            binding.tvOrderNum.setText(orderId);
        }

        if (!TextUtils.isEmpty(orderPrice)) {
            binding.tvOrderPrice.setText(orderPrice);
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                showExitDialog();
            }
        });
    }

    @Override
    public void toWXPay(View view) {
        // Passes the stored orderId as read from the intent, which may be null if the extra was
        // missing.
        payProcessor.startPay(orderId, "wechat");
    }

    @Override
    public void toZFBPay(View view) {
        payProcessor.startPay(orderId, "alipay");
    }

    @Override
    public void onPayStart() {
        // Paired with hideLoading in onPayResult; every path in PayProcessor that starts a request
        // ends in one of those results.
        showLoading();
    }

    @Override
    public void onPayResult(boolean pIsSuccess, String pMessage) {
        hideLoading();
        if (pIsSuccess) {
            // Opens the success page with an empty first argument and the order id; this screen is
            // not finished here.
            ShopPaySuccessActivity.start(this, "", orderId);
        } else {
            // Every failure shows the same fixed toast, whatever text pMessage holds.
            ToastUtils.show(getString(R.string.pay_error_toast));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // payProcessor is only assigned in initViews, so it can still be null here.
        if (payProcessor != null) {
            payProcessor.release();
        }
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: the screen stays open until the user confirms in
        // the dialog.
        showExitDialog();
    }

    private void showExitDialog() {
        DialogHelper.showConfirmDialog(this, R.string.pay_go_back_notice, R.string.pay_fast_please,
                R.string.pay_confirm_leaving, R.string.pay_complete_payment, new ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        AppUtils.hideKeyboard(PayCheckstandActivity.this, PayCheckstandActivity.this.getWindow().getCurrentFocus());
                        PayCheckstandActivity.this.setResult(RESULT_CANCELED);
                        MineOrderActivity.start(PayCheckstandActivity.this, "", 0);
                        PayCheckstandActivity.this.finish();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

}
