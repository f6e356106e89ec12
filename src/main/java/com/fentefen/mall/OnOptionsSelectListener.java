package com.fentefen.mall;

import android.view.View;

/**
 * Receives the indexes chosen in an OptionsPickerView (unused levels give 0) and the confirm view.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View view);
}
