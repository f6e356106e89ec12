package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar (com.gyf.barlibrary), which is not served: colours the status bar of
 * an activity, asks for dark status bar icons (or, before Android 6, darkens the bar by the given
 * alpha instead), and lays the content out under the bar unless it fits system windows.
 */
public class ImmersionBar {
    private final Activity activity;
    private int colorRes;
    private String colorString;
    private boolean darkFont;
    private float darkAlpha;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.colorRes = colorRes;
        this.colorString = null;
        return this;
    }

    /** A colour as "#AARRGGBB" or "#RRGGBB". */
    public ImmersionBar statusBarColor(String color) {
        this.colorString = color;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.darkAlpha = alpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        int color = colorString != null ? Color.parseColor(colorString) : ContextCompat.getColor(activity, colorRes);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            int a = (int) (darkAlpha * 255);
            color = Color.argb(Math.max(Color.alpha(color), a), Color.red(color) * (255 - a) / 255,
                    Color.green(color) * (255 - a) / 255, Color.blue(color) * (255 - a) / 255);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Window.setStatusBarColor exists only from Android 5, so this stub colours the bar on
        // Android 5 and later only, unlike ImmersionBar, which also colours it on Android 4.4
        // through a translucent bar with a view of its own underneath.
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);
        View content = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(fitsSystemWindows);
            content.requestApplyInsets();
        }
    }
}
