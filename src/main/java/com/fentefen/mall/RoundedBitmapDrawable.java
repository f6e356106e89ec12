/*
 * Bitmap drawable whose outline is a rounded rectangle over its bounds, using the base class's
 * corner radius, and which places the bitmap by gravity.
 */
package com.fentefen.mall;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

/**
 * Simple Round Corner Drawable.
 */
class RoundedBitmapDrawable extends BitmapDrawableBase {

    protected RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
      super(res, bitmap);
    }

    @Override
    public void getOutline(Outline outline) {
      updateState();
      outline.setRoundRect(bounds, getCornerRadius());
    }

  @Override void applyGravity(int gravity, int w, int h, Rect container, Rect outRect) {
      // Layout direction 0 is left-to-right, so START and END gravities resolve to left and right.
      Gravity.apply(gravity, w, h, container, outRect, 0);
    }
}
