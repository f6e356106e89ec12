/*
 * Wraps the transition Glide passes to an ImageTarget so subclasses receive this type, and
 * forwards each call to it.
 */
package com.fentefen.mall;

import com.bumptech.glide.request.transition.Transition;

/** The Glide transition an ImageTarget gets with its resource. */
public class ImageTransition<R> implements Transition<R> {
    private final Transition<R> transition;

    private ImageTransition(Transition<R> transition) {
        this.transition = transition;
    }

    static <R> ImageTransition<R> of(Transition<R> transition) {
        return new ImageTransition<>(transition);
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        // A null wrapped transition reports false, as if no transition was applied.
        return transition != null && transition.transition(current, adapter);
    }
}
