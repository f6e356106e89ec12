/*
 * Checks that setTextWithHighlight joins its three strings and colours only the middle one, with a
 * single ForegroundColorSpan.
 */
package com.fentefen.mall.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighlightTextUtilsTest {
    @Test
    public void onlyTheMiddlePartIsColoured() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        HighlightTextUtils.setTextWithHighlight(tv, "Pay ", "12.50", " now", Color.RED);
        Spanned text = (Spanned) tv.getText();
        assertEquals("Pay 12.50 now", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // "Pay " is 4 characters, so the span starts at 4; "12.50" adds 5, so its exclusive end is
        // 9.
        assertEquals(4, text.getSpanStart(spans[0]));
        assertEquals(9, text.getSpanEnd(spans[0]));
        assertEquals(Color.RED, spans[0].getForegroundColor());
    }
}
