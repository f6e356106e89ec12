/*
 * Checks CardManager's two lookups directly, without the network. parseCard turns a JSON card into
 * its card class, or null when the type is unknown or missing. openTarget turns a target bean into
 * a started activity on a bare Activity, whose shadow records the intent. Each open call reads and
 * asserts on one intent. The test that expects nothing checks that each refused target leaves no
 * intent behind.
 */
package com.fentefen.mall.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentefen.mall.JsonUtils;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.market.activity.MarketCardPageActivity;
import com.fentefen.mall.market.activity.MarketGoodsListActivity;
import com.fentefen.mall.market.activity.MarketVipActivity;
import com.fentefen.mall.market.card.*;
import com.fentefen.mall.me.ui.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CardManager's rules: which card class each cardType becomes, and where each target type leads. */
@RunWith(RobolectricTestRunner.class)
public class CardManagerTest {
    /**
     * A plain set-up Activity is enough for openTarget; its shadow records every startActivity for
     * the tests to read.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachCardTypeBecomesItsCardAndUnknownTypesNone() throws Exception {
        // Pairs a cardType with its expected class. "startstyle" and "starstyle" both give
        // StartstyleCard, and "video" gives FashionCard.
        Object[][] types = {{"banner", BannerCard.class}, {"banner-goods-list", BannerGoodsListCard.class},
                {"discount", DiscountCard.class}, {"graystrip", GraystripCard.class}, {"grid", GridCard.class},
                {"img-text-goods", ImageTextGoodsCard.class}, {"left1right2", Left1Right2Card.class},
                {"singleitem", SingleItemCard.class}, {"special", SpecialCard.class}, {"startstyle", StartstyleCard.class},
                {"starstyle", StartstyleCard.class}, {"title", TitleCard.class}, {"whitestrip", WhitestripCard.class},
                {"2cols-infinitely", TwoColsInfinitelyCard.class}, {"image", ImageCard.class},
                {"fashion", FashionCard.class}, {"video", FashionCard.class}, {"text", TextCard.class}};
        for (Object[] type : types) {
            // org.json accepts unquoted keys and single quotes, so these short literals parse as
            // JSON objects.
            assertEquals(type[1], CardManager.getInstance().parseCard(new JSONObject("{cardType:'" + type[0] + "'}")).getClass());
        }
        // Both an unknown type and a missing cardType give null, not an exception.
        assertNull(CardManager.getInstance().parseCard(new JSONObject("{cardType:'coupon-wall'}")));
        assertNull(CardManager.getInstance().parseCard(new JSONObject("{title:'no type'}")));
        GridCard grid = (GridCard) CardManager.getInstance().parseCard(new JSONObject(
                "{cardType:'grid',cardItems:[{title:'Tea',target:{targetJson:{type:'goodsDetail',skuId:'1201'}}}]}"));
        // The nested target keeps skuId as the string "1201".
        assertEquals("1201", grid.getCardItems().get(0).getTarget().getTargetJson().getSkuId());
    }

    @Test
    public void eachTargetTypeOpensItsPage() {
        Intent detail = open("{type:'goodsDetail',skuId:'501'}", GoodsDetailActivity.class);
        // The string skuId '501' arrives as the int extra 501. The source passed to openTarget is
        // forwarded as "source".
        assertEquals(501, detail.getIntExtra("GOODS_ID", 0));
        assertEquals("test", detail.getStringExtra("source"));
        // The regex also fixes the order of listType, listId and countries in the serialized
        // extra_data.
        assertTrue(request(open("{type:'goodsList',listType:'goodsList',listId:'hot',countries:'Japan'}", MarketGoodsListActivity.class))
                .matches(".*\"listType\":\"goodsList\".*\"listId\":\"hot\".*\"countries\":\"Japan\".*"));
        assertTrue(request(open("{type:'goodsListByCategories',categories:'21,22'}", MarketGoodsListActivity.class))
                .contains("\"listType\":\"goodsListByCategories\",\"categories\":\"21,22\""));
        assertEquals("http://h5/task", open("{type:'h5',targetParam:'http://h5/task'}", WebViewActivity.class).getStringExtra("requestUrl"));
        Intent page = open("{type:'pageByPageId',targetParam:'9',pageTitle:'Summer'}", MarketCardPageActivity.class);
        // targetParam '9' becomes the int PAGE_ID 9.
        assertEquals(9, page.getIntExtra("PAGE_ID", 0));
        assertEquals("Summer", page.getStringExtra("PAGE_TITLE"));
        // Only the opened class is checked for an appPage target.
        open("{type:'appPage',targetParam:'pageVIPSpecial'}", MarketVipActivity.class);
    }

    @Test
    public void aTargetThatCannotBeOpenedOpensNothing() {
        // In order: a skuId that is not a number, an unknown appPage, pageByPageId without its
        // param, a target with no type, and a video target.
        for (String target : new String[]{"{type:'goodsDetail',skuId:'x1'}", "{type:'appPage',targetParam:'pageOther'}",
                "{type:'pageByPageId'}", "{skuId:'501'}", "{type:'video',targetParam:'http://media/a.mp4'}"}) {
            CardManager.getInstance().openTarget(activity, JsonUtils.fromJson(target, TargetJsonBean.class), "test");
            // The target is the assertion message, so a failure names the case that started
            // something.
            assertNull(target, shadowOf(activity).getNextStartedActivity());
        }
    }

    private Intent open(String target, Class<?> expected) {
        CardManager.getInstance().openTarget(activity, JsonUtils.fromJson(target, TargetJsonBean.class), "test");
        // getNextStartedActivity consumes the intent. If nothing started, the next line fails with
        // a null pointer.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String request(Intent intent) {
        // Serialized back to JSON so the list request can be matched as text.
        return JsonUtils.toJson(intent.getSerializableExtra("extra_data"));
    }
}
