package com.fentefen.mall.utils;

import android.content.Context;
import android.view.View;

import com.fentefen.mall.PageTracker;
import com.fentefen.mall.StatisticsManager;

import java.util.Calendar;

/** Keyboard, "yyyy-MM-dd" date and page-close helpers of the profile and order screens. */
public class CommonUtils {
    public static void hideKeyboard(Context context, View v) {
        AppUtils.hideKeyboard(context, v);
    }

    public static Calendar parseDate(String dateText) {
        return AppUtils.parseCalendar(dateText);
    }

    public static String formatDate(Calendar calendar) {
        return AppUtils.formatCalendarDate(calendar);
    }

    /** Ends the statistics of the page the user has just closed. */
    public static void onPageClosed() {
        StatisticsManager.recordPageStop(PageTracker.getCurrentPage());
    }
}
