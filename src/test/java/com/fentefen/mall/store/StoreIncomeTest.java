/*
 * Drives the income, withdrawal, bank-choice, team and sales screens of the app against the shared
 * test server and checks what they show against the server's state. The helpers chain in screen
 * order. mineTab logs in as LILY and opens the Mine tab, and incomePage opens the income list from
 * there. withdrawPage notes how many withdrawals the server holds, then opens the withdraw page,
 * and bankPage opens the bank list from it. Because withdrawPage notes that count, restoreBalance
 * can cut away whatever withdrawals a test added, so later tests see the seeded balance.
 */
package com.fentefen.mall.store;

import static com.fentefen.mall.server.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.me.ui.activity.MineIncomeActivity;
import com.fentefen.mall.me.ui.activity.VipIncomeDetailActivity;
import com.fentefen.mall.server.MallState;
import com.fentefen.mall.store.activity.*;
import com.fentefen.mall.store.bean.SortModel;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

@RunWith(RobolectricTestRunner.class)
public class StoreIncomeTest {
    private static final String LILY = "13800000001";
    /**
     * A value of -1 means withdrawPage was not called in this test, so restoreBalance leaves the
     * server's withdrawal list alone.
     */
    private int withdrawalsBefore = -1;

    /** Takes back this test's withdrawals, so Lily's balance stays as seeded for the other tests. */
    @After
    public void restoreBalance() {
        if (withdrawalsBefore >= 0) {
            // Trims under the state's lock, as the order-seeding test also does, since the app's
            // requests reach the server on other threads.
            synchronized (server().state()) {
                List<MallState.Withdrawal> all = server().state().withdrawals;
                // Clearing the subList view removes the entries in place from withdrawalsBefore to
                // the end; with 3 before and 4 after, only index 3 goes.
                all.subList(withdrawalsBefore, all.size()).clear();
            }
        }
    }

    private static HomeActivity mineTab() {
        startHome();
        HomeActivity home = login(LILY);
        home.findViewById(R.id.menu_mine).performClick();
        // Gives the Mine tab's requests real time to come back before the caller taps anything on
        // it.
        settle(1500);
        return home;
    }

    private static MineIncomeActivity incomePage() {
        mineTab().findViewById(R.id.tv_vip_desc).performClick();
        MineIncomeActivity income = follow(MineIncomeActivity.class);
        // The list counts as loaded once the server's balance is shown and more than 8 texts are
        // on screen, so rows have arrived beyond the header.
        waitUntil("the income list", () -> texts(income).contains("¥" + server().balance(LILY)) && texts(income).size() > 8);
        return income;
    }

    private StoreWithdrawCashActivity withdrawPage(MineIncomeActivity income) {
        // Counted before the tap so that restoreBalance knows where this test's withdrawals begin.
        withdrawalsBefore = server().state().withdrawals.size();
        income.findViewById(R.id.tv_get_cash).performClick();
        StoreWithdrawCashActivity page = follow(StoreWithdrawCashActivity.class);
        waitUntil("the balance", () -> texts(page).contains("¥" + server().balance(LILY)));
        return page;
    }

    private static StoreSelectBankActivity bankPage(StoreWithdrawCashActivity page) {
        page.findViewById(R.id.ll_btn_card).performClick();
        ((View) page.findViewById(R.id.tv_select_card).getParent()).performClick();
        return follow(StoreSelectBankActivity.class);
    }

