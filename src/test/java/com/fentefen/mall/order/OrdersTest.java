/*
 * Drives the app's order screens from the home screen through AppDriver helpers, while placing,
 * paying and shipping orders directly on the server. Most tests start through openOrders or open:
 * these log a user in, let the caller place orders, open one order entry on the mine tab and wait
 * for the list to load. openOrders also leaves the unpaid and shipped order ids in fields. The
 * screens are then read and tapped by their visible text: find searches only shown, on-screen
 * views, tab switches pager pages, row climbs up to a list item, and click taps either a plain
 * view or an AdapterView entry. Results are checked both on screen and in server state.
 */
package com.fentefen.mall.order;

import static com.fentefen.mall.server.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.me.ui.activity.ApplyRefundActivity;
import com.fentefen.mall.me.ui.activity.ExpressListActivity;
import com.fentefen.mall.me.ui.activity.MineOrderActivity;
import com.fentefen.mall.me.ui.activity.OrderDetailActivity;
import com.fentefen.mall.me.ui.activity.WebViewActivity;
import com.fentefen.mall.pay.PayCheckstandActivity;
import com.fentefen.mall.server.MallServer;
import com.fentefen.mall.server.MallState.Shipment;
import com.fentefen.mall.utils.PayStatusUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** The order list by status, its actions, the detail and the parcel tracking, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrdersTest {
    /**
     * Used to place, pay and ship orders and to read back their status, flags and shipments.
     */
    private final MallServer server = server();
    /**
     * Order ids set by openOrders or by a test's own placement lambda, and read by the assertions
     * that follow.
     */
    private String unpaid, shipped;

    /** From the start, logs in a new user with an unpaid and a shipped order and opens an order entry of the mine tab. */
    private MineOrderActivity openOrders(String phone, int entry) {
        return open(phone, entry, () -> {
            // Sku 101, count 1, left unpaid; payAgain shows its status is 0.
            unpaid = server.placeOrder(phone, 101, 1);
            shipped = server.placeOrder(phone, 301, 2);
            // Paid and then shipped, so this order belongs under To receive.
            server.markPaid(shipped);
            server.shipOrder(shipped);
        });
    }

    private MineOrderActivity open(String phone, int entry, Runnable placeOrders) {
        startHome();
        HomeActivity home = login(phone);
        // Orders are placed after login and before the mine tab opens, so the order list picks
        // them up when it first loads.
        placeOrders.run();
        showTab(home, R.id.menu_mine);
        home.findViewById(entry).performClick();
        MineOrderActivity orders = follow(MineOrderActivity.class);
        // More than five texts is taken to mean the list has rows beyond the screen's fixed
        // labels.
        waitUntil("the orders", () -> texts(orders).size() > 5);
        return orders;
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        MineOrderActivity orders = openOrders("13900090001", R.id.ll_all_order);
        assertTrue(texts(orders).containsAll(Arrays.asList(unpaid, shipped)));
        tab(orders, "To pay");
        assertTrue(texts(orders).contains(unpaid));
        assertFalse(texts(orders).contains(shipped));
        tab(orders, "To receive");
        assertTrue(texts(orders).contains(shipped));
        assertFalse(texts(orders).contains(unpaid));
        tab(orders, "Completed");
        // Neither order is done, so the Completed page shows only the empty text.
        assertTrue(texts(orders).contains("No orders yet"));
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItOutOfTheUnpaidTab() {
        MineOrderActivity orders = openOrders("13900090002", R.id.ll_to_daifukuan);
        // Cancelling goes through a confirm dialog; the list reloads only after OK.
        click(row(orders, unpaid), "Cancel order");
        click(dialog(), "OK");
        waitUntil("the reload", () -> !texts(orders).contains(unpaid));
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        // -3 is the Cancelled status, as statusTexts shows: texts[-3 + 3] is Cancelled.
        assertEquals(-3, server.orderStatus(unpaid));
        // A second unpaid order is placed while the screen is open; the tab switches reload the
        // list, and cancelling this order checks that the action reaches this row and not the one
        // cancelled earlier.
        String second = server.placeOrder("13900090002", 101, 1);
        tab(orders, "All");
        // A cancelled order offers delete and buy again in place of cancel and pay.
        assertTrue(texts(row(orders, unpaid)).containsAll(Arrays.asList("Cancelled", "Delete order", "Buy again")));
        tab(orders, "To pay");
        click(row(orders, second), "Cancel order");
        click(dialog(), "OK");
        waitUntil("the second cancel", () -> server.orderStatus(second) == -3);
    }

    @Test
    public void statusTexts() {
        String[] texts = {"Cancelled", "Expired", "Closed", "To pay", "To ship", "To receive", "Done", "Partly shipped", "Awaiting pickup", "All"};
        // status + 3 maps -3..6 onto indices 0..9: status 0 gives texts[3] To pay, 3 gives
        // texts[6] Done, and 6 gives texts[9] All.
        for (int status = -3; status <= 6; status++) {
            assertEquals(texts[status + 3], RuntimeEnvironment.getApplication().getString(PayStatusUtils.getPayStatusResId(status)));
        }
    }

    @Test
    public void confirmingReceiptMovesAShippedOrderToDone() {
        MineOrderActivity orders = openOrders("13900090003", R.id.ll_to_daishouhuo);
        click(row(orders, shipped), "Confirm receipt");
        click(dialog(), "OK");
        waitUntil("the reload", () -> !texts(orders).contains(shipped));
        // Status 3 is Done under the statusTexts mapping.
        assertEquals(3, server.orderStatus(shipped));
        tab(orders, "Completed");
        waitUntil("the done order", () -> texts(orders).contains(shipped));
        assertTrue(texts(row(orders, shipped)).containsAll(Arrays.asList("Done", "Delete order", "Track parcel")));
        click(row(orders, shipped), "Delete order");
        click(dialog(), "OK");
        waitUntil("the deletion", () -> !texts(orders).contains(shipped));
        // Deletion sets a flag on the server's order; server.order still returns the order
        // afterwards.
        assertTrue(server.order(shipped).deleted);
    }

    @Test
    public void detailShowsTheGoodsAndTotal() {
        MineOrderActivity orders = openOrders("13900090004", R.id.ll_to_daifukuan);
        // Tapping the row itself, rather than a button on it, opens the detail screen.
        row(orders, unpaid).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitUntil("the detail", () -> texts(detail).contains("Rose Hydrating Face Cream"));
        assertTrue(texts(detail).containsAll(Arrays.asList("x1", "¥89.00", "¥99.00", "Cancel order", "Pay now")));
        // The user has no address, so the order has none to show.
        assertFalse(texts(detail).toString(), texts(detail).toString().contains("null"));
    }

    @Test
    public void trackingAParcelShowsTheServersSteps() throws Exception {
        MineOrderActivity orders = openOrders("13900090005", R.id.ll_to_daishouhuo);
        click(row(orders, shipped), "Track parcel");
        // A one-goods order has a single shipment, and the app goes straight to the tracking page
        // without a parcel list.
        assertTrackingPageShows(server.order(shipped).shipments.get(0));
    }

    @Test
    public void aTwoGoodsOrderListsItsParcelsAndATapTracksOne() throws Exception {
        MineOrderActivity orders = open("13900090009", R.id.ll_to_daishouhuo, () -> {
            // Two goods in one order, sku 101 × 1 and sku 301 × 2; shipping gives two shipments,
            // which the parcel list counts as 1 and 2 items.
            shipped = server.placeOrder("13900090009", 101, 1, 301, 2);
            server.markPaid(shipped);
            server.shipOrder(shipped);
        });
        click(row(orders, shipped), "Track parcel");
        ExpressListActivity list = follow(ExpressListActivity.class);
        List<Shipment> parcels = server.order(shipped).shipments;
        // Each parcel row shows the express name and its order id joined with no space.
        String first = parcels.get(0).expressName + parcels.get(0).expressOrderId;
        String second = parcels.get(1).expressName + parcels.get(1).expressOrderId;
        waitUntil("the parcels", () -> texts(list).contains(second));
        // The whole screen in order: status, parcel and item count for the first parcel, then for
        // the second.
        assertEquals(Arrays.asList("Picked up", first, "1 items in total", "Picked up", second, "2 items in total"), texts(list));
        row(list, second).performClick();
        assertTrackingPageShows(parcels.get(1));
    }

    /** Follows the WebViewActivity the app opens and checks its page lists the parcel's steps. */
    private static void assertTrackingPageShows(Shipment parcel) throws Exception {
        WebViewActivity web = follow(WebViewActivity.class);
        // The shadow WebView only records the URL it was asked to load, so the page is fetched
        // directly below.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // body as one token.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The second entry of each step must appear in the page; the page text serves as the
        // failure message.
        for (String[] step : parcel.steps) assertTrue(page, page.contains(step[1]));
    }

    @Test
    public void payAgainOpensTheCheckstandAndRemindingNotifiesTheSeller() {
        MineOrderActivity orders = openOrders("13900090006", R.id.ll_to_daifukuan);
        click(row(orders, unpaid), "Pay now");
        PayCheckstandActivity pay = follow(PayCheckstandActivity.class);
        // The checkstand receives the order id through the ORDER_ID extra.
        assertEquals(unpaid, pay.getIntent().getStringExtra("ORDER_ID"));
        // Opening the checkstand does not pay the order; it stays at status 0, To pay.
        assertEquals(0, server.orderStatus(unpaid));
        // Paid on the server side, so it moves to To ship without going through the app's pay
        // flow.
        server.markPaid(unpaid);
        tab(orders, "To ship");
        waitUntil("the paid order", () -> texts(orders).contains(unpaid));
        click(row(orders, unpaid), "Remind to ship");
        // One tap must record exactly one reminder on the server.
        waitUntil("the reminder", () -> server.order(unpaid).reminders == 1);
        waitUntil("the toast", () -> "Reminder sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teamOrdersOfAStoreOwnerOfferNoActions() {
        // Placed for a different phone number; the logged-in 13800000001 still lists it, but the
        // row shows only its status, with no pay or cancel action.
        String teamOrder = server.placeOrder("13800000002", 101, 1);
        // An empty placement lambda: this user places no orders of its own.
        MineOrderActivity orders = open("13800000001", R.id.ll_to_daifukuan, () -> { });
        waitUntil("the team order", () -> texts(orders).contains(teamOrder));
        assertTrue(texts(row(orders, teamOrder)).contains("To pay"));
        assertFalse(texts(row(orders, teamOrder)).contains("Pay now"));
        assertFalse(texts(row(orders, teamOrder)).contains("Cancel order"));
    }

    @Test
    public void refundEntryCallsTheServiceAndTheRefundFormUploadsItsPhoto() throws Exception {
        MineOrderActivity orders = openOrders("13900090008", R.id.ll_to_daifahuo);
        // Paid after the screen opened, so the switch to All reloads it in its paid state, where
        // the detail offers a refund.
        server.markPaid(unpaid);
        tab(orders, "All");
        row(orders, unpaid).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitUntil("the detail", () -> texts(detail).contains("Apply for refund"));
        click(detail.getWindow().getDecorView(), "Apply for refund");
        // The detail's refund action only opens a dialog pointing to customer service, so the
        // refund form is launched directly next.
        assertTrue(texts(dialog()).contains("For help with your order, add our service WeChat account"));

        // extra_data carries the refundable amount, which the form shows both as ¥99.00 and as the
        // upper limit.
        ApplyRefundActivity form = launch(ApplyRefundActivity.class, new Intent().putExtra("extra_data", "99.00"));
        form.findViewById(R.id.ll_refund_mode).performClick();
        // Each field opens a dialog list; the option is tapped and then OK confirms it.
        pick("退款不退货");
        form.findViewById(R.id.ll_refund_reason).performClick();
        pick("质量问题");
        assertTrue(texts(form).containsAll(Arrays.asList("退款不退货", "质量问题", "¥99.00", "Up to ¥99.00 can be refunded")));
        File photo = new File(form.getCacheDir(), "broken.png");
        // The server check below compares bytes exactly against this array.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(photo.toPath(), png);
        form.findViewById(R.id.image).performClick();
        // Tapping the image starts an activity for a result; the test answers it with a file Uri
        // pointing at the written file.
        Intent pickPhoto = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pickPhoto, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        form.findViewById(R.id.tv_commit).performClick();
        waitUntil("the photo on the server", () -> {
            // The server's files map is read while holding the state object's monitor.
            synchronized (server.state()) {
                return server.state().files.values().stream().anyMatch(f -> Arrays.equals(f, png));
            }
        });
    }

    private static void pick(String option) {
        // Lets the dialog opened by the previous tap appear before it is searched.
        idleFor(0);
        click(dialog(), option);
        click(dialog(), "OK");
    }

    private static View dialog() {
        // The newest dialog's decor view, which is searched by text just like an activity's.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps a tab title and lets the pager slide to its page as the screen draws. */
    private static void tab(MineOrderActivity orders, String title) {
        click(orders.findViewById(R.id.sl), title);
        // An 8×8 bitmap is enough, because the pixels are never looked at; only the ten draw
        // passes, each with idle time before it, matter.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            idleFor(100);
            orders.getWindow().getDecorView().draw(canvas);
        }
        settle(300);
    }

    /** The list row that shows the order id. */
    private static View row(Activity activity, String orderId) {
        // Climbs from the id's text view until its parent is the RecyclerView, which makes v the
        // item view; an id that is not on screen leaves v null and fails with a
        // NullPointerException.
        View v = find(activity.getWindow().getDecorView(), orderId);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        // The message lists the texts that were found, showing what the screen held at that point.
        assertNotNull("no " + text + " in " + texts(root), v);
        // Entries of dialog lists and other AdapterViews respond to item clicks rather than view
        // clicks, so they are tapped through performItemClick with the entry's position and id.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else {
            v.performClick();
        }
        // Lets what the tap posted run before the test's next step.
        idleFor(0);
    }

    private static View find(View v, String text) {
        // Hidden views and views outside the window are skipped, so text on another pager page or
        // off screen never matches; the tall screen set in @Config leaves long pages room to stay
        // on screen.
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        // Only TextViews, buttons included, can match, and their text is compared after trimming.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        // Depth-first, so the first match in child order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
