/*
 * Collects the settings an OptionsPickerView reads: the listener given at construction, typeface,
 * title, text size, row spacing, colours and two behaviour flags. Every setter returns the builder
 * so calls chain, and build() passes the builder itself to the view. The view keeps that reference
 * and reads some fields only later, such as the restore flag on each tap and the text settings
 * when rows are drawn. A setter called after build() can therefore still change how that view
 * behaves.
 */
package com.fentefen.mall;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Builder of an OptionsPickerView: the listener, title, text and colour settings.
 */
public class OptionsPickerBuilder {
    final Context context;
    final OnOptionsSelectListener listener;
    Typeface typeface = Typeface.DEFAULT;
    String title = "";
    /**
     * Text size in sp, used for the bar, the option rows and, together with lineSpacing, the row
     * height.
     */
    int textSizeSp = 18;
    /**
     * Row height is the text size in pixels times this factor, truncated. For example, 18sp at
     * density 2 gives 36px, and 36 × 1.6 = 57.6, so rows are 57px.
     */
    float lineSpacing = 1.6f;
    int titleBgColor = Color.WHITE;
    int dividerColor = Color.LTGRAY;
    /**
     * Also used as the colour of the title text in the bar.
     */
    int textColorCenter = Color.BLACK;
    int submitColor = Color.BLUE;
    int cancelColor = Color.BLUE;
    boolean outSideCancelable = true;
    boolean restoreItem = false;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        this.textSizeSp = sp;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacing = multiplier;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    /** Colour of the chosen option in each list. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    /** Whether a tap outside the dialog closes it. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /** Whether choosing an upper level resets the lower levels to their first option. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        this.restoreItem = restore;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
