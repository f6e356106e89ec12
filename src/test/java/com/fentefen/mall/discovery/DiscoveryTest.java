/*
 * Drives the discovery tab of the running app against the in-process test server, reaching every
 * screen through real taps. Each test logs in with its own phone number through discoveryTab, then
 * acts on feed rows, the detail screen or the publish screen. It checks both what the views show
 * and what the server recorded, read through post(id). The helpers find a row by scrolling it into
 * view, walk view trees, and hand an activity's result back to its starter, because Robolectric
 * delivers no results by itself. After each test every video player is released.
 */
package com.fentefen.mall.discovery;

import static com.fentefen.mall.server.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentefen.mall.DiscoveryIssueDynamicActivityBinding;
import com.fentefen.mall.DiscoveryViewpagerFragmentBinding;
import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.discovery.activity.DiscoveryDetailActivity;
import com.fentefen.mall.discovery.activity.DiscoveryIssueDynamicActivity;
import com.fentefen.mall.discovery.activity.DiscoveryVideoFullscreenActivity;
import com.fentefen.mall.market.activity.MarketGoodsSearchActivity;
import com.fentefen.mall.server.MallState.Post;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayer;

/** The discovery tab, post detail, publishing, likes, delete and a video post. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    /**
     * The account whose posts include 4 and 5: the feed offers it a delete menu on them, and it is
     * the one that publishes.
     */
    private static final String OWNER = "13800000001";

    /**
     * Each call starts home and logs in fresh, so a test's likes and follows stay under its own
     * number. It returns once the feed adapter has more than one item. The adapter counts one row
     * beyond the posts (10 posts give 11 items later on), so a count above one means posts have
     * arrived.
     */
    private HomeActivity discoveryTab(String phone) {
        startHome();
        HomeActivity home = login(phone);
        showTab(home, R.id.menu_discovery);
        waitUntil("the feed", () -> list(home).getAdapter().getItemCount() > 1);
        frames(home, 100);
        return home;
    }

    private static DiscoveryViewpagerFragmentBinding tab(HomeActivity home) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this is
        // the binding of page 1 of the home pager R.id.vp.
        return DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView());
    }

    private static RecyclerView list(HomeActivity home) {
        return tab(home).orvDiscovery.getRecylerView();
    }

    /** The feed row showing the text, scrolled into view. */
    private static View row(HomeActivity home, String text) {
        // Only attached children can be searched, so each position is scrolled to first and a few
        // frames let layout attach it. The child is returned while it is still on screen.
        RecyclerView list = list(home);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames(home, 50);
            for (int c = 0; c < list.getChildCount(); c++) if (texts(list.getChildAt(c)).contains(text)) return list.getChildAt(c);
        }
        // The message lists every text on the screen to show what was there instead.
        throw new AssertionError("no row shows " + text + "; shown: " + texts(home));
    }

    /**
     * Depth-first and including the root, so the result keeps the tree's order. The picture test
     * relies on that when it takes the dialog's first ListView.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) out.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return out;
    }

    private static Post post(int id) {
        for (Post p : server().posts()) if (p.id == id) return p;
        // Null once the server no longer has the post; the delete test waits on exactly that.
        return null;
    }

    /** Hands the finished screen's result to the one that started it, as Android does. */
    private static void giveBack(Activity from, Activity to) {
        // The request is the intent that started the finished screen, paired with the code and
        // data it set before finishing.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static DiscoveryIssueDynamicActivity openPublish(HomeActivity home) {
        // On this tab btnBack is the control that opens the publish screen.
        tab(home).btnBack.performClick();
        return follow(DiscoveryIssueDynamicActivity.class);
    }

    private static DiscoveryIssueDynamicActivityBinding form(Activity issue) {
        // Any view inside the layout finds its binding, so the toolbar serves as the anchor.
        return DataBindingUtil.findBinding(issue.findViewById(R.id.toolbar));
    }

    /** Adds the rose cream through the goods search the publish screen opens. */
    private static void pickGoods(DiscoveryIssueDynamicActivity issue) {
        ((View) form(issue).tvAdd.getParent()).performClick();
        // The search screen is opened by the tap just made, and follow picks it up.
        MarketGoodsSearchActivity search = follow(MarketGoodsSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("Rose Hydrating Face");
        // The search runs on the keyboard's send action, not on typing, so the text alone would
        // fetch nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView found = ((OneRecyclerView) search.findViewById(R.id.orv_goods)).getRecylerView();
        // Waits until the first result is the cream, so the click below adds that goods and not
        // some other one.
        waitUntil("the search", () -> found.getChildCount() > 0 && texts(found.getChildAt(0)).contains("Rose Hydrating Face Cream"));
        found.getChildAt(0).performClick();
        // Without this the publish form never learns of the pick, and the name assertion below
        // fails.
        giveBack(search, issue);
        assertEquals("Rose Hydrating Face Cream", form(issue).tvGoodsName.getText().toString());
    }

    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 40×30 PNG into the cache dir, so the upload code has a readable file
            // behind the URI. PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @After
    public void stopVideos() {
        // Releases every player so a video a test started does not keep running into the next
        // test.
        JZVideoPlayer.releaseAllVideos();
    }

    @Test
    public void feedListsTheServersPosts() {
        HomeActivity home = discoveryTab("13900001001");
        // Posts 1 to 3 are seeded on the server. row throws if a text never appears, so
        // assertNotNull only ever sees a row.
        for (int id = 1; id <= 3; id++) assertNotNull(row(home, post(id).contentText));
    }

    @Test
    public void likeRaisesTheCountOnServerAndScreen() {
        HomeActivity home = discoveryTab("13900001002");
        int before = post(2).likeCount;
        row(home, post(2).contentText).findViewById(R.id.rl_like).performClick();
        // The server's count is the source of truth; the screen is checked only after the reply
        // and a few frames.
        waitUntil("the like", () -> post(2).likeCount == before + 1);
        frames(home, 100);
        assertTrue(texts(row(home, post(2).contentText)).contains(String.valueOf(before + 1)));
    }

    /** There is no unlike: a second tap only says so and the server's count stays. */
    @Test
    public void secondLikeOnlySaysAlreadyLiked() {
        HomeActivity home = discoveryTab("13900001003");
        // The expected count after one tap. For example, a seed of 7 gives 8, and it must still be
        // 8 after the second tap.
        int liked = post(1).likeCount + 1;
        row(home, post(1).contentText).findViewById(R.id.rl_like).performClick();
        waitUntil("the like", () -> texts(row(home, post(1).contentText)).contains(String.valueOf(liked)));
        row(home, post(1).contentText).findViewById(R.id.rl_like).performClick();
        // Lets the second tap's request and toast finish before anything is read.
        settle(300);
        assertEquals("You already liked this", ShadowToast.getTextOfLatestToast());
        assertEquals(liked, post(1).likeCount);
    }

    @Test
    public void publishWithTextTwoPicturesAndGoodsPutsItOnTop() throws Exception {
        HomeActivity home = discoveryTab(OWNER);
        DiscoveryIssueDynamicActivity issue = openPublish(home);
        DiscoveryIssueDynamicActivityBinding form = form(issue);
        form.etDynamicPublish.setText("Two pictures of my rose cream");
        // Granted before the tap, because the test expects the source-choice dialog to be the next
        // thing to appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.rvIssue.getChildAt(0).findViewById(R.id.fiv).performClick();
        idleFor(0);
        ListView choices = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        // The first entry of the dialog's list is the one that starts the pick-for-result.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent picked = new Intent();
        // Two URIs in one ClipData act as a multi-select. The empty label is never read.
        picked.setClipData(ClipData.newRawUri("", picture("rose-a.png")));
        picked.getClipData().addItem(new ClipData.Item(picture("rose-b.png")));
        // getNextStartedActivityForResult takes the pick request. Answering it with RESULT_OK and
        // the clip feeds both pictures into the form.
        shadowOf(issue).receiveResult(shadowOf(issue).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        pickGoods(issue);

        // The server appends new posts, so the new one sits at the old size. With 5 posts, for
        // example, it is get(5).
        int posts = server().posts().size();
        form.btnIssueGoods.performClick();
        waitUntil("the post", issue::isFinishing);
        Post made = server().posts().get(posts);
        assertEquals(2, made.contentImgs.size());
        // 101 is the sku of the rose cream picked in pickGoods.
        assertEquals(101, made.skuId);
        // The feed on home refreshes only when it receives the publish screen's result.
        giveBack(issue, home);
        waitUntil("the new post on top", () -> texts(list(home).getChildAt(0)).contains("Two pictures of my rose cream"));
        frames(home, 100);
        View top = list(home).getChildAt(0);
        assertTrue(texts(top).contains("Rose Hydrating Face Cream"));
        // The top row's own picture list must hold both uploads.
        assertEquals(2, ((RecyclerView) top.findViewById(R.id.rv_dynamic_img)).getAdapter().getItemCount());
    }

    @Test
    public void detailShowsThePicturesAndTheGoods() {
        HomeActivity home = discoveryTab("13900001004");
        row(home, post(1).contentText).performClick();
        DiscoveryDetailActivity detail = follow(DiscoveryDetailActivity.class);
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager. Waiting for both drawables proves the two
        // pictures loaded, not just that their slots exist.
        waitUntil("the pictures", () -> pictures.getAdapter() != null && pictures.getChildCount() == 2
                && ((ImageView) pictures.getChildAt(0)).getDrawable() != null && ((ImageView) pictures.getChildAt(1)).getDrawable() != null);
        // The goods page is reached through the tab strip's text "Recommended goods".
        for (TextView tab : all(detail.findViewById(R.id.sl), TextView.class)) if (tab.getText().toString().equals("Recommended goods")) tab.performClick();
        View pages = detail.findViewById(R.id.viewpager);
        waitUntil("the goods", () -> {
            frames(detail, 50);
            // Each round scrolls the pager into view and runs frames, so content below the fold
            // gets laid out before its texts are read.
            detail.findViewById(R.id.scrollView).scrollTo(0, pages.getTop());
            return texts(pages).contains("Rose Hydrating Face Cream");
        });
    }

    /** Only own posts offer the menu; two own posts deleted one after the other both go. */
    @Test
    public void deletingOwnPostRemovesIt() {
        HomeActivity home = discoveryTab(OWNER);
        // Post 1 is not this account's, so its row hides the menu.
        assertEquals(View.GONE, row(home, post(1).contentText).findViewById(R.id.iv_menu).getVisibility());
        for (int id : new int[]{4, 5}) {
            String text = post(id).contentText;
            row(home, text).findViewById(R.id.iv_menu).performClick();
            // Confirms the delete in the dialog that the menu opens.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            waitUntil("the delete of " + id, () -> post(id) == null && "Post deleted".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toast so the second round's wait cannot pass on the first round's "Post
            // deleted".
            ShadowToast.reset();
            frames(home, 100);
            // Checks every attached row, so the text must be gone from the visible feed and not
            // only from the server.
            for (int c = 0; c < list(home).getChildCount(); c++) assertFalse(texts(list(home).getChildAt(c)).contains(text));
        }
    }

    /** The share dialog is made once and kept: its actions must act on the post it was opened for last. */
    @Test
    public void sharedDialogCopiesThePostItWasOpenedFor() {
        HomeActivity home = discoveryTab("13900001007");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        for (int id : new int[]{1, 2}) {
            row(home, post(id).contentText).findViewById(R.id.rl_share).performClick();
            // Gives the app 1600 ms of pending work before the latest dialog is read, so the
            // dialog for this tap is the one found.
            settle(1600);
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
            // On the second round this fails if the kept dialog still copies post 1.
            assertEquals(post(id).contentText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    /** The feed pages by 10: scrolling to the end loads the rest, and past the last page nothing is asked. */
    @Test
    public void feedLoadsMoreUntilTheServerHasNoMore() {
        HomeActivity home = discoveryTab("13900001006");
        RecyclerView list = list(home);
        // The first page is 10 posts plus the one extra row.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // Page 2 has loaded when the adapter holds every server post plus the extra row.
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == server().posts().size() + 1);
        // The request count after the last page, so any further request shows up as a difference.
        int calls = server().calls("goodsShowGetList");
        frames(home, 100);
        list.scrollBy(0, 100000);
        settle(300);
        assertEquals("No more items", ShadowToast.getTextOfLatestToast());
        // Past the end the app only toasts and sends no further list request.
        assertEquals(calls, server().calls("goodsShowGetList"));
    }

    /** The checks run in the code's order: text, then goods, then a picture; none of them posts. */
    @Test
    public void publishingWithNoTextAndNoPictureSaysWriteSomething() {
        DiscoveryIssueDynamicActivity issue = openPublish(discoveryTab(OWNER));
        DiscoveryIssueDynamicActivityBinding form = form(issue);
        // Every refused tap leaves this count unchanged, as the final check confirms.
        int posts = server().posts().size();
        form.btnIssueGoods.performClick();
        assertEquals("Please write something", ShadowToast.getTextOfLatestToast());
        form.etDynamicPublish.setText("Only words");
        // Waits before the next tap so the toast read afterwards comes from that tap.
        settle(2100);
        form.btnIssueGoods.performClick();
        assertEquals("Please add a product", ShadowToast.getTextOfLatestToast());
        pickGoods(issue);
        settle(2100);
        form.btnIssueGoods.performClick();
        assertEquals("Please add a picture or video", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(posts, server().posts().size());
    }

    /** Seeded media are named as uploads are, so their files land where the share expects them. */
    @Test
    public void sharingASeededPostToMomentsHandsWeChatItsPictures() {
        HomeActivity home = discoveryTab("13900001008");
        int likes = post(1).likeCount, shares = post(1).shareCount;
        row(home, post(1).contentText).findViewById(R.id.rl_share).performClick();
        settle(1600);
        // Cleared so the wait below reacts only to a toast from the share itself.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat_moment).performClick();
        Intent[] share = new Intent[1];
        // The one-element array lets the lambda keep the started intent. The wait ends on either
        // the share starting or a toast, so a failure toast ends it too.
        waitUntil("the share", () -> (share[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        // A null here means the wait ended because the share started, not on an error toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share[0].getComponent().getClassName());
        List<Uri> pictures = share[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pictures.size());
        // Each URI handed over must point at a real file on disk.
        for (Uri picture : pictures) assertTrue(new File(picture.getPath()).isFile());
        waitUntil("the share report", () -> post(1).shareCount == shares + 1);
        // Sharing must leave the like count untouched.
        assertEquals(likes, post(1).likeCount);
    }

    /** The detail's share is reported as a share, not as a like. */
    @Test
    public void sharingFromTheDetailCountsAShareAndNoLike() {
        HomeActivity home = discoveryTab("13900001010");
        int likes = post(2).likeCount, shares = post(2).shareCount;
        row(home, post(2).contentText).performClick();
        DiscoveryDetailActivity detail = follow(DiscoveryDetailActivity.class);
        waitUntil("the detail", () -> !texts(detail).isEmpty());
        ((View) detail.findViewById(R.id.tv_share).getParent()).performClick();
        settle(1100);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat_moment).performClick();
        waitUntil("the share report", () -> post(2).shareCount == shares + 1);
        assertEquals(likes, post(2).likeCount);
        // The detail's share count view must show the new count, for example 4 after 3.
        waitUntil("the count on screen", () -> String.valueOf(shares + 1).equals(((TextView) detail.findViewById(R.id.tv_share)).getText().toString()));
    }

    @Test
    public void downloadingASeededVideoPostSavesItsFile() {
        HomeActivity home = discoveryTab("13900001009");
        row(home, post(3).contentText).performClick();
        DiscoveryDetailActivity detail = follow(DiscoveryDetailActivity.class);
        waitUntil("the detail", () -> !texts(detail).isEmpty());
        ((View) detail.findViewById(R.id.tv_share).getParent()).performClick();
        settle(1100);
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_download).performClick();
        String url = post(3).videoUrl;
        // The file is expected under girlmall/ and named by the last 17 characters of the video
        // URL.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "girlmall/" + url.substring(url.length() - 17));
        // Robolectric's media store refuses the gallery entry, so the saved file is what is checked.
        waitUntil("the download", () -> saved.isFile() || ShadowToast.getLatestToast() != null);
        // No toast means the download did not report an error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isFile());
    }

    @Test
    public void videoPostOpensFullScreen() {
        HomeActivity home = discoveryTab("13900001005");
        row(home, post(3).contentText).findViewById(R.id.videoplayer).performClick();
        DiscoveryVideoFullscreenActivity video = follow(DiscoveryVideoFullscreenActivity.class);
        JZVideoPlayer player = video.findViewById(R.id.videoplayer);
        assertEquals(post(3).videoUrl, player.getCurrentUrl().toString());
        // Tapping the row's player opens full screen on the post's URL, and the player is left
        // preparing.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
    }
}
