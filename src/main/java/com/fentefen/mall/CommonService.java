/*
 * Runs background chores as a started service, chosen by the action_code extra. Code 0, sent by
 * startSync, requests the user profile and the common config and stores the results in UserManager
 * and LocalCache. Code 1 posts a delayed message to a HandlerThread owned by the service; its
 * ViewHandler passes the view hash from the intent to enableViewByHash, which searches a static
 * list of weak view references. The HandlerThread lives from onCreate to onDestroy, and every
 * start returns START_STICKY.
 */
package com.fentefen.mall;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseCommonGetConfigBean;
import com.fentefen.mall.network.bean.ResponseUserProfileBean;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommonService extends Service {

    private HandlerThread handlerThread;
    private ViewHandler handler;
    /**
     * Starts the service with action code 0, which triggers the profile and config sync. It needs
     * App.onCreate to have set the instance first.
     */
    public static void startSync() {
        Intent intent = new Intent(App.getInstance(), CommonService.class);
        intent.putExtra("action_code", 0);
        App.getInstance().startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before the first onStartCommand, so handler exists before any action code
        // 1 posts to it.
        handlerThread = new HandlerThread(getClass().getName());
        handlerThread.start();
        handler = new ViewHandler(handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        // quit drops messages still queued, so a view release scheduled through action code 1
        // never runs once the service is destroyed.
        handlerThread.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service after killing it;
        // there is no action to run, so the service only stays sticky.
        if (intent == null) return Service.START_STICKY;
        // A missing extra gives -1, which matches no case and does nothing.
        int actionCode = intent.getIntExtra("action_code",-1);
        switch (actionCode){
            case 0 :
                // The profile and config requests are sent back to back and finish independently;
                // an error in one does not stop the other.
                MallApi.getUserProfile(new RequestParams(), null, new RequestCallback<ResponseUserProfileBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ResponseUserProfileBean responseUserProfileBean) {
                        UserManager.getInstance().setUserProfile(responseUserProfileBean);
                    }

                    @Override
                    public void onError(String error) {
                        AppLog.logError("<response %s>","error");
                    }
                });
                // 同步全局配置
                MallApi.getCommonConfig(new RequestParams(), null, new RequestCallback<ResponseCommonGetConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ResponseCommonGetConfigBean responseCommonGetConfigBean) {
                        LocalCache.saveConfig(responseCommonGetConfigBean);
                    }

                    @Override
                    public void onError(String error) {
                        AppLog.logError("<response %s>", error);
                    }
                });
                break;
            case 1://点击加冻结
                Message message = Message.obtain();
                message.what = 1;
                // Autoboxed to Integer so ViewHandler can unbox it; the value is 10 when the
                // sender leaves out the hash.
                message.obj = intent.getIntExtra("view_hashcode",10);
                // Delay in milliseconds, 200 when the extra is absent.
                handler.sendMessageDelayed(message,intent.getLongExtra("frozen_duration",200));
                break;
        }
        return Service.START_STICKY;
    }

    private static final List<WeakReference<View>> disabledViews = new ArrayList<>();//已经冻结的View引用

    /**
     * 释放某个viewHashCode的View点击
     * @param viewHashCode
     */
    public static void enableViewByHash(int viewHashCode){
        // Walks from the end so that remove(i) never shifts an entry still to be visited. Every
        // entry with a matching hash is released, not just the first.
        for (int i = disabledViews.size() - 1;i >= 0; i--){
            WeakReference<View> ref = disabledViews.get(i);
            if(ref == null || ref.get() == null) disabledViews.remove(i);//清理一次失效引用
            else if(ref.get().hashCode() == viewHashCode) {
                disabledViews.remove(i);
                ref.get().setEnabled(true);
            }
        }
    }

    private class ViewHandler extends  Handler{
        public ViewHandler(Looper looper){
            super(looper);
        }
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if(msg.obj != null) enableViewByHash((Integer) msg.obj);
                    break;
            }
        }
    }
}
