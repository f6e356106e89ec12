/*
 * Builds the progress pages in code and swaps them into the host view group. Every public call
 * ends in show(), which removes the current page and then either restores the children it hid, or
 * hides the remaining children and adds the new page filling the host. The page field and the
 * hidden map are the state kept between calls, so each host layout holds one instance. No layout
 * XML is used, and the colors and sizes are read from RefreshStyle each time a page is built.
 */
package com.melvabex.library.widgets.pulltorefresh.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentefen.mall.RefreshStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * The loading, empty and error pages of a progress layout, drawn in RefreshStyle's page style:
 * bgColor page background, arrowColor spinner, titleColor and subTitleColor texts, imageWidth and
 * imageHeight image size, textColor button text, placeholderDrawable (else iconColor) button
 * background. Showing a page hides the host's own children; showing the content restores them.
 */
final class ProgressStates {
    private final ViewGroup host;
    /**
     * Each hidden child maps to the visibility it had before a page first hid it; when one page
     * replaces another, an entry already present keeps that first value.
     */
    private final Map<View, Integer> hidden = new HashMap<>();
    private View page;

    ProgressStates(ViewGroup host) {
        this.host = host;
    }

    void showContent() {
        show(null);
    }

    void showLoading() {
        FrameLayout view = new FrameLayout(host.getContext());
        view.setBackgroundColor(RefreshStyle.getBgColor());
        ProgressBar bar = new ProgressBar(host.getContext());
        bar.setIndeterminateTintList(ColorStateList.valueOf(RefreshStyle.getArrowColor()));
        view.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(view);
    }

    void showEmpty(int imageRes, String title, String content) {
        show(page(imageRes, title, content));
    }

    void showError(int imageRes, String title, String content, String button, Drawable buttonBg, View.OnClickListener retry) {
        // The error page is the empty page with a retry button appended below its texts.
        LinearLayout view = page(imageRes, title, content);
        Button btn = new Button(host.getContext());
        btn.setText(button);
        btn.setTextColor(RefreshStyle.getTextColor());
        Drawable bg = buttonBg;
        if (bg == null && RefreshStyle.getPlaceholderDrawable() != null) {
            // newDrawable gives this button its own drawable built from the placeholder's shared
            // state, instead of putting the one placeholder instance on several buttons.
            bg = RefreshStyle.getPlaceholderDrawable().getConstantState().newDrawable();
        }
        // Order of choice: the caller's background, then the style's placeholder, then a plain
        // drawable of iconColor.
        btn.setBackground(bg != null ? bg : new ColorDrawable(RefreshStyle.getIconColor()));
        btn.setOnClickListener(retry);
        view.addView(btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show(view);
    }

    private LinearLayout page(int imageRes, String title, String content) {
        Context context = host.getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(RefreshStyle.getBgColor());
        // Being clickable, the page consumes taps on itself, so they do not pass to views behind
        // it.
        view.setClickable(true);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        int w = RefreshStyle.getImageWidth();
        int h = RefreshStyle.getImageHeight();
        // A size of zero or less counts as unset and falls back to WRAP_CONTENT; for example,
        // width 120 and height 0 give an image 120 px wide at its natural height.
        view.addView(image, w > 0 ? w : ViewGroup.LayoutParams.WRAP_CONTENT, h > 0 ? h : ViewGroup.LayoutParams.WRAP_CONTENT);
        // A null title or content adds no text view, so the image can stand alone in the page.
        if (title != null) {
            view.addView(text(context, title, RefreshStyle.getTitleColor()));
        }
        if (content != null) {
            view.addView(text(context, content, RefreshStyle.getSubTitleColor()));
        }
        return view;
    }

    private static TextView text(Context context, String s, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // 8 dp converted to pixels; at density 2.0 the padding is 16 px on every side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void show(View newPage) {
        // The old page is removed before the children are scanned, so it is never recorded in
        // hidden and is never restored as content.
        if (page != null) {
            host.removeView(page);
            page = null;
        }
        if (newPage == null) {
            for (Map.Entry<View, Integer> e : hidden.entrySet()) {
                // Only children that are still GONE get their earlier visibility back; a child
                // that other code made visible meanwhile keeps that state.
                if (e.getKey().getVisibility() == View.GONE) {
                    e.getKey().setVisibility(e.getValue());
                }
            }
            hidden.clear();
            return;
        }
        // Children added since the last page and not yet recorded are hidden now too, with their
        // current visibility saved.
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (!hidden.containsKey(child)) {
                hidden.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        }
        page = newPage;
        host.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
