/*
 * Drives the network layer through MallApi and ApiUrlResolver against the server that AppDriver
 * provides, and checks what reaches a RequestCallback. Each test hands MallApi an Answer, which
 * records either the success value or a failure flag, and then blocks in Answer.await until one of
 * them is set. Several tests read the server's per-API call counters before and after a step to
 * tell whether a request was actually sent. Tests also change shared state: the token in
 * UserManager and the base URL system property, which serverDownReachesOnError restores in a
 * finally block.
 */
package com.fentefen.mall.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fentefen.mall.ApiUrlResolver;
import com.fentefen.mall.LocalCache;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.market.bean.HomeData;
import com.fentefen.mall.market.card.BannerCard;
import com.fentefen.mall.market.card.Card;
import com.fentefen.mall.market.card.TitleCard;
import com.fentefen.mall.me.login.LoginActivity;
import com.fentefen.mall.network.bean.RequestGoodListDataBean;
import com.fentefen.mall.network.bean.RequestHomeDatabean;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseCommonGetConfigBean;
import com.fentefen.mall.network.bean.ResponseGoodsListDataBean;
import com.fentefen.mall.network.bean.ResponseUserProfileBean;
import com.fentefen.mall.server.AppDriver;
import com.fentefen.mall.server.MallState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The network layer, called through MallApi as the app calls it, against the mall server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MallApiTest {
    /** Collects what MallApi hands the callback. */
    static class Answer<T> extends RequestCallback<T> {
        /**
         * The last success response; it stays null until onSuccess runs, and await treats null as
         * no answer yet.
         */
        T value;
        /**
         * Set by onError; together with value it is what ends await.
         */
        boolean failed;

        /**
         * The Disposable is not kept, so a request cannot be cancelled through this callback.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(T response) {
            value = response;
        }

        @Override
        public void onError(String msg) {
            failed = true;
        }

        /**
         * Polls through AppDriver.waitUntil until a value or a failure has arrived, then returns
         * this so a test can chain .value or .failed; a success carrying a null response does not
         * end the wait.
         */
        Answer<T> await() {
            AppDriver.waitUntil("the answer", () -> value != null || failed);
            return this;
        }
    }

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @Test
    public void homeDataHoldsTheCardsCardManagerParsed() {
        Answer<HomeData> home = new Answer<>();
        MallApi.requestHomeData(new RequestHomeDatabean(1, 1, 20), null, home);
        // Walks data, then indexData, then the first content entry's pageCards; the cards come
        // back as typed Card subclasses, so card 0 can be checked as a BannerCard and card 2 cast
        // to TitleCard.
        List<Card> cards = home.await().value.getData().getIndexData().getContent().get(0).getPageCards();
        assertTrue(cards.get(0) instanceof BannerCard);
        assertEquals("Today's picks", ((TitleCard) cards.get(2)).getTitle());
        assertEquals("Home", home.value.getData().getIndexData().getPages().get(0).getPageTitle());
    }

    @Test
    public void goodsListGivesTheSeededGoods() {
        Answer<ResponseGoodsListDataBean> list = new Answer<>();
        // Empty strings for all six filters, page 1 and a page size of 100, so the whole seeded
        // catalogue is expected on one page.
        MallApi.requestGoodList(new RequestGoodListDataBean("", "", "", "", "", "", 1, 100), null, list);
        List<String> titles = new ArrayList<>();
        for (ResponseGoodsListDataBean.DataBean.SkuListBean sku : list.await().value.getData().getSku_list()) {
            titles.add(sku.getTitle());
        }
        Set<String> seeded = new HashSet<>();
        for (MallState.Goods g : AppDriver.server().state().goods) {
            seeded.add(g.title);
        }
        // The size check catches duplicates that set equality alone would hide: with seeded {A, B}
        // and titles [A, B, B], the sets match but 2 differs from 3.
        assertEquals(seeded.size(), titles.size());
        assertEquals(seeded, new HashSet<>(titles));
    }

    @Test
    public void expiredTokenClearsTheAccountAndOpensLogin() {
        // The server does not accept this token, so the profile call comes back with rc 10001.
        UserManager.getInstance().setToken("stale-token");
        Answer<ResponseUserProfileBean> stale = new Answer<>();
        MallApi.getUserProfile(new RequestParams(), null, stale);
        assertEquals(10001, stale.await().value.getRc());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // The same answer must both clear the account and start LoginActivity, and the intent must
        // carry source login_error.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login_error", next.getStringExtra("source"));
    }

    /** An expiry answer that arrives after the user has logged out opens no login screen. */
    @Test
    public void expiryAnswerWhileLoggedOutOpensNothing() throws Exception {
        UserManager.getInstance().setToken("stale-token");
        int asked = AppDriver.server().calls("userBaseInfo");
        Answer<ResponseUserProfileBean> late = new Answer<>();
        MallApi.getUserProfile(new RequestParams(), null, late);
        // Polls up to 500 × 10 ms, about five seconds, until the server's counter shows the
        // profile request arrived, so the stale token has already been sent before logout.
        for (int i = 0; i < 500 && AppDriver.server().calls("userBaseInfo") == asked; i++) {
            Thread.sleep(10);
        }
        // Clearing the account only after the request reached the server means the expiry answer
        // is handled while logged out.
        UserManager.getInstance().clearAccount();
        assertEquals(10001, late.await().value.getRc());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** CommonService.startSync caches the server's config; getConfig then answers from the cache without a request. */
    @Test
    public void startSyncCachesTheConfigThatGetConfigReuses() {
        AppDriver.startServices();
        // startServices syncs in the background, so the test waits until LocalCache holds a config
        // before taking the call count.
        AppDriver.waitUntil("the cached config", () -> LocalCache.loadConfig() != null);
        // Counter taken after the sync; if getConfig went to the server, the count would rise
        // above this value.
        int asked = AppDriver.server().calls("commonGetConfig");
        Answer<ResponseCommonGetConfigBean> config = new Answer<>();
        MallApi.getConfig(null, config);
        // The agreement link is the server's own base URL plus h5/agreement, which shows that the
        // cached config came from this server.
        assertEquals(AppDriver.server().baseUrl() + "h5/agreement", config.await().value.getData().getSetting().getUserAgreement());
        assertEquals(asked, AppDriver.server().calls("commonGetConfig"));
    }

    @Test
    public void serverDownReachesOnError() throws Exception {
        int port;
        // Binding port 0 gets a free port from the OS, and closing the socket at once leaves
        // nothing listening on that port.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // Saved so the finally block can put the base URL back for later tests in the same JVM.
        String url = System.getProperty(ApiUrlResolver.BASE_URL_PROPERTY);
        // The trailing slash matters because API names are appended directly after the base, as
        // the URL test's base + goodsGetList shows.
        System.setProperty(ApiUrlResolver.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        try {
            Answer<ResponseGoodsListDataBean> list = new Answer<>();
            MallApi.requestGoodList(new RequestGoodListDataBean("", "", "", "", "", "", 1, 10), null, list);
            assertTrue(list.await().failed);
            // A failure must not also deliver a value.
            assertNull(list.value);
        } finally {
            System.setProperty(ApiUrlResolver.BASE_URL_PROPERTY, url);
        }
    }

    /** The URL is the setting's base, the API name, the common params, and the token only while logged in. */
    @Test
    public void urlIsBuiltFromTheSettingWithTokenOnlyWhenLoggedIn() {
        String base = AppDriver.server().baseUrl();
        // resolve yields the full URL as an observable; blockingFirst waits for that value.
        String out = ApiUrlResolver.getInstance().resolve("goodsGetList").blockingFirst();
        // Passing out as the assertion message shows the built URL when the check fails.
        assertTrue(out, out.startsWith(base + "goodsGetList?") && out.contains("version_code=3") && out.contains("channel="));
        assertFalse(out.contains("token="));
        UserManager.getInstance().setToken("t1");
        // With a token set, the URL ends with &token=t1, so the token is placed after all the
        // other parameters.
        assertTrue(ApiUrlResolver.getInstance().resolve("goodsGetList").blockingFirst().endsWith("&token=t1"));
    }
}
