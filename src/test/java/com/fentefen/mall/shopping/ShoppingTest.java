/*
 * Walks a logged-in user through the cart tab, order confirmation, the pay checkstand and the pay
 * result, starting from the home screen through AppDriver. openCart is the common start: it logs
 * in, finds each goods by search, adds it from its detail page, opens the cart tab, and keeps the
 * cart's view and the home activity in fields. checkout and checkstand build on it to reach the
 * confirm and pay screens. Views are found and tapped by exact text through find and click, and
 * results are checked on screen and in the server's cart lines, addresses and orders. The prices
 * below trace from the toner at ¥69.00 and the knife set at ¥99.00.
 */
package com.fentefen.mall.shopping;

import static com.fentefen.mall.server.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.R;
import com.fentefen.mall.ShoppingCartFragment;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.market.activity.MarketGoodsSearchActivity;
import com.fentefen.mall.me.ui.activity.AddressListActivity;
import com.fentefen.mall.network.bean.RequestAddAddressBean;
import com.fentefen.mall.network.bean.RequestAddGoodsDataBean;
import com.fentefen.mall.pay.PayCheckstandActivity;
import com.fentefen.mall.server.MallState;
import com.fentefen.mall.shopping.activity.ShopPaySuccessActivity;
import com.fentefen.mall.shopping.activity.ShoppingConfirmOrderActivity;
import com.melvabex.ggpay.domesticpay.DomesticPayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Supplier;

