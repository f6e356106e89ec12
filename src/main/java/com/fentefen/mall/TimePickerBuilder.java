/*
 * Holds the context and listener that TimePickerView reads directly to build and show its date
 * dialog; each build call creates a new view.
 */
package com.fentefen.mall;

import android.content.Context;

/**
 * Builder of a TimePickerView for the given listener.
 */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
