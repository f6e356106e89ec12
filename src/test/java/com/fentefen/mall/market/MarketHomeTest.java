/*
 * Tests the home screen's market tab on a very tall window, so many cards are laid out at once and
 * can be read without scrolling. Each test calls start, which opens home and waits for the first
 * page of cards. The shown helper looks only at views that are on screen, and holders names the
 * view holder of each laid-out card in order. The frames helper draws the window by hand so
 * animations and page scrolls can progress. nextStarted reads the intents Robolectric recorded,
 * and checks which screen a tap would open without opening it.
 */
package com.fentefen.mall.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.JsonUtils;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.market.activity.MarketCardPageActivity;
import com.fentefen.mall.market.activity.MarketGoodsListActivity;
import com.fentefen.mall.server.AppDriver;
import com.fentefen.mall.server.MallState;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The market tab from the start: pages as tabs, cards by their holders, refresh, paging, taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp")
public class MarketHomeTest {
    /**
     * Set by start. decor() reads it, so every test must call start before using any helper.
     */
    private HomeActivity home;

    @Test
    public void showsThePagesAsTabsAndEachCardByItsHolder() {
        start();
        AppDriver.waitUntil("the last cards", () -> AppDriver.texts(home).contains("Recommended for you"));
        // containsAll checks only that these texts are present, not their order.
        assertTrue(AppDriver.texts(home).containsAll(Arrays.asList("Home", "Beauty", "Home & Food", "Skin care",
                "Today's picks", "Cast Iron Skillet Pre-seasoned, oven safe", "Dark Chocolate Almonds", "Velvet Matte Lipstick",
                "Star cream", "Japan", "Free shipping on orders over 99", "Rose Hydrating Face Cream")));
        // holders lists only the cards that are laid out, and the tall window lets at least 19 be
        // attached. The list order ties each card type to its position on the page.
        assertEquals(Arrays.asList("BannerHolder", "ProductGridHolder", "TitleCardView", "ThreeImageHolder",
                "ImageTextGoodsHolder", "RecommendGoodsCard", "EmptyStripHolder", "BannerGoodsListHolder", "DiscountCardView",
                "WhiteStripCardView", "CountryListHolder", "StarStyleCard", "StarStyleCard", "TextCardView", "SingleImageHolder",
                "FashionCardViewHolder", "FashionCardViewHolder", "TitleCardView", "TwoColsInfinitelyCardView"),
                holders().subList(0, 19));
        // shown matches the trimmed text and only a view that is visible on screen.
        assertEquals(0xFFE8443A, shown(decor(), TextView.class, "Free shipping on orders over 99").getCurrentTextColor());
    }

