package com.fentefen.mall;

import android.os.SystemClock;

/** Remembers the page on screen and since when, so that its stay is measured when it ends. */
public class PageTracker {
    private static String currentPage;
    private static long startTime;

    public static synchronized void pageStart(String page) {
        currentPage = page;
        startTime = SystemClock.elapsedRealtime();
    }

    /** Ends the page and gives its stay in ms, or -1 when it is not the page on screen. */
    public static synchronized long pageEnd(String page) {
        if (page == null || !page.equals(currentPage)) {
            return -1;
        }
        currentPage = null;
        return SystemClock.elapsedRealtime() - startTime;
    }

    public static synchronized String getCurrentPage() {
        return currentPage;
    }
}
