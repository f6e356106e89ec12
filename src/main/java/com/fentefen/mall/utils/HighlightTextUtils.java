/*
 * Shows three strings joined in order in a TextView, coloring only the middle one.
 */
package com.fentefen.mall.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class HighlightTextUtils {
    public static void setTextWithHighlight(TextView tv, String start, String middle, String end, int color){
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(start);
        sb.append(middle);
        sb.append(end);
        // The span covers middle's characters: with start "Hi " and middle "Bob" it spans indices
        // 3 to 6. The inclusive flags also color text inserted later at either edge.
        sb.setSpan(new ForegroundColorSpan(color), start.length(), start.length() + middle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(sb);
    }
}
