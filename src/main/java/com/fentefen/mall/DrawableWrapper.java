/*
 * Draws another drawable and forwards size, state, level, visibility, tint and alpha to it. It
 * registers itself as that drawable's Callback, so the inner drawable's invalidate and schedule
 * requests travel on through this wrapper to its own host. mState, which the subclass creates with
 * createState, records the inner drawable's ConstantState. getConstantState can then return it,
 * and newDrawable can rebuild a copy through the (state, res) constructor. mutate swaps in a fresh
 * state and mutates the inner drawable, so later changes do not reach other drawables made from
 * the shared state.
 */
package com.fentefen.mall;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws another one, passing drawing, bounds, state and tint through to it.
 */
abstract class DrawableWrapper extends Drawable implements Drawable.Callback, DrawableHolder {
    DrawableWrapperState mState;
    Drawable mDrawable;
    private boolean mutated;

    /**
     * createState must run before setDrawable, because setDrawable writes the inner constant state
     * into mState.
     */
    DrawableWrapper(Drawable drawable) {
        mState = createState();
        setDrawable(drawable);
    }

    /**
     * Rebuilds the inner drawable from the saved constant state for the given resources; with no
     * state, or no saved inner state, it starts without a drawable.
     */
    DrawableWrapper(DrawableWrapperState state, Resources res) {
        mState = state;
        if (state != null && state.drawableState != null) {
            setDrawable(state.drawableState.newDrawable(res));
        }
    }

    abstract DrawableWrapperState createState();

    @Override
    public final void setDrawable(Drawable drawable) {
        // Detaches the old drawable, so its invalidations stop redrawing this wrapper.
        if (mDrawable != null) {
            mDrawable.setCallback(null);
        }
        mDrawable = drawable;
        if (drawable != null) {
            // The new drawable takes on this wrapper's visibility, state, level and bounds, so
            // swapping it in does not show it with stale values; restart=true restarts any
            // animation it has.
            drawable.setCallback(this);
            drawable.setVisible(isVisible(), true);
            drawable.setState(getState());
            drawable.setLevel(getLevel());
            drawable.setBounds(getBounds());
            if (mState != null) {
                // Kept so getConstantState and mutate can recreate this inner drawable; this is
                // null if the inner drawable has no constant state.
                mState.drawableState = drawable.getConstantState();
            }
        }
        invalidateSelf();
    }

    @Override
    public final Drawable getDrawable() {
        return mDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        mDrawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (mDrawable != null) {
            mDrawable.setBounds(bounds);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // Merges the configuration masks of the wrapper, the saved state and the inner drawable,
        // so a change that affects any of them is reported.
        return super.getChangingConfigurations() | (mState != null ? mState.getChangingConfigurations() : 0)
                | mDrawable.getChangingConfigurations();
    }

    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mDrawable.setColorFilter(cf);
    }

    @Override
    public boolean isStateful() {
        return mDrawable.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        // The inner drawable is updated first and its result saved, so it gets the new state even
        // when super.setState returns true.
        boolean changed = mDrawable.setState(stateSet);
        return super.setState(stateSet) || changed;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || mDrawable.setVisible(visible, restart);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Drawable.setLevel calls this hook; passing the inner drawable's answer on makes the
        // wrapper redraw only when the inner level change mattered.
        return mDrawable.setLevel(level);
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return mDrawable.getPadding(padding);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        mDrawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        mDrawable.setTintMode(tintMode);
    }

    @Override
    public ConstantState getConstantState() {
        if (mState != null && mState.canConstantState()) {
            // The configuration mask is refreshed before the state is handed out, so drawables
            // made from it report current values.
            mState.changingConfigurations = getChangingConfigurations();
            return mState;
        }
        return null;
    }

    @Override
    public Drawable mutate() {
        // Runs only once, and only when super.mutate() returns this wrapper. It replaces mState so
        // that the saved inner state is the mutated drawable's own.
        if (!mutated && super.mutate() == this) {
            mState = createState();
            if (mDrawable != null) {
                mDrawable.mutate();
                mState.drawableState = mDrawable.getConstantState();
            }
            mutated = true;
        }
        return this;
    }

    /**
     * Inner invalidations become invalidations of this wrapper, so its host redraws.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    /**
     * Animation frames of the inner drawable are scheduled through this wrapper's own callback.
     */
    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
