package com.fentefen.mall;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that is not a view: the loaded resource is handed to onResourceReady. */
public abstract class ImageTarget<T> extends SimpleTarget<T> {
    public abstract void onResourceReady(T resource, ImageTransition<? super T> transition);

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady(resource, ImageTransition.of(transition));
    }
}
