/*
 * Declares a slot that stores and returns one Drawable, marked for use only inside its library
 * group.
 */
package com.fentefen.mall;

import android.graphics.drawable.Drawable;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DrawableHolder {
    void setDrawable(Drawable drawable);

    Drawable getDrawable();
}
