package com.fentefen.mall.market;

import static com.fentefen.mall.market.GoodsScreens.open;
import static com.fentefen.mall.market.GoodsScreens.tap;
import static com.fentefen.mall.market.GoodsScreens.withText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.TextView;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.market.activity.GoodsCreatPosterActivity;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.server.AppDriver;
import com.fentefen.mall.server.MallState.CartLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    private static HomeActivity login(String phone) {
        AppDriver.startHome();
        return AppDriver.login(phone);
    }

    /** Taps "Add to cart" on a goods with several specs: the spec chooser opens. */
    private static Dialog chooser(GoodsDetailActivity d) {
        tap(d, "Add to cart");
        AppDriver.idleFor(0);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a spec value and waits until the chooser shows the spec it picked. */
    private static void pick(Dialog c, String value, String picked) {
        tap(withText(c.getWindow().getDecorView(), value));
        AppDriver.waitUntil(picked, () -> AppDriver.texts(c.getWindow().getDecorView()).contains(picked));
    }

    @Test
    public void detailShowsNameAndPriceAndSpecs() {
        GoodsDetailActivity d = open(login("13900600001"), "rose", "Rose Hydrating Face Cream");
        assertEquals("  Rose Hydrating Face Cream", ((TextView) d.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥89.00", ((TextView) d.findViewById(R.id.tv_price_common)).getText().toString());
        List<String> chooser = AppDriver.texts(chooser(d).getWindow().getDecorView());
        assertTrue(chooser.toString(), chooser.containsAll(asList("Size", "50ml", "100ml")));
    }

    @Test
    public void chosenSpecAndCountLandInTheCart() {
        GoodsDetailActivity d = open(login("13900600002"), "towel", "Bamboo Bath Towel");
        Dialog c = chooser(d);
        pick(c, "Grey", "GreyM");
        c.findViewById(R.id.btn_shop_add).performClick();
        c.findViewById(R.id.btn_shop_add).performClick();
        c.findViewById(R.id.btn_add_shopping_cart).performClick();
        AppDriver.waitUntil("the cart line", () -> !AppDriver.server().cartLines("13900600002").isEmpty());
        CartLine line = AppDriver.server().cartLines("13900600002").get(0);
        assertEquals(703, line.skuId);
        assertEquals(3, line.amount);
    }

    @Test
    public void soldOutSpecCapsTheCountAndIsRefused() {
        GoodsDetailActivity d = open(login("13900600003"), "towel", "Bamboo Bath Towel");
        Dialog c = chooser(d);
        pick(c, "Grey", "GreyM");
        pick(c, "L", "GreyL");
        assertTrue(AppDriver.texts(c.getWindow().getDecorView()).containsAll(asList("¥49.00", "Stock: 0", "Sold out")));
        c.findViewById(R.id.btn_shop_add).performClick();
        assertEquals("已经达到上限了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) c.findViewById(R.id.tv_shop_num)).getText().toString());
        c.findViewById(R.id.btn_add_shopping_cart).performClick();
        AppDriver.waitUntil("the refusal", () -> "Bamboo Bath Towel: Sold out".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.server().cartLines("13900600003").isEmpty());
        // Opened again, the chooser is back on the default spec and counts against its stock.
        c.findViewById(R.id.iv_close).performClick();
        Dialog again = chooser(d);
        again.findViewById(R.id.btn_shop_add).performClick();
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_shop_num)).getText().toString());
    }

    @Test
    public void eachOfThreeSpecRowsShowsItsOwnName() {
        Dialog c = chooser(open(login("13900600006"), "linen", "Linen Bed Sheet Set"));
        assertEquals("Size", ((TextView) c.findViewById(R.id.tv_second)).getText().toString());
        assertEquals("Weave", ((TextView) c.findViewById(R.id.tv_three)).getText().toString());
    }

    @Test
    public void followThenUnfollowChangesTheFollowedList() {
        GoodsDetailActivity d = open(login("13900600004"), "towel", "Bamboo Bath Towel");
        TextView collect = d.findViewById(R.id.tv_collect);
        Drawable unfollowed = collect.getCompoundDrawables()[1];
        tap(collect);
        AppDriver.waitUntil("the followed icon", () -> collect.getCompoundDrawables()[1] != unfollowed);
        assertEquals(asList(701), AppDriver.server().followedSkus("13900600004"));
        Drawable followed = collect.getCompoundDrawables()[1];
        tap(collect);
        AppDriver.waitUntil("the unfollowed icon", () -> collect.getCompoundDrawables()[1] != followed);
        assertTrue(AppDriver.server().followedSkus("13900600004").isEmpty());
    }

    @Test
    public void posterScreenSavesTheImageFile() throws Exception {
        GoodsDetailActivity d = open(login("13900600005"), "rose", "Rose Hydrating Face Cream");
        tap(d, "Share");
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_poster).performClick();
        GoodsCreatPosterActivity poster = AppDriver.follow(GoodsCreatPosterActivity.class);
        poster.findViewById(R.id.tv_save).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("the download", () -> !loading.isShowing());
        // The file is named by the last 8 characters of the poster's URL (.../poster-101.png).
        byte[] png = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "girlmall/-101.png").toPath());
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }
}
