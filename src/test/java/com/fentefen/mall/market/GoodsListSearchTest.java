/*
 * Robolectric tests that drive the market's goods list and search screens from the home screen
 * through AppDriver and check which goods titles each screen shows. Loads are asynchronous, so
 * every check first polls with AppDriver.waitUntil or pauses with settle. Titles are read with
 * GoodsScreens.rows, which keeps the first text of each laid-out row whose view holder is of a
 * given class. The follow helper waits for the list's first load, and waitFirst polls until a new
 * sort order puts the expected title on top.
 */
package com.fentefen.mall.market;

import static com.fentefen.mall.market.GoodsScreens.rows;
import static com.fentefen.mall.market.GoodsScreens.search;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fentefen.mall.GoodsDoubleItemHolder;
import com.fentefen.mall.GoodsSingleItemHolder;
import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.market.activity.MarketGoodsListActivity;
import com.fentefen.mall.market.activity.MarketGoodsSearchActivity;
import com.fentefen.mall.network.bean.RequestGoodListDataBean;
import com.fentefen.mall.server.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListSearchTest {
    /**
     * Search results are counted only in rows bound by this holder class, so rows that use other
     * holder types never enter the compared lists.
     */
    private static final Class<?> FOUND = MarketGoodsSearchActivity.GoodsSearchViewHolder.class;

    /**
     * Takes the list screen that the last tap started and waits until a row uses the two-column
     * holder, so the first load has finished before any assertion reads the rows.
     */
    private static MarketGoodsListActivity follow() {
        MarketGoodsListActivity list = AppDriver.follow(MarketGoodsListActivity.class);
        AppDriver.waitUntil("the goods", () -> !rows(list, GoodsDoubleItemHolder.class).isEmpty());
        return list;
    }

    /**
     * Polls instead of asserting once, because each sort tap starts a new load. Only row 0 is
     * compared, so the check does not depend on how many rows the load returns.
     */
    private static void waitFirst(MarketGoodsListActivity list, String title) {
        AppDriver.waitUntil(title + " first", () -> {
            List<String> rows = rows(list, GoodsDoubleItemHolder.class);
            return !rows.isEmpty() && rows.get(0).equals(title);
        });
    }

    @Test
    public void categoryListKeepsItsGoodsWhenTheLayoutSwitches() {
        HomeActivity home = AppDriver.startHome();
        // The home cards arrive asynchronously, and withText returns null until a TextView with
        // exactly this text is in the view tree.
        AppDriver.waitUntil("the category cards", () -> GoodsScreens.withText(home.getWindow().getDecorView(), "Skin care") != null);
        GoodsScreens.tap(home, "Skin care");
        MarketGoodsListActivity list = follow();
        List<String> skinCare = asList("Rose Hydrating Face Cream", "Rose Hydrating Toner");
        assertEquals(skinCare, rows(list, GoodsDoubleItemHolder.class));
        // The columns toggle rebinds the rows with single-column holders, so the wait and the
        // second assertion count that holder type. Equal lists before and after show that the same
        // goods stay in the same order.
        list.findViewById(R.id.iv_columns).performClick();
        AppDriver.waitUntil("one column", () -> !rows(list, GoodsSingleItemHolder.class).isEmpty());
        assertEquals(skinCare, rows(list, GoodsSingleItemHolder.class));
    }

    @Test
    public void priceTapsFlipTheOrderAndAllRestoresIt() {
        // Opens the list directly from a category request, not from a home card, so the test
        // controls which categories are listed.
        MarketGoodsListActivity.start(AppDriver.startHome(), new RequestGoodListDataBean("goodsListByCategories", "21,22", "", "",
                "general", "desc", 1, 20), "HomeFragment");
        MarketGoodsListActivity list = follow();
        // The first tap both checks the tab and flips the sort (descending), and is let settle;
        // each tap is one load.
        list.findViewById(R.id.rb_price).performClick();
        AppDriver.settle(1000);
        list.findViewById(R.id.rb_price).performClick();
        // Each tap reverses the price order, so the top title alternates between the two ends of
        // the list.
        waitFirst(list, "Bamboo Bath Towel");
        list.findViewById(R.id.rb_price).performClick();
        waitFirst(list, "Linen Bed Sheet Set");
        // The composite tab brings back the list's first order, which has the skillet on top.
        list.findViewById(R.id.rb_composite).performClick();
        waitFirst(list, "Cast Iron Skillet");
    }

    @Test
    public void searchListsExactlyTheGoodsNamedByTheWord() {
        MarketGoodsSearchActivity s = search(AppDriver.startHome(), "rose");
        AppDriver.waitUntil("the results", () -> !rows(s, FOUND).isEmpty());
        // Comparing the whole list also checks the order and that no other goods matched.
        assertEquals(asList("Rose Hydrating Face Cream", "Rose Hydrating Toner"), rows(s, FOUND));
    }

    @Test
    public void blankBoxIsNotSearchedAndNoMatchShowsTheEmptyMessage() {
        MarketGoodsSearchActivity s = search(AppDriver.startHome(), "   ");
        // A blank box starts no request, so there is no load to wait for. A fixed pause gives any
        // search that did start time to replace the search panel before its visibility is checked.
        AppDriver.settle(500);
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_search).getVisibility());
        assertTrue(rows(s, FOUND).isEmpty());
        ((TextView) s.findViewById(R.id.et_search)).setText("zzz");
        GoodsScreens.tap(s, "Search");
        AppDriver.waitUntil("the empty message", () -> AppDriver.texts(s).contains("No matching goods"));
    }

    @Test
    public void aSearchedWordComesBackAsATag() {
        HomeActivity home = AppDriver.startHome();
        MarketGoodsSearchActivity first = search(home, "toner");
        AppDriver.waitUntil("toner", () -> !rows(first, FOUND).isEmpty());
        // Opening search with an empty word shows the earlier word as a tag. GoodsScreens.tap
        // climbs from the tag's text to the nearest parent that has a click listener.
        MarketGoodsSearchActivity again = search(home, "");
        GoodsScreens.tap(again, "toner");
        AppDriver.waitUntil("the tag's results", () -> asList("Rose Hydrating Toner").equals(rows(again, FOUND)));
    }
}
