/*
 * Reports page views to StatService. Every show method funnels into trackPage, which starts
 * PageTracker's timing for the page and reports it without a stay; recordPageStop reports the stay
 * that PageTracker.pageEnd returns. All reports share one counter and are dropped while App has no
 * instance.
 */
package com.fentefen.mall;

import com.tencent.wxop.stat.StatService;
import com.tencent.wxop.stat.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Page statistics: each page shown, and each page left with its stay, goes to the stats SDK as a custom event. */
public class StatisticsManager {
    /**
     * Incremented before use, so the first report carries 1; report being synchronized keeps two
     * threads from taking the same number.
     */
    private static int eventIndex;

    public static void trackPage(String page) {
        PageTracker.pageStart(page);
        // -1 marks a show, so report leaves the stay key out.
        report(page, -1);
    }

    public static void logPage(String page) {
        trackPage(page);
    }

    public static void recordPage(String page) {
        trackPage(page);
    }

    public static void onPageShow(String page) {
        trackPage(page);
    }

    public static void onPageResume(String page) {
        trackPage(page);
    }

    public static void recordPageStop(String page) {
        // Only a stay of zero or more is reported; a negative result from pageEnd sends nothing.
        long stay = PageTracker.pageEnd(page);
        if (stay >= 0) {
            report(page, stay);
        }
    }

    private static synchronized void report(String page, long stay) {
        if (App.getInstance() == null) {
            return;
        }
        a event = new a(App.getInstance(), ++eventIndex, "page", null);
        try {
            JSONObject kv = new JSONObject().put("page", page);
            if (stay >= 0) {
                kv.put("stay", stay);
            }
            event.ab().bm = kv;
        } catch (JSONException e) {
            // The event is still reported after a JSONException, but without the page/stay object
            // attached.
            ExceptionLogger.log(e);
        }
        StatService.report(event);
    }
}
