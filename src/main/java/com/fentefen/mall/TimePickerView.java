package com.fentefen.mall;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * Time picker: a date dialog opened on today; confirm reports the chosen day and the date view to
 * the builder's listener.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private final DatePickerDialog dialog;

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Calendar today = Calendar.getInstance();
        dialog = new DatePickerDialog(builder.context, (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, day);
            builder.listener.onTimeSelect(chosen.getTime(), view);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        if (!(builder.context instanceof Activity) || !((Activity) builder.context).isFinishing()) {
            dialog.show();
        }
    }
}
