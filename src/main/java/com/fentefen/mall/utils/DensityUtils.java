/*
 * Converts dp to pixels using the application's display density, and passes status-bar height on
 * to StatusBarUtils. Both conversions need App.getInstance() to return the running application.
 */
package com.fentefen.mall.utils;

import android.content.Context;

import com.fentefen.mall.App;

/** dp to pixel sums on the screen's density. */
public class DensityUtils {
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.0, so 28 px.
        return (int) (dp * App.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        // The int is widened to float, so it gives the same result as dp2px.
        return dp2px(dp);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
