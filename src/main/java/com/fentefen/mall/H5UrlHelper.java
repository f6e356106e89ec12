/*
 * Builds web-page URLs from the server's common config and hands them to a callback on the main
 * thread. Each public request method seeds an Observable, flatMaps into
 * ApiRequests.getCachedCommonConfig, then flatMaps the config response into one URL string. That
 * string is an H5 page address plus query parameters taken from UserManager. All three methods end
 * in subscribeWithCallback, which runs the chain on the IO scheduler, observes on the main thread,
 * applies either the caller's lifecycle transformer or applySchedulers, and maps Rx events onto
 * RequestCallback's onSubscribe, onSuccess, onError and onFinish. UserManager must be initialised
 * first, or getInstance returns null inside buildUrl and the callback receives an error.
 */
package com.fentefen.mall;

import com.fentefen.mall.network.bean.ResponseCommonGetConfigBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class H5UrlHelper
{
    /**
     * root url + 物流信息
     */
    public static void requestExpressLog(LifecycleTransformer lifecycleP, final String expressId,
            final RequestCallback<String> callback)
    {
        // expressId must be non-null, because Observable.just rejects null by throwing right here,
        // before any callback runs.
        Observable<String> ob = Observable.just(expressId)
                                          .flatMap(new ThrowingFunction()
                                          {
                                              @Override
                                              public Object apply(Object o) throws Exception
                                              {
                                                  // The seed is the same expressId passed in, so the
                                                  // inner buildUrl reads it as requestUrl's parameter.
                                                  return requestUrl((String) o);
                                              }

                                              public ObservableSource<String> requestUrl(final String expressId)
                                                      throws Exception
                                              {
                                                  // Waits on the config request; if it fails, the
                                                  // error travels straight to onError and
                                                  // callback.onError, and onFinish is skipped.
                                                  return ApiRequests.getCachedCommonConfig()
                                                                    .flatMap(new ThrowingFunction()
                                                                    {
                                                                        @Override
                                                                        public Object apply(Object o) throws Exception
                                                                        {
                                                                            return buildUrl((ResponseCommonGetConfigBean) o);
                                                                        }

                                                                        public ObservableSource<String> buildUrl(
                                                                                ResponseCommonGetConfigBean response)
                                                                                throws Exception
                                                                        {
                                                                            // Joins the log page address with token and
                                                                            // expressId: a log address "base", token "t1" and id
                                                                            // "42" give "base?token=t1&expressId=42". A null
                                                                            // anywhere along getData().getH5Info() throws inside
                                                                            // flatMap and surfaces as callback.onError. A null
                                                                            // token is concatenated as the text "null".
                                                                            return Observable
                                                                                    .just(response.getData()
                                                                                                  .getH5Info()
                                                                                                  .getLog()
                                                                                            + "?token="
                                                                                            + UserManager.getInstance()
                                                                                                         .getToken()
                                                                                            + "&expressId="
                                                                                            + expressId);

                                                                        }

                                                                    });
                                              }
                                          });
        // lifecycleP may be null; subscribeWithCallback then falls back to applySchedulers.
        subscribeWithCallback(ob, lifecycleP, callback);
    }


    /**
     * 任务中心
     */
    public static void requestTaskUrl(LifecycleTransformer lifecycle, final RequestCallback<String> callback)
    {
        // The emitted item only starts the chain; the task URL is built from the config alone.
        Observable<String> ob = Observable.just("")
                                          .flatMap(new ThrowingFunction()
                                          {
                                              @Override
                                              public Object apply(Object o) throws Exception
                                              {
                                                  return requestUrl((String) o);
                                              }

                                              public ObservableSource<String> requestUrl(String expressId)
                                                      throws Exception
                                              {
                                                  return ApiRequests.getCachedCommonConfig()
                                                                    .flatMap(new ThrowingFunction()
                                                                    {
                                                                        @Override
                                                                        public Object apply(Object o) throws Exception
                                                                        {
                                                                            return buildUrl((ResponseCommonGetConfigBean) o);
                                                                        }

                                                                        public ObservableSource<String> buildUrl(
                                                                                ResponseCommonGetConfigBean response)
                                                                                throws Exception
                                                                        {
                                                                            // Produces the task address plus "?token=" and the
                                                                            // current token: "task" and "t1" give
                                                                            // "task?token=t1". No expressId is appended here.
                                                                            return Observable
                                                                                    .just(response.getData()
                                                                                                  .getH5Info()
                                                                                                  .getTask()
                                                                                            + "?token="
                                                                                            + UserManager.getInstance()
                                                                                                         .getToken());

                                                                        }

                                                                    });
                                              }
                                          });
        subscribeWithCallback(ob, lifecycle, callback);
    }


    /**
     * VIP升级
     */
    public static void requestVipUrl(LifecycleTransformer lifecycle, final RequestCallback<String> callback)
    {
        // Same seed-then-config chain as requestTaskUrl, differing only in the page and parameter
        // used in buildUrl.
        Observable<String> ob = Observable.just("")
                                          .flatMap(new ThrowingFunction()
                                          {
                                              @Override
                                              public Object apply(Object o) throws Exception
                                              {
                                                  return requestUrl((String) o);
                                              }

                                              public ObservableSource<String> requestUrl(String expressId)
                                                      throws Exception
                                              {
                                                  return ApiRequests.getCachedCommonConfig()
                                                                    .flatMap(new ThrowingFunction()
                                                                    {
                                                                        @Override
                                                                        public Object apply(Object o) throws Exception
                                                                        {
                                                                            return buildUrl((ResponseCommonGetConfigBean) o);
                                                                        }

                                                                        public ObservableSource<String> buildUrl(
                                                                                ResponseCommonGetConfigBean response)
                                                                                throws Exception
                                                                        {
                                                                            // Uses the agent id instead of the token: a vip
                                                                            // address "vip" with agent id 7 gives
                                                                            // "vip?agentId=7". The id is an int, so it never
                                                                            // adds the text "null".
                                                                            return Observable
                                                                                    .just(response.getData()
                                                                                                  .getH5Info()
                                                                                                  .getVip()
                                                                                            + "?agentId="
                                                                                            + UserManager.getInstance()
                                                                                                         .getAgentId());
                                                                        }

                                                                    });
                                              }
                                          });
        subscribeWithCallback(ob, lifecycle, callback);
    }

    /**
     * Shared tail of the three requests. It subscribes at once, so the config request starts as
     * soon as a request method is called. The Disposable reaches the caller only through
     * callback.onSubscribe.
     */
    private static <T> void subscribeWithCallback(Observable<T> ob, LifecycleTransformer lifecycleP,
            final RequestCallback<T> callback)
    {
        // Schedulers are set before compose. A null lifecycle therefore leads to applySchedulers
        // setting them again and adding unsubscribeOn on IO, while a non-null lifecycle
        // transformer is applied as given.
        ob.subscribeOn(IoSchedulers.get())
          .observeOn(MainThreadSchedulers.get())
          .compose(null == lifecycleP ? applySchedulers() : lifecycleP)
          .subscribe(new Observer<T>()
          {
              @Override
              public void onSubscribe(Disposable d)
              {
                  // Every handler checks the callback for null, so passing null still runs the
                  // request but discards every result.
                  if (null != callback)
                  {
                      callback.onSubscribe(d);
                  }
              }

              @Override
              public void onNext(T responseBeApis)
              {
                  if (null != callback)
                  {
                      // A non-null URL goes to onSuccess; a null value is reported as the error
                      // text "data = null".
                      if (null != responseBeApis)
                      {
                          callback.onSuccess(responseBeApis);
                      }
                      else
                      {
                          callback.onError("data = null");
                      }
                  }
              }

              @Override
              public void onError(Throwable e)
              {
                  if (null != callback)
                  {
                      // e.getMessage() is null for exceptions built without a message, so onError
                      // may receive null.
                      callback.onError(e.getMessage());
                  }
              }

              @Override
              public void onComplete()
              {
                  if (null != callback)
                  {
                      // Called only after a successful completion; in Rx, onError and onComplete
                      // exclude each other, so an errored request never reaches onFinish.
                      callback.onFinish();
                  }
              }
          });
    }

    /**
     * 非UI线程订阅, 切换为主线程回调
     */
    static ObservableTransformer applySchedulers()
    {
        // Raw transformer used when no lifecycle transformer is passed: subscription and disposal
        // on IO, delivery on the main thread.
        return new ObservableTransformer()
        {
            @Override
            public ObservableSource apply(Observable responseBeApisObservable)
            {
                return responseBeApisObservable
                        .subscribeOn(IoSchedulers.get())  // 线程
                        .unsubscribeOn(IoSchedulers.get())
                        .observeOn(MainThreadSchedulers.get());  //  主线程
            }
        };
    }

}