/** From the start, logged in: the cart tab, order confirmation, the pay checkstand and the pay result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShoppingTest {
    /**
     * The goods titles searched for and matched on screen, and the toast shown when a payment does
     * not end in a paid order.
     */
    private static final String TONER = "Rose Hydrating Toner", KNIFE = "Ceramic Knife Set", FAILED = "Payment failed";
    /**
     * The cart fragment's root view, set by openCart; row, total and the click helpers search
     * inside it.
     */
    private View cart;
    /**
     * Kept so the home screen can be resumed after goods are added from outside the cart.
     */
    private HomeActivity home;

    @Test
    public void goodsAddedFromTheirDetailsAppearInTheCartWithTheirCounts() {
        // KNIFE is given twice, which adds the same goods twice; the cart shows it as one line
        // with count 2.
        openCart("13700070001", TONER, KNIFE, KNIFE);
        assertEquals(Arrays.asList(TONER, "Spec: 150ml", "¥69.00", "¥6.90", "-", "1", "+", "Delete"), texts(row(TONER)));
        assertEquals(Arrays.asList(KNIFE, "Spec: 3 pieces", "¥99.00", "¥9.90", "-", "2", "+", "Delete"), texts(row(KNIFE)));
        // 69.00 + 2 × 99.00 = 267.00 with every line selected.
        assertEquals("¥267.00", total());
    }

    @Test
    public void unselectingOneLeavesTheOthersPriceTimesItsCount() {
        openCart("13700070002", TONER, KNIFE, KNIFE);
        row(TONER).findViewById(R.id.iv_is_select).performClick();
        // Unselecting the toner leaves 2 × 99.00 = 198.00.
        await("¥198.00", this::total);
    }

    @Test
    public void raisingACountRaisesTheTotal() {
        String phone = openCart("13700070003", TONER, KNIFE);
        row(TONER).findViewById(R.id.btn_shop_add).performClick();
        // 2 × 69.00 + 99.00 = 237.00.
        await("¥237.00", this::total);
        // The test expects the toner, the first goods added, as the server's first line.
        assertEquals(2, server().cartLines(phone).get(0).amount);
    }

    @Test
    public void removingALineLeavesTheOther() {
        String phone = openCart("13700070004", TONER, KNIFE);
        row(TONER).findViewById(R.id.iv_delete).performClick();
        // Deleting a line asks for confirmation first.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        waitUntil("the toner to go", () -> !texts(cart).contains(TONER));
        assertEquals("¥99.00", total());
        // The line left is the knife set, sku 601.
        assertEquals(601, server().cartLines(phone).get(0).skuId);
        assertEquals(1, server().cartLines(phone).size());
    }

    @Test
    public void checkoutWithNothingSelectedAsksToChooseGoods() {
        openCart("13700070005", TONER);
        row(TONER).findViewById(R.id.iv_is_select).performClick();
        await("¥0.00", this::total);
        // With ¥0.00 selected, Checkout only shows a toast and starts nothing.
        click(cart, "Checkout");
        assertEquals("Please select goods first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void checkoutShowsTheChosenAddressAndTheServersTotals() {
        ShoppingConfirmOrderActivity confirm = checkout("13700070006");
        // An address shows as name, two spaces and phone; tapping Ann's opens the address list.
        click(confirm.getWindow().getDecorView(), "Ann Lee  13700070006");
        AddressListActivity list = follow(AddressListActivity.class);
        waitUntil("the addresses", () -> texts(list).contains("Bob Ma  13900000000"));
        click(list.getWindow().getDecorView(), "Bob Ma  13900000000");
        // Robolectric does not carry a finished activity's result back on its own, so the list's
        // result code and intent are handed to the confirm screen here.
        shadowOf(confirm).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitUntil("the chosen address", () -> texts(confirm).contains("Bob Ma  13900000000"));
        // Province, city, area and street are joined with no separator; the total is 69.00 of
        // goods plus ¥10.00 postage, which makes 79.00.
        assertEquals(Arrays.asList("Bob Ma  13900000000", "GuangdongGuangzhouTianhe1 Park Road", TONER, "Spec: 150ml", "x1", "¥6.90",
                "¥69.00", "Postage ¥10.00", "(incl. postage ¥10.00)", "69.00", "79.00", "Submit order"), texts(confirm));
    }

    @Test
    public void submittingCreatesAnOrderTheServerListsAsUnpaid() {
        String phone = "13700070007";
        PayCheckstandActivity pay = checkstand(phone);
        // The new user's only order, created by Submit order.
        MallState.Order order = server().orders(phone).get(0);
        assertEquals(Arrays.asList(order.orderId, "79.00", "WeChat Pay", "Alipay"), texts(pay));
        assertEquals(0, server().orderStatus(order.orderId));
        // Submitting empties the user's cart on the server.
        assertEquals(0, server().cartLines(phone).size());
    }

    @Test
    public void payingByWechatEndsInTheUnpaidMessage() {
        String phone = "13700070008";
        // This pay option ends in the failure toast, leaves the order at status 0 and starts no
        // success page.
        click(checkstand(phone).findViewById(R.id.imageView));
        waitUntil("the pay result", () -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server().orders(phone).get(0).status);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void theStoreArrowSelectsAndUnselectsAllAndTheHeaderTellsWhatFreeShippingLacks() {
        openCart("13700070009", TONER, KNIFE);
        TextView header = cart.findViewById(R.id.tv_free_express);
        // Unselecting the knife leaves only the toner at ¥69.00, for which the header asks for
        // ¥30.00 more.
        row(KNIFE).findViewById(R.id.iv_is_select).performClick();
        await("¥69.00", this::total);
        assertEquals("Add ¥30.00 more for free shipping", header.getText().toString());
        // The arrow is the second child of the header's parent.
        View arrow = ((ViewGroup) header.getParent()).getChildAt(1);
        // With one line selected, the arrow selects all: 69.00 + 99.00 = 168.00, and the header
        // reads Free shipping.
        arrow.performClick();
        await("¥168.00", this::total);
        assertEquals("Free shipping", header.getText().toString());
        // With all lines selected, the arrow unselects all, the total drops to ¥0.00 and the
        // header is hidden.
        arrow.performClick();
        await("¥0.00", this::total);
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void theCountDialogAndThePlusButtonKeepACountWithinTheLimit() {
        String phone = openCart("13700070010", KNIFE);
        // Tapping the count text, 1, opens the count dialog.
        click(row(KNIFE), "1");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.et_good_num)).setText("30");
        // Typing 30 is refused at once, with a toast naming the limit of 20.
        assertEquals("At most 20 can be bought", ShadowToast.getTextOfLatestToast());
        click(dialog, "OK");
        // OK leaves the count at the limit: 20 × 99.00 = 1980.00.
        await("¥1980.00", this::total);
        row(KNIFE).findViewById(R.id.btn_shop_add).performClick();
        // At 20 the plus button is refused, and the server keeps the count at 20.
        assertEquals("Not enough stock", ShadowToast.getTextOfLatestToast());
        assertEquals(20, server().cartLines(phone).get(0).amount);
        row(KNIFE).findViewById(R.id.btn_shop_cut).performClick();
        // 19 × 99.00 = 1881.00.
        await("¥1881.00", this::total);
        // Cleared so the check below can tell that going from 19 back to 20 shows no toast.
        ShadowToast.reset();
        row(KNIFE).findViewById(R.id.btn_shop_add).performClick();
        await("¥1980.00", this::total);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(20, server().cartLines(phone).get(0).amount);
    }

    /** Each line's count dialog acts on that line, and a line's small stock caps its own dialog only. */
    @Test
    public void eachCountDialogActsOnItsLineWithinItsOwnStock() {
        String phone = openCart("13700070012", TONER);
        // Added through MallApi with no callback and outside the cart screen, so the test waits on
        // the server and then resumes home to refresh the cart.
        MallApi.addGoodsData(new RequestAddGoodsDataBean(502, 1), null, null); // the 26cm skillet: 10 in stock
        waitUntil("the skillet", () -> server().cartLines(phone).size() == 2);
        resume(home);
        waitUntil("the skillet's line", () -> texts(cart).contains("Cast Iron Skillet"));
        // The skillet's dialog is opened and closed first, so the toner's dialog that follows must
        // act on the toner line and not on the skillet's.
        click(row("Cast Iron Skillet"), "1");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        click(row(TONER), "1");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.et_good_num)).setText("18");
        // 18 is more than the skillet's stock of 10, yet it is accepted for the toner.
        click(dialog, "OK");
        // 18 × 69.00 = 1242.00; the rest of the 1441.00 is the single skillet.
        await("¥1441.00", this::total);
        assertEquals(18, server().cartLines(phone).get(0).amount);
        // The skillet's count is left at 1.
        assertEquals(1, server().cartLines(phone).get(1).amount);
    }

    @Test
    public void onlyAPaidAnswerTheServerConfirmsReachesThePaySuccessPage() {
        String phone = "13700070011";
        // Paying through iv_zfb first ends in the failure toast.
        click(checkstand(phone).findViewById(R.id.iv_zfb));
        waitUntil("Alipay's answer", () -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the next wait needs a fresh toast.
        ShadowToast.reset();
        DomesticPayManager.getInstance().notifyResult(0, ""); // a pay app answering paid, the server not
        // A paid result from the pay app alone still ends in the failure toast and opens no
        // success page while the server holds the order at status 0.
        waitUntil("the check", () -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, server().orders(phone).get(0).status);
        // Once the server marks the order paid, the same result opens ShopPaySuccessActivity
        // showing the ¥79.00 paid.
        server().markPaid(server().orders(phone).get(0).orderId);
        DomesticPayManager.getInstance().notifyResult(0, "");
        ShopPaySuccessActivity success = follow(ShopPaySuccessActivity.class);
        waitUntil("the paid order", () -> texts(success).contains("¥79.00"));
    }

    /** From the start, logged in as a new user who finds each goods by search and adds it from its detail page, then on the cart tab. */
    private String openCart(String phone, String... titles) {
        startHome();
        home = login(phone);
        // A title given twice goes through search, detail and Add to cart twice.
        for (String title : titles) {
            home.findViewById(R.id.tv_search).performClick();
            MarketGoodsSearchActivity search = follow(MarketGoodsSearchActivity.class);
            ((TextView) search.findViewById(R.id.et_search)).setText(title.substring(title.lastIndexOf(' ') + 1));
            // The search term typed just above is the title's last word: Ceramic Knife Set
            // searches Set, and Rose Hydrating Toner searches Toner.
            click(search.getWindow().getDecorView(), "Search");
            waitUntil(title, () -> find(search.getWindow().getDecorView(), title) != null);
            click(search.getWindow().getDecorView(), title);
            GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
            // Waits until the goods name has loaded, so Add to cart acts on goods that are fully
            // loaded.
            waitUntil("the goods", () -> ((TextView) detail.findViewById(R.id.tv_goods_name)).length() > 0);
            // Cleared so the wait below sees this add's toast rather than the previous goods'.
            ShadowToast.reset();
            click(detail.getWindow().getDecorView(), "Add to cart");
            waitUntil("the toast", () -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()));
            // Both screens are finished, so the next goods starts again from home.
            detail.finish();
            search.finish();
        }
        resume(home);
        showTab(home, R.id.menu_shopping);
        // The cart view comes from the ShoppingCartFragment in the fragment manager; if none is
        // found, cart keeps its earlier value.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) cart = f.getView();
        }
        waitUntil("the cart", () -> texts(cart).contains("Checkout"));
        // Returned so tests can query the server's cart and orders for this user.
        return phone;
    }

    /** A new user with two addresses (Ann's the default) checks the toner out of the cart. */
    private ShoppingConfirmOrderActivity checkout(String phone) {
        openCart(phone, TONER);
        // Ann is the default address (1) and Bob is not (0); addAddress gets no callback, so the
        // test waits until the server holds both.
        address("Ann Lee", phone, 1);
        address("Bob Ma", "13900000000", 0);
        waitUntil("the addresses", () -> server().addresses(phone).size() == 2);
        click(cart, "Checkout");
        ShoppingConfirmOrderActivity confirm = follow(ShoppingConfirmOrderActivity.class);
        // 79.00 appears only once the server's totals have come back.
        waitUntil("the preview", () -> texts(confirm).contains("79.00"));
        return confirm;
    }

    private PayCheckstandActivity checkstand(String phone) {
        click(checkout(phone).getWindow().getDecorView(), "Submit order");
        return follow(PayCheckstandActivity.class);
    }

    private static void address(String name, String phone, int isDefault) {
        RequestAddAddressBean a = new RequestAddAddressBean();
        a.setRealname(name);
        a.setPhone(phone);
        a.setProvince("Guangdong");
        a.setCity("Guangzhou");
        a.setArea("Tianhe");
        a.setAddress("1 Park Road");
        a.setIsDefault(isDefault);
        MallApi.addAddress(a, null, null);
    }

    private View row(String title) {
        // Climbs from the title's text view to the first ancestor that holds the select icon,
        // which is the cart row; a title not in the cart leaves v null.
        View v = find(cart, title);
        while (v.findViewById(R.id.iv_is_select) == null) v = (View) v.getParent();
        return v;
    }

    /**
     * The selected total as shown, for example ¥267.00.
     */
    private String total() {
        return ((TextView) cart.findViewById(R.id.tv_total_num)).getText().toString();
    }

    private static void await(String expected, Supplier<String> shown) {
        // Compares exact text, so expected must include the ¥ sign and two decimals.
        waitUntil(expected, () -> expected.equals(shown.get()));
    }

    private static View find(View v, String text) {
        // Matches exact, untrimmed text and ignores visibility, so views that are hidden or off
        // screen can match too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void click(View root, String text) {
        click(find(root, text));
    }

    /**
     * Climbs to the nearest view that has a click listener, so tapping a label reaches the
     * clickable container around it.
     */
    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
