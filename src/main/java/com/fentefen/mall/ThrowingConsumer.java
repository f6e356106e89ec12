package com.fentefen.mall;

import io.reactivex.functions.Consumer;

/**
 * RxJava consumer whose accept may throw; the app's name for io.reactivex.functions.Consumer.
 */
public interface ThrowingConsumer<T> extends Consumer<T> {
}
