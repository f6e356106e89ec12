/*
 * Fits an ImageView's drawable to the view, lets the user zoom it between 1x and 3x and drag it
 * while zoomed, and reports single taps that land on the image. Touches go through onTouch to a
 * pinch detector and a gesture detector, whose callbacks change suppMatrix and then call apply.
 * apply shifts the image back against the view edges and shows baseMatrix followed by suppMatrix.
 * update refits the image and clears the zoom, and it runs again when the drawable is replaced or
 * the view's size changes.
 */
package com.fentefen.mall.widget.album;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom gestures for an ImageView: the image is fitted to the view, pinched or double-tapped between
 * 1x and 3x, dragged while zoomed, and a single tap on the image is reported with its position
 * inside the image as fractions of its width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Receives the tapped view and the tap position as fractions of the shown image, each between
     * 0 and 1.
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * The limit applies to the user zoom in suppMatrix, so 3 means three times the fitted size.
     */
    private static final float MAX_SCALE = 3f;
    private final ImageView imageView;
    /**
     * Fits the drawable into the view; update rebuilds it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and drag; getScale reads its scale.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix that getDisplayRect and apply reuse to hold baseMatrix followed by
     * suppMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused on every call, so the rect from getDisplayRect is overwritten by the next call.
     */
    private final RectF displayRect = new RectF();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private OnPhotoTapListener photoTapListener;

    /**
     * Takes over the view's scale type, touch listener and layout listener, so the view draws
     * through the image matrix.
     */
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleGestures = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is limited so the zoom after it stays within 1x to 3x. For example,
                // at a scale of 2.5 a factor of 1.5 would reach 3.75, so it becomes 1.2 and the
                // zoom ends at exactly 3.
                float factor = detector.getScaleFactor();
                float scale = getScale();
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                // Scaling about the pinch focus keeps the point under the fingers in place.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestures = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance scrolled, previous position minus current, so they
                // are negated to move the image with the finger.
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed image goes back to 1x and any other goes to 2x. From 1.5 the factor is
                // 1 / 1.5, so the zoom ends at 1.
                float target = getScale() > 1f ? 1f : 2f;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The fractions are measured inside the shown image. With the image at left 0 and
                // 1080 wide, a tap at x 540 gives 0.5.
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /** Fits the drawable to the view, centred, and clears any zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int w = imageView.getWidth();
        int h = imageView.getHeight();
        // Both matrices are cleared first. Without a drawable or a measured size, baseMatrix stays
        // the identity.
        baseMatrix.reset();
        suppMatrix.reset();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * The zoom is only ever scaled uniformly and translated, so the x scale entry alone gives it.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Maps the drawable's intrinsic bounds through both matrices to get where the image is drawn
     * in view coordinates.
     */
    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** Keeps the image from being dragged past its edges, then shows the matrix. */
    private void apply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int w = imageView.getWidth();
            int h = imageView.getHeight();
            // An image narrower than the view is centred. For example, with a width of 1080, a
            // rect 800 wide and left at 100, dx = 140 − 100 = 40. A wider image has a gap at one
            // edge closed, so left at 50 gives dx = −50.
            float dx = rect.width() <= w ? (w - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < w ? w - rect.right : 0;
            float dy = rect.height() <= h ? (h - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < h ? h - rect.bottom : 0;
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the parent from taking the touch while zoomed or during a pinch, so a drag pans
        // the image.
        if (getScale() > 1f || event.getPointerCount() > 1) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The pinch detector sees each event before the gesture detector, and returning true keeps
        // the whole event sequence on this view.
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in size refits the image; a move of the same size keeps the current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
