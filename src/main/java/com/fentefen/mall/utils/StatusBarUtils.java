/*
 * Measures the status bar and pushes a view's content below it by growing the view's height and
 * top padding.
 */
package com.fentefen.mall.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.App;
import com.fentefen.mall.R;

public class StatusBarUtils {

    /**
     * Adds the inset to the view's current layout height and uses it as top padding, with the
     * main-title padding on both sides. The view must already have layout params with an exact
     * height, and each call adds the inset again.
     */
    public static void applyStatusBarPadding(View v){
        int px = (int) App.getInstance().getResources().getDimension(R.dimen.main_title_padding);
        int statusBarHeight = getStatusBarInset(App.getInstance());
        ViewGroup.LayoutParams lps = v.getLayoutParams();
        lps.height += statusBarHeight;
        v.setLayoutParams(lps);
        v.setPadding(px, statusBarHeight, px, 0);
    }

    /**
     * Before API 19 the inset is 0, so the view keeps its original height and padding top.
     */
    public static int getStatusBarInset(Context c) {
        if (Build.VERSION.SDK_INT >= 19) {
            return getStatusBarHeight(c);
        } else {
            return 0;
        }
    }

    /**
     * Reads the framework's status_bar_height dimension by name. If it is missing or resolves to
     * 0, the app's own statusbar_height dimension is used instead.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            result = resources.getDimensionPixelSize(id);
        }
        if (result == 0) {
            result = context.getResources().getDimensionPixelSize(R.dimen.statusbar_height);
        }

        return result;
    }
}
