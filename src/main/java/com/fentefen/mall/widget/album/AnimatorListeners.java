package com.fentefen.mall.widget.album;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Animator listener adapters.
 */
public class AnimatorListeners {

    /** Does nothing on each event; subclasses override the events they need. */
    public abstract static class SimpleAnimatorListener implements ViewPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
