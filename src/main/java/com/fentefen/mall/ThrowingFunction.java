package com.fentefen.mall;

import io.reactivex.functions.Function;

/**
 * RxJava function whose apply may throw; the app's name for io.reactivex.functions.Function.
 */
public interface ThrowingFunction<T, R> extends Function<T, R> {
}