    @Test
    public void pullingDownReloadsTheCards() {
        start();
        // Changes the title of the goods behind SKU 501 in the server's state so that the reload
        // can be seen. The finally block restores the title even when the wait fails.
        MallState.Goods skillet = AppDriver.server().state().skus.get(501).goods;
        skillet.title = "Enamel Skillet";
        try {
            OneRecyclerView list = shown(decor(), OneRecyclerView.class);
            long t = SystemClock.uptimeMillis();
            // A drag made of synthetic events: down at y 10, moves in steps of 100 up to y 1000,
            // then up. This pulls the list down by 990 pixels. All events share the time t.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            for (int y = 100; y <= 1000; y += 100) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
            // The refresh animation only advances when frames are drawn, and the reload starts
            // after it.
            frames();
            // The card shows the title followed by its subtitle, so the new title appears as this
            // combined text.
            AppDriver.waitUntil("the reloaded cards", () -> AppDriver.texts(home).contains("Enamel Skillet Pre-seasoned, oven safe"));
        } finally {
            skillet.title = "Cast Iron Skillet";
        }
        // One copy of the first card's heading shows that the reload replaced the cards instead of
        // appending a second set.
        assertEquals(1, Collections.frequency(AppDriver.texts(home), "Today's picks"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scrollingToTheEndLoadsTheNextPage() {
        start();
        RecyclerView list = shown(decor(), OneRecyclerView.class).getRecylerView();
        // The scroll runs inside the poll, so each check pushes to the end again after the rows
        // that arrived since the last one.
        AppDriver.waitUntil("the next page", () -> {
            list.scrollBy(0, 20000);
            return AppDriver.texts(home).contains("Jasmine Green Tea");
        });
        // Once the last page has been read, moving back and then to the end again asks for one
        // more page, and that request is answered with the toast.
        list.scrollBy(0, -500);
        list.scrollBy(0, 20000);
        assertEquals("No more items", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAGoodsCardOpensItsDetail() {
        start();
        tap("Cast Iron Skillet Pre-seasoned, oven safe");
        Intent next = nextStarted(GoodsDetailActivity.class);
        // 501 is the skillet's SKU id, the same key used to look it up in the server state.
        assertEquals(501, next.getIntExtra("GOODS_ID", 0));
    }

    @Test
    public void tappingACategoryCardOpensTheGoodsList() {
        start();
        tap("Skin care");
        // The request extra is turned into JSON so its fields can be checked as text. Skin care
        // maps to category 11.
        String request = JsonUtils.toJson(nextStarted(MarketGoodsListActivity.class).getSerializableExtra("extra_data"));
        assertTrue(request, request.contains("\"listType\":\"goodsListByCategories\",\"categories\":\"11\""));
    }

    @Test
    public void aCardPageTargetOpensThatPagesCards() {
        start();
        // The banner's first child is its ViewPager. Jumping to page 2 without smooth scrolling
        // and idling briefly leaves that page on screen, so shown finds its image and not another
        // page's.
        ViewPager banner = (ViewPager) shown(decor(), BGABanner.class).getChildAt(0);
        banner.setCurrentItem(2, false);
        AppDriver.idleFor(100);
        shown(banner, android.widget.ImageView.class).performClick();
        MarketCardPageActivity page = AppDriver.follow(MarketCardPageActivity.class);
        AppDriver.waitUntil("the card page's cards", () -> AppDriver.texts(page).containsAll(
                Arrays.asList("Summer Specials", "Cool deals for hot days", "Cold Brew Coffee")));
        // A page the server does not have offers a retry.
        MarketCardPageActivity missing = AppDriver.launch(MarketCardPageActivity.class, new Intent().putExtra("PAGE_ID", 999));
        AppDriver.waitUntil("the retry", () -> AppDriver.texts(missing).contains("Retry"));
    }

    @Test
    public void aCardOfAnUnknownTypeIsSkipped() {
        start();
        tap("Beauty");
        frames();
        AppDriver.waitUntil("the Beauty page", () -> AppDriver.texts(home).contains("Beauty favourites"));
        // The card of unknown type is dropped, so the banner is followed directly by the title
        // card.
        assertEquals(Arrays.asList("BannerHolder", "TitleCardView", "TwoColsInfinitelyCardView"), holders().subList(0, 3));
    }

    private void start() {
        home = AppDriver.startHome();
        AppDriver.waitUntil("the first page's cards", () -> AppDriver.texts(home).contains("Today's picks"));
    }

    /** Robolectric's window draws no frames: draws three, 0.5 s apart, as ViewRootImpl would, so view animations and page scrolls run. */
    private void frames() {
        View decor = decor();
        for (int i = 0; i < 3; i++) {
            // Sets the attach info's drawing time to now, so animations that read it advance by
            // the time that has passed between frames. Bitmap.createBitmap throws when the width
            // or height is zero, so the decor view must already be laid out.
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            AppDriver.idleFor(500);
        }
    }

    private View decor() {
        return home.getWindow().getDecorView();
    }

    private List<String> holders() {
        RecyclerView list = shown(decor(), OneRecyclerView.class).getRecylerView();
        List<String> out = new ArrayList<>();
        // Only attached children are visited, in the order they are laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildViewHolder(list.getChildAt(i)).getClass().getSimpleName());
        }
        return out;
    }

    private void tap(String text) {
        View view = shown(decor(), TextView.class, text);
        // Card texts often sit inside a clickable container, so the tap goes to the nearest parent
        // that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Intent nextStarted(Class<?> type) {
        // getNextStartedActivity removes each recorded intent in the order it was started, so each
        // call returns the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends View> T shown(View root, Class<T> type) {
        return shown(root, type, null);
    }

    /** The first view of the type (with the text, if given) that is on screen. */
    private static <T extends View> T shown(View view, Class<T> type, String text) {
        // getGlobalVisibleRect is false when the view is fully clipped, and that check skips the
        // view and all of its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString().trim()))) {
            return type.cast(view);
        }
        // Searches depth first in child order and returns the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = shown(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
