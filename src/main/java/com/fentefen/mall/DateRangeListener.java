/*
 * Callbacks that start choosing the start time or end time of a range, each given the clicked
 * view.
 */
package com.fentefen.mall;

import android.view.View;

public interface DateRangeListener {

    void toChooseStartTime(View view);

    void toChooseEndTime(View view);
}
