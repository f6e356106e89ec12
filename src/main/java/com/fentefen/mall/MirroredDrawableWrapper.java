/*
 * A DrawableWrapper that forwards auto-mirroring to the drawable it wraps. setAutoMirrored and
 * isAutoMirrored both act on mDrawable. createState builds a state whose newDrawable returns
 * another MirroredDrawableWrapper. This way, drawables made from the shared constant state keep
 * the same forwarding.
 */
package com.fentefen.mall;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

class MirroredDrawableWrapper extends DrawableWrapper {

    MirroredDrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    MirroredDrawableWrapper(DrawableWrapperState state, Resources res) {
        super(state, res);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        // The wrapped drawable holds the mirroring flag; the wrapper keeps no copy of its own.
        mDrawable.setAutoMirrored(mirrored);
    }

    @Override
    public boolean isAutoMirrored() {
        return mDrawable.isAutoMirrored();
    }

    @Override
    DrawableWrapperState createState() {
        // The new state copies mState and is given no Resources.
        return new MirroredDrawableWrapperState(mState, null);
    }

    private static class MirroredDrawableWrapperState extends DrawableWrapperState {

        MirroredDrawableWrapperState(DrawableWrapperState orig,
                                     Resources res) {
            super(orig, res);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            // Each drawable built from this state is again a mirrored wrapper, taking the
            // resources passed in here.
            return new MirroredDrawableWrapper(this, res);
        }
    }

}