    private static void type(android.app.Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Submits the amount and returns the toast it gives (null for none). */
    private static String commit(StoreWithdrawCashActivity page, String amount) {
        // Reset so that the latest toast comes from this submission; getTextOfLatestToast then
        // gives null when none was shown.
        ShadowToast.reset();
        type(page, R.id.et_cash_count, amount);
        page.findViewById(R.id.tv_commit).performClick();
        // An empty amount is expected to give no toast, so waiting for one would time out after 15
        // s; a fixed settle is used instead.
        if (amount.isEmpty()) settle(500);
        else waitUntil("the answer", () -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void incomePageShowsTheServersBalanceAndIncome() {
        MineIncomeActivity income = incomePage();
        MallState.Order newest = null;
        // Takes the first order in the server's list with status 1 or above; if there is none,
        // newest stays null and the assertion at 103 throws.
        for (MallState.Order o : server().orders(LILY)) if (o.status >= 1 && newest == null) newest = o;
        List<String> texts = texts(income);
        assertTrue(texts.toString(), texts.contains("¥" + server().balance(LILY)));
        assertTrue(texts.toString(), texts.contains("Order no.: " + newest.orderId));
        // rebate() counts hundredths, so 1234 is shown as "¥12.34"; Locale.US keeps the decimal
        // point whatever the machine's locale is.
        assertTrue(texts.toString(), texts.contains(String.format(java.util.Locale.US, "¥%.2f", newest.rebate() / 100.0)));
    }

    @Test
    public void withdrawingPartToAChosenBankLowersTheBalanceAndEntersTheHistory() {
        MineIncomeActivity income = incomePage();
        StoreWithdrawCashActivity page = withdrawPage(income);
        StoreSelectBankActivity banks = bankPage(page);
        ListView list = banks.findViewById(R.id.sortlist);
        waitUntil("the banks", () -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Robolectric does not pass a finished Activity's result back, so the bank page's result
        // code and intent are handed to the withdraw page here.
        shadowOf(page).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        type(page, R.id.et_name, "Lily Chen");
        type(page, R.id.et_card_num, "6222020200123456789");
        type(page, R.id.et_card_address, "Tianhe branch");
        // BigDecimal keeps the scale of its operands, so "100.00" minus "8.20" gives "91.80", the
        // same string form that the string comparison at 121 expects.
        String left = new java.math.BigDecimal(server().balance(LILY)).subtract(new java.math.BigDecimal("8.20")).toString();
        assertEquals("Withdrawal of ¥8.20 submitted", commit(page, "8.20"));
        assertEquals(left, server().balance(LILY));
        waitUntil("the new balance", () -> texts(page).contains("¥" + left));
        // Finishing the withdraw page returns to the income page, where the history link is
        // tapped.
        page.finish();
        income.findViewById(R.id.tv_cash_history).performClick();
        StoreCashMoneyHistoryActivity history = follow(StoreCashMoneyHistoryActivity.class);
        // The row joins the first bank in the list, chosen at 114, with the last four digits of
        // the card number typed at 117.
        waitUntil("the history", () -> texts(history).contains("工商银行 ****6789"));
        assertTrue(texts(history).contains("8.20"));
    }

    @Test
    public void withdrawingMoreThanTheBalanceOrNothingGivesTheMessage() {
        StoreWithdrawCashActivity page = withdrawPage(incomePage());
        type(page, R.id.et_ali_name, "Lily Chen");
        type(page, R.id.et_ali_pay_id, "lily.chen@alipay");
        // An empty amount gives no toast at all.
        assertNull(commit(page, ""));
        assertEquals("The amount is more than your balance of ¥" + server().balance(LILY), commit(page, "1000"));
        assertEquals("Please enter an amount above zero", commit(page, "0"));
        // A bare "." is not a number; only a settle follows, since no message is checked for it.
        type(page, R.id.et_cash_count, ".");
        page.findViewById(R.id.tv_commit).performClick();
        settle(300);
        // None of the four submissions added a withdrawal on the server.
        assertEquals(withdrawalsBefore, server().state().withdrawals.size());
    }

    @Test
    public void bankListJumpsToALetterFromTheSideBar() {
        StoreSelectBankActivity banks = bankPage(withdrawPage(incomePage()));
        ListView list = banks.findViewById(R.id.sortlist);
        View bar = banks.findViewById(R.id.sidrbar);
        waitUntil("the banks", () -> list.getChildCount() > 0);
        // N is the 14th of the bar's 27 letters; 农业银行 is the fifth bank by letter.
        float y = bar.getHeight() * 13.5f / 27;
        // Each of the 27 letters takes an equal band of the bar's height, and the 14th band spans
        // 13/27 to 14/27, so 13.5/27 is its middle; x = 5 lies inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        idleFor(100);
        // Position 4 is the fifth row, the first bank filed under N.
        assertEquals(4, list.getFirstVisiblePosition());
        // The dialog view shows the letter being touched.
        assertEquals("N", ((TextView) banks.findViewById(R.id.dialog)).getText().toString());
        assertEquals(Arrays.asList("N", "农业银行"), texts(list).subList(0, 2));
    }

    @Test
    public void bankListSortsByThePinyinLetterWithOthersLast() {
        // Given out of order, with one name that starts with a digit and one that starts with a
        // Latin letter.
        ArrayList<SortModel> given = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{name:'中国银行'},{name:'95599银行'},{name:'HSBC'},{name:'工商银行'},{name:'邮储银行'},{name:'招商银行'}]", SortModel[].class)));
        Intent intent = new Intent().putExtra("extra_data", given);
        ListView list = launch(StoreSelectBankActivity.class, intent).findViewById(R.id.sortlist);
        List<String> order = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            SortModel m = (SortModel) list.getAdapter().getItem(i);
            order.add(m.getSortLetters() + m.getName());
        }
        // Names are keyed by the first pinyin letter, and a Latin name by its own first letter. A
        // name that starts with neither gets "#" and goes last. The two Z names keep their given
        // order.
        assertEquals(Arrays.asList("G工商银行", "HHSBC", "Y邮储银行", "Z中国银行", "Z招商银行", "#95599银行"), order);
    }

    @Test
    public void incomeListPagesOnWithoutRepeatsToTheLastRow() {
        startHome();
        // A phone that is not seeded, so this user owns only the orders added below.
        String phone = "13900000111";
        login(phone);
        MallState st = server().state();
        synchronized (st) {
            MallState.User u = server().user(phone);
            u.isAgent = true;
            for (int i = 0; i < 25; i++) {
                // Each order is paid (status 1), has the id P0 to P24, and holds one unit of goods
                // 101.
                MallState.Order o = new Gson().fromJson("{uid:" + u.uid + ",status:1,orderId:P" + i + ",lines:[{skuId:101,amount:1}]}", MallState.Order.class);
                // Times go back one minute per order, so P0 is the newest and the list's order is
                // fixed.
                o.createTime = o.payTime = System.currentTimeMillis() - i * 60000L;
                st.orders.add(o);
            }
        }
        // The call count is taken before launch, so the wait below counts only this page's
        // requests.
        int asked = server().calls("agentIncomeInfoV2");
        MineIncomeActivity income = launch(MineIncomeActivity.class, new Intent());
        OneRecyclerView orv = income.findViewById(R.id.orv);
        RecyclerView.Adapter rows = orv.getRecylerView().getAdapter();
        // Each income page asks for its first page twice (on create and on resume): both answers land first.
        waitUntil("the first page", () -> server().calls("agentIncomeInfoV2") >= asked + 2 && rows.getItemCount() == 21);
        // Lets any late first-page answer land before loading more, so it cannot add its rows
        // after the second page.
        settle(500);
        orv.startLoadMore();
        // Each check also runs 100 ms of the app's clock, so delayed work in the list runs;
        // loading ends at the "No more items" toast.
        waitUntil("the last page", () -> {
            idleFor(100);
            return "No more items".equals(ShadowToast.getTextOfLatestToast());
        });
        // 25 rows, one per order, so the first page was not added twice.
        assertEquals(25, rows.getItemCount());
    }

    @Test
    public void teamPageListsTheMembers() {
        HomeActivity home = mineTab();
        home.findViewById(R.id.tv_vip_detail).performClick();
        follow(VipIncomeDetailActivity.class).findViewById(R.id.rl_to_all_member).performClick();
        StoreTeamPerformanceActivity team = follow(StoreTeamPerformanceActivity.class);
        // Members' phone numbers are shown with the middle four digits masked.
        waitUntil("the members", () -> texts(team).containsAll(Arrays.asList("Mia Wang", "138****0002", "Tom Li", "138****0003")));
    }

    /** The sales and total income pages request nothing: they show the figures fixed in their code. */
    @Test
    public void salesPagesShowTheirFixedFigures() {
        List<String> sales = texts(launch(StoreSalesManageACtivity.class, new Intent()));
        // The slice starts at index 2, skipping the first two texts.
        assertEquals(Arrays.asList("22:00", "¥363", "¥27"), sales.subList(2, 5));
        LineChartView chart = launch(TotalIncomeActivity.class, new Intent()).findViewById(R.id.line_chart);
        // The chart's first line holds ten points, and the third has y = 9.
        assertEquals(10, chart.getLineChartData().getLines().get(0).getValues().size());
        assertEquals(9f, chart.getLineChartData().getLines().get(0).getValues().get(2).getY(), 0f);
    }

    @Test
    public void storeMapStarts() {
        // Checks only that the map page starts and shows its prompt.
        assertTrue(texts(launch(StoresMapActivity.class, new Intent())).contains("Choose a store"));
    }
}
