/*
 * Draws a bitmap with rounded corners through a clamped BitmapShader. The draw rectangle is worked
 * out lazily: onBoundsChange only sets dirty, and the next draw calls updateState. updateState
 * asks the subclass's applyGravity to place the bitmap's size inside getBounds() and write the
 * result into bounds, then sets the shader matrix so the whole bitmap fills that rectangle. With a
 * null bitmap there is no shader, draw does nothing and both intrinsic sizes are -1.
 */
package com.fentefen.mall;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.Gravity;

/**
 * Draws a bitmap placed by gravity inside the bounds, with its corners rounded by the corner
 * radius. Subclasses place the bitmap (applyGravity).
 */
abstract class BitmapDrawableBase extends android.graphics.drawable.Drawable {
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final BitmapShader shader;
    private final Matrix shaderMatrix = new Matrix();
    private final RectF rect = new RectF();
    /** Where the bitmap is drawn, updated by updateState(). */
    final Rect bounds = new Rect();
    /**
     * Only set here, so within this class applyGravity always receives Gravity.FILL.
     */
    private int gravity = Gravity.FILL;
    private float cornerRadius;
    private boolean dirty = true;

    protected BitmapDrawableBase(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats the edge pixels if the rounded rectangle reaches past the mapped bitmap,
        // and it leaves the shader null when there is no bitmap.
        shader = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    abstract void applyGravity(int gravity, int w, int h, Rect container, Rect outRect);

    /**
     * Only recomputes after a bounds change. Example: a 100x50 bitmap placed into bounds
     * 0,0,200,100 gives a matrix that scales by 2 on both axes, so the shader covers rect exactly.
     */
    void updateState() {
        if (dirty && bitmap != null) {
            applyGravity(gravity, bitmap.getWidth(), bitmap.getHeight(), getBounds(), bounds);
            rect.set(bounds);
            shaderMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
            dirty = false;
        }
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * The radius does not set dirty because it does not move rect; a redraw is enough.
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect b) {
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        updateState();
        // The paint's shader fills the round rectangle, so the corners are cut with antialiasing
        // and no clip is needed.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, because rounded corners and alpha leave transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
