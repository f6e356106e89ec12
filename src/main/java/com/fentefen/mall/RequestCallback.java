/*
 * An abstract callback that receives a request's subscription, its parsed result or an error
 * message; onFinish does nothing by default.
 */
package com.fentefen.mall;

import io.reactivex.disposables.Disposable;

/**
 * <pre>
 * desc : 用于子类处理返回的数据
 * </pre>
 */
public abstract class RequestCallback<T> {
    public abstract void onSubscribe(Disposable d);

    public abstract void onSuccess(T response);

    public abstract void onError(String msg);

    public void onFinish() {

    }
}
