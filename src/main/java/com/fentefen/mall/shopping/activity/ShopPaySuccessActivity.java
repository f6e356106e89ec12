/*
 * Shows the result of a payment. It reads an order id from the launching intent, requests that
 * order's detail, and fills in the recipient's name, phone, joined address and total price. The
 * toolbar back button and the system back key both finish this screen and then call
 * AppUtils.finishAllActivities. Two buttons lead onward: one goes to the home screen, and one
 * opens the order detail using the orderId field that loadOrderDetail stored from the intent.
 */
package com.fentefen.mall.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.ShopPaySuccessActivityBinding;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.me.ui.activity.OrderDetailActivity;
import com.fentefen.mall.network.bean.RequestOrderDetailBean;
import com.fentefen.mall.network.bean.ResponseOrderDetailBean;
import com.fentefen.mall.utils.AppUtils;

import io.reactivex.disposables.Disposable;

/**
 * 支付成功界面
 */

public class ShopPaySuccessActivity extends BaseActivity<ShopPaySuccessActivityBinding> {
    private String orderId;

    /**
     * The third argument is stored under "extra_data". loadOrderDetail reads that same key back as
     * the order id it sends to the order-detail request.
     */
    public static void start(Context context, String source, String textPrice) {
        Intent intent = new Intent(context, ShopPaySuccessActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("extra_data", textPrice);
        context.startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so coming back from another screen records the
        // page again.
        StatisticsManager.trackPage(PageNames.PAY_SUCCESS);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.shop_pay_success_activity;
    }

    @Override
    protected void initView() {
        // loadOrderDetail sets orderId from the intent before it starts the request, so the field
        // is filled before setupActions wires the order-detail button that reads it.
        setupToolbar();
        loadOrderDetail();
        setupActions();
    }

    private void setupToolbar() {
        binding.toolBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this screen first and then clears the other activities, the same steps
                // onBackPressed takes.
                finish();
                AppUtils.finishAllActivities();
            }
        });
    }

    private void setupActions() {
        binding.tvBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.startHome(ShopPaySuccessActivity.this, "");
            }
        });

        binding.tvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailActivity.start4(ShopPaySuccessActivity.this, orderId, "");
            }
        });
    }

    private void loadOrderDetail() {
        orderId = getIntent().getStringExtra("extra_data");

        // The request carries only the order id. Views are filled only in onSuccess, so on error
        // the layout keeps its default text.
        MallApi.orderDetail(new RequestOrderDetailBean(orderId), bindLifecycle(), new RequestCallback<ResponseOrderDetailBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ResponseOrderDetailBean responseOrderDetailBean) {
                try {
                    // Fields are filled only when the response is non-null and rc is 0. A null
                    // data, detail or address in the getter chain throws, the catch below logs it,
                    // and every field from that point on stays unset.
                    if (responseOrderDetailBean != null && responseOrderDetailBean.getRc() == 0) {
                        binding.tvOrderOwner.setText(responseOrderDetailBean.getData().getOrderDetail().getAddress().getName());
                        binding.tvOrderPhone.setText(responseOrderDetailBean.getData().getOrderDetail().getAddress().getPhone());
                        // Parts are joined with no separator, e.g. province + city + area +
                        // street; a missing part is left out.
                        ResponseOrderDetailBean.DataBean.OrderDetailBean.AddressBean orderAddress = responseOrderDetailBean.getData().getOrderDetail().getAddress();
                        String address = (orderAddress.getProvince() == null ? "" : orderAddress.getProvince())
                                + (orderAddress.getCity() == null ? "" : orderAddress.getCity())
                                + (orderAddress.getArea() == null ? "" : orderAddress.getArea())
                                + (orderAddress.getAddress() == null ? "" : orderAddress.getAddress());
                        binding.tvAddress.setText(address);

                        // The price string from the response goes into the good_money format as it
                        // is, with no number parsing here.
                        binding.tvTotalPrice.setText(getString(R.string.good_money, responseOrderDetailBean.getData().getOrderDetail().getPrice()));
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The extra call then also closes the other
        // screens, such as the confirm-order screen that registers itself through
        // AppUtils.addActivity.
        super.onBackPressed();

        AppUtils.finishAllActivities();
    }
}
