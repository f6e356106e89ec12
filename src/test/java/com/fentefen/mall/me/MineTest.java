/*
 * Tests the mine tab and the account screens it opens, each for its own phone number, against the
 * server's records. The mine helper starts home, logs in and shows the tab. The other helpers fill
 * in forms, click by text and hand a closed screen's result back to its caller. Checks either read
 * the server's state through AppDriver.server() or poll the texts on screen with waitUntil,
 * because each save or load is asynchronous.
 */
package com.fentefen.mall.me;

import static com.fentefen.mall.server.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.LocalCache;
import com.fentefen.mall.R;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.me.login.LoginActivity;
import com.fentefen.mall.me.ui.activity.*;
import com.fentefen.mall.server.MallState.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the account screens it opens, from the start and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * login returns the home screen it leaves. The short settle lets the tab load the user's data
     * before the test reads it.
     */
    private static HomeActivity mine(String phone) {
        startHome();
        HomeActivity home = login(phone);
        showTab(home, R.id.menu_mine);
        settle(300);
        return home;
    }

    /**
     * Waits until the name field is filled from the server. Resetting the toasts means later toast
     * checks see only toasts raised by the test's own action.
     */
    private static MineInformationEditActivity editProfile(HomeActivity home) {
        home.findViewById(R.id.rv_portrait).performClick();
        MineInformationEditActivity edit = follow(MineInformationEditActivity.class);
        waitUntil("the profile", () -> ((TextView) edit.findViewById(R.id.et_name)).length() > 0);
        ShadowToast.reset();
        return edit;
    }

    /**
     * Returns the activity so that several fields can be typed into in one nested call.
     */
    private static <T extends Activity> T type(T a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        return a;
    }

    /** Waits for the screen to close and hands its result to the one that started it, as Android does. */
    private static void finishInto(Activity done, Activity caller) {
        waitUntil("the screen to close", done::isFinishing);
        // Robolectric does not pass results back by itself. receiveResult calls the caller's
        // onActivityResult with the closed screen's intent, result code and result data.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle(300);
    }

    private static void clickText(View root, String text) {
        // Clicks every TextView in the subtree whose text matches, not only the first one.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) root.performClick();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mineTabShowsTheUsersNameFromTheServer() {
        assertTrue(texts(mine("13800000001")).contains(server().user("13800000001").nickName));
    }

    @Test
    public void editedNicknameIsSavedAndShownOnTheMineTab() {
        HomeActivity home = mine("13700080001");
        MineInformationEditActivity edit = type(editProfile(home), R.id.et_name, "Mia Wong");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("the save", edit::isFinishing);
        assertEquals("Mia Wong", server().user("13700080001").nickName);
        // A save that changes only the nickname still sends the other fields: the birthday is
        // empty and the city is three empty parts.
        assertEquals("", server().user("13700080001").birthday);
        assertEquals(java.util.Arrays.asList("", "", ""), server().user("13700080001").city);
        waitUntil("the new name on the mine tab", () -> texts(home).contains("Mia Wong"));
    }

    @Test
    public void emptyNicknameShowsTheServersMessageAndKeepsTheForm() {
        MineInformationEditActivity edit = type(editProfile(mine("13700080002")), R.id.et_name, "");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The nickname can't be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The server keeps the earlier nickname, so the refused save changed nothing.
        assertEquals("User0002", server().user("13700080002").nickName);
    }

    @Test
    public void addressesAreAddedListedEditedAndDeleted() {
        String phone = "13700080003";
        mine(phone).findViewById(R.id.ll_my_address).performClick();
        AddressListActivity list = follow(AddressListActivity.class);
        for (String detail : new String[]{"1 First St", "2 Second St"}) {
            // Counting the city data calls first lets the wait know when this form has fetched its
            // own city list.
            int cities = server().calls("commonGetCityData");
            list.findViewById(R.id.ll_add_new_address).performClick();
            EditAddressActivity add = type(type(type(follow(EditAddressActivity.class), R.id.et_name, "Mia"), R.id.et_phone, phone), R.id.et_detail, detail);
            waitUntil("the cities", () -> server().calls("commonGetCityData") > cities);
            settle(300);
            add.findViewById(R.id.tv_select_city).performClick();
            // Taps the dialog's OK text and accepts the region that is selected when the picker
            // opens.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(android.R.string.ok));
            add.findViewById(R.id.tv_save).performClick();
            finishInto(add, list);
        }
        // The region is built from the server's record in the same order the list row joins it:
        // province, city, area, then the street.
        Address first = server().addresses(phone).get(0);
        String region = first.province + first.city + first.area;
        assertTrue(texts(list).containsAll(java.util.Arrays.asList(region + "1 First St", region + "2 Second St")));

        // findViewById returns the first edit view in the tree, so the first address is the one
        // that is edited.
        list.findViewById(R.id.tv_edit).performClick();
        EditAddressActivity edit = type(follow(EditAddressActivity.class), R.id.et_detail, "3 Third St");
        edit.findViewById(R.id.tv_save).performClick();
        finishInto(edit, list);
        assertTrue(texts(list).contains(region + "3 Third St"));

        // The first row's delete is cancelled; the second row's deletes its own address.
        android.support.v7.widget.RecyclerView rows = ((com.fentefen.mall.widget.onerecycler.OneRecyclerView) list.findViewById(R.id.orv)).getRecylerView();
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The edited first address, which now holds the third street, is the one left. This shows
        // the cancelled delete removed nothing.
        waitUntil("the delete", () -> server().addresses(phone).size() == 1);
        settle(300);
        assertEquals("3 Third St", server().addresses(phone).get(0).address);
        assertFalse(texts(list).contains(region + "2 Second St"));
    }

    /** The form itself checks nothing: the server refuses, and the form stays open for another try. */
    @Test
    public void addressWithAnEmptyPhoneIsNotSavedAndTheFormStays() {
        mine("13700080004").findViewById(R.id.ll_my_address).performClick();
        follow(AddressListActivity.class).findViewById(R.id.ll_add_new_address).performClick();
        EditAddressActivity add = type(type(follow(EditAddressActivity.class), R.id.et_name, "Mia"), R.id.et_detail, "1 First St");
        // Counting the add calls lets the wait know that the server has answered this save.
        int before = server().calls("addressAdd");
        add.findViewById(R.id.tv_save).performClick();
        waitUntil("the answer", () -> server().calls("addressAdd") > before);
        settle(300);
        assertFalse(add.isFinishing());
        assertTrue(server().addresses("13700080004").isEmpty());
    }

    @Test
    public void aGoodsDetailSeenAppearsInHistory() {
        HomeActivity home = mine("13700080005");
        GoodsDetailActivity.start(home, 101, "MineTest");
        follow(GoodsDetailActivity.class);
        // The visit is recorded on the server asynchronously, so the history screen is opened only
        // after the visit appears there.
        waitUntil("the visit", () -> server().visitedSkus("13700080005").contains(101));
        home.findViewById(R.id.ll_mine_history).performClick();
        MineHistoryActivity history = follow(MineHistoryActivity.class);
        waitUntil("the history", () -> texts(history).contains("Rose Hydrating Face Cream"));
    }

    @Test
    public void logoutClearsTheAccountAndTheMineAndCartTabsAskForLogin() {
        HomeActivity home = mine("13700080006");
        TextView name = home.findViewById(R.id.tv_name);
        waitUntil("the name", () -> name.length() > 0);
        home.findViewById(R.id.ll_mine_setting).performClick();
        follow(MineSettingActivity.class).findViewById(R.id.tv_logout).performClick();
        waitUntil("the logout", () -> !UserManager.getInstance().isLoggedIn());
        assertEquals("Signed out", ShadowToast.getTextOfLatestToast());
        // After logout the cache either has no account or has one without a token.
        assertTrue(LocalCache.loadAccount() == null || LocalCache.loadAccount().getToken() == null);
        settle(300);
        assertEquals("", name.getText().toString());
        while (app().getNextStartedActivity() != null) ;
        for (int tab : new int[]{R.id.menu_shopping, R.id.menu_mine}) {
            home.findViewById(tab).performClick();
            // With no one logged in, each of these tabs starts the login screen instead of showing
            // its content.
            assertEquals(LoginActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The app has no QQ sign-in entry; its third-party sign-in (the WeChat bind) is refused by the stand-in. */
    @Test
    public void thirdPartySignInEndsInTheRefusedMessage() {
        MineInformationEditActivity edit = editProfile(mine("13700080007"));
        edit.findViewById(R.id.et_wechat).performClick();
        // The toast is read right after the click with no wait, so the refusal has to be shown
        // during the click itself.
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());
    }
}
