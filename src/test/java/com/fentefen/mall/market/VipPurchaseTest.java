/*
 * An end-to-end check of buying VIP. It logs in, saves an address through MallApi, reopens home to
 * get the VIP dialog, and then walks through the gift's detail, order confirmation and checkstand
 * screens. Each screen is taken with AppDriver.follow and waited on for a known text before the
 * next tap. At the end it checks the failure toast and the server's order and user records.
 */
package com.fentefen.mall.market;

import static com.fentefen.mall.market.GoodsScreens.tap;
import static com.fentefen.mall.market.GoodsScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.fentefen.mall.MallApi;
import com.fentefen.mall.R;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.market.activity.MarketVipActivity;
import com.fentefen.mall.network.bean.RequestAddAddressBean;
import com.fentefen.mall.pay.PayCheckstandActivity;
import com.fentefen.mall.server.AppDriver;
import com.fentefen.mall.shopping.activity.ShoppingConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    /**
     * The same number is used to log in, to save the address and to query the server's records.
     */
    private static final String PHONE = "13900600006";

    private static void waitText(Activity a, String text) {
        AppDriver.waitUntil(text, () -> withText(a.getWindow().getDecorView(), text) != null);
    }

    /** The VIP offer on a non-agent's home leads to a gift, whose order the billing stand-in leaves unpaid. */
    @Test
    public void buyingVipEndsUnpaid() {
        AppDriver.startHome();
        AppDriver.login(PHONE);
        RequestAddAddressBean a = new RequestAddAddressBean();
        a.setRealname("Ann Wu");
        a.setPhone(PHONE);
        a.setProvince("Guangdong");
        a.setCity("Guangzhou");
        a.setArea("Tianhe");
        a.setAddress("1 Park Road");
        // The address is saved through the API with null callbacks. The call is asynchronous, so
        // the server's list is polled, and the address exists before the order is confirmed.
        MallApi.addAddress(a, null, null);
        AppDriver.waitUntil("the address", () -> !AppDriver.server().addresses(PHONE).isEmpty());

        // Home is started again after login, and the VIP offer then appears as the latest dialog.
        AppDriver.startHome();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_buy_vip).performClick();
        MarketVipActivity vip = AppDriver.follow(MarketVipActivity.class);
        waitText(vip, "Silk Eyeshadow Palette");
        tap(vip, "Silk Eyeshadow Palette");
        GoodsDetailActivity gift = AppDriver.follow(GoodsDetailActivity.class);
        AppDriver.waitUntil("the gift", () -> ((TextView) gift.findViewById(R.id.tv_goods_name)).length() > 0);
        tap(gift.findViewById(R.id.tv_buy_now));
        ShoppingConfirmOrderActivity confirm = AppDriver.follow(ShoppingConfirmOrderActivity.class);
        // The selected spec text appears once the confirm screen has loaded the gift.
        waitText(confirm, "Spec: Warm");
        tap(confirm, "Submit order");
        PayCheckstandActivity pay = AppDriver.follow(PayCheckstandActivity.class);
        tap(pay.findViewById(R.id.imageView));
        AppDriver.waitUntil("the pay result", () -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
        // The first order is still at status 0 and the user is still not an agent, so the failed
        // payment changed neither.
        assertEquals(0, AppDriver.server().orders(PHONE).get(0).status);
        assertFalse(AppDriver.server().user(PHONE).isAgent);
    }
}
