package com.melvabex.ggpay.domesticpay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Observable;

/**
 * Tells its observers how a payment ended: a Bundle with "payPayResultCode" (0 paid) and
 * "payPayResultMsg". Observers hear it on the main thread.
 */
public class DomesticPayManager extends Observable {
    private static final DomesticPayManager instance = new DomesticPayManager();

    public static DomesticPayManager getInstance() {
        return instance;
    }

    public void onPayResult(int code, String msg) {
        notifyResult(code, msg);
    }

    public void notifyResult(int code, String msg) {
        final Bundle result = new Bundle();
        result.putInt("payPayResultCode", code);
        result.putString("payPayResultMsg", msg);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            publish(result);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> publish(result));
        }
    }

    private void publish(Bundle result) {
        setChanged();
        notifyObservers(result);
    }
}
