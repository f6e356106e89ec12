/*
 * Starts a payment on the platform named in the "extraData" bundle and waits as an observer of
 * DomesticPayManager. When the manager notifies, update returns the payload as the activity result
 * and closes. Any exception while dispatching is reported to the manager as -1, which in turn
 * reaches update.
 */
package com.melvabex.ggpay.domesticpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fentefen.mall.PayDispatcher;
import com.iplay.assistant.common.utils.UtilLog;

import java.util.Observable;
import java.util.Observer;

/**
 * 发起支付的Activity，并通过观察者模式返回支付结果。
 */
public class PayActivity extends Activity implements Observer {
    public static final String TAG = PayActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        // Registers before dispatching, so a result notified during payWithPlatform or from the
        // catch block still reaches update.
        DomesticPayManager.getInstance().addObserver(this);
        try {
            Intent intent = getIntent();
            // If the extra or the "platform" key is missing, the resulting exception is caught
            // below and reported as -1.
            Bundle data = intent.getBundleExtra("extraData");
            String platform = data.getString("platform");
            PayDispatcher.payWithPlatform(this, platform, data, null);
        } catch (Exception e) {
            UtilLog.e(TAG + "异常 %s", e.getMessage());
            DomesticPayManager.getInstance().notifyResult(-1, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the singleton stops holding and notifying a destroyed activity.
        DomesticPayManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object bundle) {
        Intent data = new Intent();
        // The notified argument must be a Bundle; any other type throws ClassCastException here.
        data.putExtras((Bundle) bundle);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
