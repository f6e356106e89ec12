/*
 * Exercises the goods detail screen and its spec chooser against the test server, together with a
 * sweep over many screens for blank views and unreadable dialogs. GoodsScreens.open reaches a
 * goods by searching, and chooser and pick drive the spec dialog through taps. The sweep gathers
 * problems per screen into a sorted map and asserts once at the end that the map is empty, so one
 * run reports every screen that fails. blanks, readable and sameColour walk view trees. overArt
 * skips words drawn over an image sibling.
 */
package com.fentefen.mall.market;

import static com.fentefen.mall.market.GoodsScreens.open;
import static com.fentefen.mall.market.GoodsScreens.tap;
import static com.fentefen.mall.market.GoodsScreens.withText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.GoodsDetailActivityBinding;
import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.discovery.activity.DiscoveryIssueDynamicActivity;
import com.fentefen.mall.market.activity.GoodsCreatPosterActivity;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.me.login.LoginActivity;
import com.fentefen.mall.me.ui.activity.AddressListActivity;
import com.fentefen.mall.me.ui.activity.MineSettingActivity;
import com.fentefen.mall.pay.PayCheckstandActivity;
import com.fentefen.mall.server.AppDriver;
import com.fentefen.mall.server.MallState.CartLine;
import com.fentefen.mall.store.activity.StoreWithdrawCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * Starts home before logging in, so each test begins from a fresh home screen.
     */
    private static HomeActivity login(String phone) {
        AppDriver.startHome();
        return AppDriver.login(phone);
    }

    /** Taps "Add to cart" on a goods with several specs: the spec chooser opens. */
    private static Dialog chooser(GoodsDetailActivity d) {
        tap(d, "Add to cart");
        AppDriver.idleFor(0);
        // idleFor(0) runs the queued work so the dialog exists before it is read.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a spec value and waits until the chooser shows the spec it picked. */
    private static void pick(Dialog c, String value, String picked) {
        tap(withText(c.getWindow().getDecorView(), value));
        // The chooser shows the picked values joined, for example "GreyM" after picking Grey while
        // M is the default size.
        AppDriver.waitUntil(picked, () -> AppDriver.texts(c.getWindow().getDecorView()).contains(picked));
    }

    /** The shown views that show nothing, less the toolbar's right icon that a screen gives none. */
    private static void blanks(Map<String, List<String>> found, String screen, View root) {
        List<String> blank = AppDriver.blanks(root);
        // List.remove(Object) drops only the first "iv_confirm", so a second blank one is still
        // reported.
        blank.remove("iv_confirm");
        if (!blank.isEmpty()) found.put(screen, blank);
    }

    /**
     * The dialog's content root has an opaque colour of its own, and each shown word on it (not laid
     * over art of its own) is in another colour.
     */
    private static void readable(Map<String, List<String>> found, String screen) {
        // The dialog's own root is the first child of the content frame.
        View root = ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Only a fully opaque ColorDrawable gives one colour to compare against; anything else is
        // reported as "no background".
        if (!(root.getBackground() instanceof ColorDrawable) || root.getBackground().getOpacity() != PixelFormat.OPAQUE) {
            found.put(screen, asList("no background"));
            return;
        }
        List<String> same = new ArrayList<>();
        sameColour(root, ((ColorDrawable) root.getBackground()).getColor(), same);
        if (!same.isEmpty()) found.put(screen, same);
    }

    private static void sameColour(View v, int colour, List<String> out) {
        // Hidden views and words over art are skipped together with their subtrees.
        if (!v.isShown() || overArt(v)) return;
        // Reports words drawn in exactly the background's colour; empty text views are ignored.
        if (v instanceof TextView && ((TextView) v).length() > 0 && ((TextView) v).getCurrentTextColor() == colour) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sameColour(((ViewGroup) v).getChildAt(i), colour, out);
        }
    }

    /** A word after an image in a frame or relative layout: a button's word laid over its art. */
    private static boolean overArt(View v) {
        ViewGroup parent = (ViewGroup) v.getParent();
        // Earlier children of a FrameLayout or RelativeLayout are drawn beneath v, so an ImageView
        // before it means v sits over an image.
        for (int i = 0; (parent instanceof FrameLayout || parent instanceof RelativeLayout) && i < parent.indexOfChild(v); i++) {
            if (parent.getChildAt(i) instanceof ImageView) return true;
        }
        return false;
    }

    private static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Screen coordinates let views from different parents be compared for overlap.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static View latestDialog() {
        // Runs pending work first so the dialog just opened is the latest one.
        AppDriver.idleFor(0);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * From the start, each screen shows a word, an image or a shape on every view that takes taps,
     * and an image on every shown ImageView; an on-sale goods hides its status, postage, gift and
     * sold-out marks, and the picked spec value looks unlike the others; each dialog on the see-through
     * window shows its words on a colour of its own, and on the cart the VIP entry keeps off the bottom bar.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void everyScreenShowsItsButtonsAndArt() {
        // Sorted by screen name; comparing with an empty map on failure prints every finding at
        // once.
        Map<String, List<String>> found = new TreeMap<>();
        AppDriver.startHome();
        // The dialog showing right after home starts is checked as the vip dialog.
        blanks(found, "vip dialog", latestDialog());
        blanks(found, "login", AppDriver.launch(LoginActivity.class, new Intent()).getWindow().getDecorView());
        HomeActivity home = login("13900600007");
        GoodsDetailActivity d = open(home, "towel", "Bamboo Bath Towel");
        blanks(found, "detail", d.getWindow().getDecorView());
        GoodsDetailActivityBinding b = DataBindingUtil.findBinding(d.findViewById(R.id.tv_goods_name));
        // The towel is on sale, so all four marks must be gone.
        for (View mark : asList(b.tvStatusText, b.ivPostage, b.ivNewVip, b.ivSalesOut)) {
            assertEquals(View.GONE, mark.getVisibility());
        }
        Dialog c = chooser(d);
        blanks(found, "spec chooser", c.getWindow().getDecorView());
        readable(found, "spec chooser");
        pick(c, "Grey", "GreyM");
        View grey = withText(c.getWindow().getDecorView(), "Grey");
        View white = withText(c.getWindow().getDecorView(), "White");
        // getCurrent gives the state-selected drawable, so the picked Grey and the unpicked White
        // must differ in fill colour.
        assertNotEquals(((GradientDrawable) grey.getBackground().getCurrent()).getColor(), ((GradientDrawable) white.getBackground().getCurrent()).getColor());
        c.findViewById(R.id.btn_add_shopping_cart).performClick();
        // Adds the towel to the cart, so the cart tab checked later has a line to show.
        AppDriver.waitUntil("the cart line", () -> !AppDriver.server().cartLines("13900600007").isEmpty());
        c.findViewById(R.id.iv_close).performClick();
        tap(d, "Share");
        blanks(found, "goods share", latestDialog());
        readable(found, "goods share");
        PayCheckstandActivity pay = AppDriver.launch(PayCheckstandActivity.class, new Intent()
                .putExtra("ORDER_ID", "1").putExtra("ORDER_PRICE", "1.00"));
        blanks(found, "checkstand", pay.getWindow().getDecorView());
        // Going back from the checkstand opens the leave dialog that the next line checks.
        pay.onBackPressed();
        readable(found, "leave the checkstand");
        AppDriver.showTab(home, R.id.menu_discovery);
        AppDriver.waitUntil("the feed", () -> home.findViewById(R.id.rl_share) != null);
        home.findViewById(R.id.rl_share).performClick();
        blanks(found, "feed share", latestDialog());
        readable(found, "feed share");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera was granted just before, so tapping the picture slot opens the media chooser
        // that is checked next.
        AppDriver.launch(DiscoveryIssueDynamicActivity.class, new Intent()).findViewById(R.id.fiv).performClick();
        readable(found, "media chooser");
        // Returns to home after the launched screens.
        AppDriver.resume(home);
        AppDriver.showTab(home, R.id.menu_shopping);
        AppDriver.waitUntil("the cart", () -> AppDriver.texts(home.findViewById(R.id.orv_shopping)).contains("Bamboo Bath Towel"));
        View vip = home.findViewById(R.id.iv_must_buy);
        // Reported if the VIP entry is hidden or its rectangle overlaps the bottom bar.
        if (!vip.isShown() || Rect.intersects(onScreen(vip), onScreen(home.findViewById(R.id.bottom_container)))) {
            found.put("cart", asList("VIP entry on the bottom bar"));
        }

        // A second account, whose mine screen, address list and withdraw screens are swept.
        AppDriver.startHome();
        HomeActivity lily = AppDriver.login("13800000001");
        AppDriver.showTab(lily, R.id.menu_mine);
        AppDriver.settle(500);
        blanks(found, "mine", lily.getWindow().getDecorView());
        lily.findViewById(R.id.ll_mine_setting).performClick();
        blanks(found, "settings", AppDriver.follow(MineSettingActivity.class).getWindow().getDecorView());
        lily.findViewById(R.id.ll_my_address).performClick();
        AddressListActivity addresses = AppDriver.follow(AddressListActivity.class);
        AppDriver.waitUntil("the addresses", () -> addresses.findViewById(R.id.iv_edit) != null);
        blanks(found, "addresses", addresses.getWindow().getDecorView());
        StoreWithdrawCashActivity withdraw = AppDriver.launch(StoreWithdrawCashActivity.class, new Intent());
        AppDriver.settle(500);
        blanks(found, "withdraw", withdraw.getWindow().getDecorView());
        withdraw.findViewById(R.id.ll_btn_card).performClick();
        // The same screen is swept again after switching to the card option.
        blanks(found, "withdraw to a card", withdraw.getWindow().getDecorView());
        assertEquals(new TreeMap<>(), found);
    }

    @Test
    public void detailShowsNameAndPriceAndSpecs() {
        GoodsDetailActivity d = open(login("13900600001"), "rose", "Rose Hydrating Face Cream");
        // The name starts with two spaces in the shown text.
        assertEquals("  Rose Hydrating Face Cream", ((TextView) d.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥89.00", ((TextView) d.findViewById(R.id.tv_price_common)).getText().toString());
        List<String> chooser = AppDriver.texts(chooser(d).getWindow().getDecorView());
        assertTrue(chooser.toString(), chooser.containsAll(asList("Size", "50ml", "100ml")));
    }

    /** A goods the server does not find: Buy now, Add to cart and Share do nothing. */
    @Test
    public void goodsNotFoundTakesNoAction() {
        HomeActivity home = login("13900600008");
        // The request count before opening, so the wait below knows when the detail answer has
        // come.
        int asked = AppDriver.server().calls("goodsGetDetail");
        GoodsDetailActivity.start(home, 999999, "HomeFragment");
        GoodsDetailActivity d = AppDriver.follow(GoodsDetailActivity.class);
        AppDriver.waitUntil("the answer", () -> AppDriver.server().calls("goodsGetDetail") > asked);
        AppDriver.settle(300);
        GoodsDetailActivityBinding b = DataBindingUtil.findBinding(d.findViewById(R.id.tv_goods_name));
        for (View action : asList(b.llBuyNow, b.tvAddCart, b.tvShare)) action.performClick();
        // None of the three taps started a screen.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void chosenSpecAndCountLandInTheCart() {
        GoodsDetailActivity d = open(login("13900600002"), "towel", "Bamboo Bath Towel");
        Dialog c = chooser(d);
        pick(c, "Grey", "GreyM");
        c.findViewById(R.id.btn_shop_add).performClick();
        // Two taps from the starting count of 1 give 3.
        c.findViewById(R.id.btn_shop_add).performClick();
        c.findViewById(R.id.btn_add_shopping_cart).performClick();
        AppDriver.waitUntil("the cart line", () -> !AppDriver.server().cartLines("13900600002").isEmpty());
        CartLine line = AppDriver.server().cartLines("13900600002").get(0);
        // 703 is the sku of Grey in size M.
        assertEquals(703, line.skuId);
        assertEquals(3, line.amount);
    }

    @Test
    public void soldOutSpecCapsTheCountAndIsRefused() {
        GoodsDetailActivity d = open(login("13900600003"), "towel", "Bamboo Bath Towel");
        Dialog c = chooser(d);
        pick(c, "Grey", "GreyM");
        pick(c, "L", "GreyL");
        // This spec has stock 0, so it shows "Sold out" at ¥49.00.
        assertTrue(AppDriver.texts(c.getWindow().getDecorView()).containsAll(asList("¥49.00", "Stock: 0", "Sold out")));
        c.findViewById(R.id.btn_shop_add).performClick();
        assertEquals("已经达到上限了", ShadowToast.getTextOfLatestToast());
        // The refused add leaves the count at 1.
        assertEquals("1", ((TextView) c.findViewById(R.id.tv_shop_num)).getText().toString());
        c.findViewById(R.id.btn_add_shopping_cart).performClick();
        AppDriver.waitUntil("the refusal", () -> "Bamboo Bath Towel: Sold out".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.server().cartLines("13900600003").isEmpty());
        // Opened again, the chooser is back on the default spec and counts against its stock.
        c.findViewById(R.id.iv_close).performClick();
        Dialog again = chooser(d);
        again.findViewById(R.id.btn_shop_add).performClick();
        // The default spec has stock, so one tap goes from 1 to 2.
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
        // Index 1 of the compound drawables is the top icon, which changes with the follow state.
        Drawable unfollowed = collect.getCompoundDrawables()[1];
        tap(collect);
        AppDriver.waitUntil("the followed icon", () -> collect.getCompoundDrawables()[1] != unfollowed);
        // The towel's sku 701 is the only followed one.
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
        // The dialog showing right after Save is the loading dialog; the download is done when it
        // closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("the download", () -> !loading.isShowing());
        // The file is named by the last 8 characters of the poster's URL (.../poster-101.png).
        byte[] png = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "girlmall/-101.png").toPath());
        // Bytes 1 to 3 of every PNG file spell "PNG", so this confirms a real PNG was saved.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }
}
