/*
 * Checks that ad events logged through AdClient are kept in the tracker's database and reach the
 * server's ad-log endpoint as a single upload once 30 are stored, after which the sent rows are
 * removed. Events given no properties are kept as well.
 */
package com.fentefen.mall.tracker;

import static org.junit.Assert.assertEquals;

import com.fentefen.mall.server.AppDriver;
import com.fentefen.mall.server.MallServer;
import com.google.gson.JsonObject;
import com.melvabex.tracker.ext.ad.AdClient;
import com.melvabex.tracker.ext.ad.TrackerDatabaseHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad events are stored, then reach the ad log stand-in in one upload at the threshold of 30. */
@RunWith(RobolectricTestRunner.class)
public class AdLogTest {
    @Test
    public void thirtyAdEventsReachTheAdLogAsOneUpload() throws Exception {
        MallServer server = AppDriver.server();
        // The server is shared across tests, so only uploads after this count belong to this test.
        int uploads = server.adUploads().size();
        AdClient ads = AdClient.getInstance().initialize(RuntimeEnvironment.getApplication(), server.adLogUrl());
        TrackerDatabaseHelper store = TrackerDatabaseHelper.getDatabaseHelper(RuntimeEnvironment.getApplication());
        // 29 events, one below the threshold.
        for (int i = 1; i <= 29; i++) {
            ads.logAdEvent("banner_show", new JSONObject().put("adId", i));
        }
        AppDriver.waitUntil("29 stored events", () -> store.getValidAdEventCount(false) == 29);
        // Gives a premature upload time to arrive, so the assertion after it would catch one.
        AppDriver.settle(300);
        assertEquals(uploads, server.adUploads().size());

        ads.logAdEvent("banner_show", new JSONObject().put("adId", 30));
        AppDriver.waitUntil("the upload", () -> server.adUploads().size() > uploads);
        // The upload groups events by name into arrays, oldest first, so the 30th event is at
        // index 29.
        JsonObject upload = server.adUploads().get(uploads);
        assertEquals(30, upload.getAsJsonArray("banner_show").size());
        assertEquals(30, upload.getAsJsonArray("banner_show").get(29).getAsJsonObject().get("adId").getAsInt());
        AppDriver.waitUntil("the sent events dropped", () -> store.getValidAdEventCount(false) == 0);
        assertEquals(uploads + 1, server.adUploads().size());

        // Events given no properties are stored too.
        ads.logEvent("app_open");
        // A null property object is still stored as an event.
        ads.logAdEvent("banner_show", null);
        AppDriver.waitUntil("both stored", () -> store.getValidAdEventCount(false) == 2);
    }
}
