/*
 * Holds what a wrapper drawable needs to be rebuilt: its own changing-configuration bits and the
 * wrapped drawable's constant state, both copied from an earlier state when one is given.
 * Subclasses create the new drawable from these fields.
 */
package com.fentefen.mall;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Constant state of a DrawableWrapper: the wrapped drawable's own constant state, from which a
 * new wrapper is built.
 */
abstract class DrawableWrapperState extends Drawable.ConstantState {
    int changingConfigurations;
    Drawable.ConstantState drawableState;

    DrawableWrapperState(DrawableWrapperState orig, Resources res) {
        if (orig != null) {
            changingConfigurations = orig.changingConfigurations;
            drawableState = orig.drawableState;
        }
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public abstract Drawable newDrawable(Resources res);

    @Override
    public int getChangingConfigurations() {
        // ORs the wrapper's bits with the wrapped state's bits; with no wrapped state only the
        // wrapper's own bits count.
        return changingConfigurations | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }

    boolean canConstantState() {
        return drawableState != null;
    }
}
