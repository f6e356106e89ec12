package com.fentefen.mall;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapters the binding classes call to push bound values into their views.
 */
public class BindingAdapters {

    // Sets the text only when it differs from what the view shows, so an unchanged value does not
    // reset the cursor or trigger a relayout.
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
