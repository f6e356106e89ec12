package com.fentefen.mall;

import android.view.View;

import java.util.Date;

/**
 * Receives the date chosen in a TimePickerView and the confirm view.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View view);
}
