/*
 * Static helpers that read device identifiers, network state and the carrier name from Android
 * system services. Most of them catch exceptions and return a fixed fallback ("UNKNOWN", "0", ""
 * or "Unknown"), while getSubscriberId2 lets exceptions reach the caller.
 */
package com.fentefen.mall;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceInfo2 {

  public static String getDeviceId2(Context context) {
    String deviceId = "UNKNOWN";
    try {
      TelephonyManager mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
      // A missing manager or a SecurityException is swallowed and "UNKNOWN" is kept; a null
      // returned by getDeviceId itself is passed through.
      deviceId = mTelephonyMgr.getDeviceId();
    } catch (Exception e) {
    }
    return deviceId;
  }

  public static String getAndroidId(Context context) {
    String androidId = "0";
    try {
      androidId =
          Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return androidId;
  }

  public static String getSubscriberId2(Context context) {
    TelephonyManager mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    // There is no try/catch here, so a SecurityException or a null manager reaches the caller, and
    // a null subscriber id is returned as is.
    return mTelephonyMgr.getSubscriberId();
  }

  public static boolean isNetworkConnected(Context context) {
    boolean isConnected = false;
    ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager != null) {
      NetworkInfo networkInfo = manager.getActiveNetworkInfo();
      // A network that is still connecting counts as connected.
      if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
        isConnected = true;
      }
    }
    return isConnected;
  }

  public static String getMacAddress(Context context) {
    // wifi mac地址
    try {
      WifiManager wifi = (WifiManager) context
              .getSystemService(Context.WIFI_SERVICE);
      WifiInfo info = wifi.getConnectionInfo();
      // Any non-null WifiInfo ends the search, even when its address is null; Bluetooth is tried
      // only when info is null or the Wi-Fi lookup threw.
      if (info != null) {
        return info.getMacAddress();
      }
    } catch (Exception e) {
    }

    // 蓝牙mac地址
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    if (adapter != null) {
      return adapter.getAddress();
    }

    // Empty string when the device has no Bluetooth adapter.
    return "";
  }

  public static String getCarrierName(Context context) {

    String providerName = "Unknown";

    try {
      TelephonyManager telephonyManager = (TelephonyManager)context
          .getSystemService(Context.TELEPHONY_SERVICE);
      String IMSI = telephonyManager.getSubscriberId();
      Log.v("tag", "getProvider.IMSI:" + IMSI);
      // With no IMSI, falls back to the SIM operator code, but only when the SIM state is READY;
      // otherwise the result stays "Unknown".
      if (IMSI == null) {
        if (TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState()) {
          String operator = telephonyManager.getSimOperator();
          Log.v("tag", "getProvider.operator:" + operator);
          if (operator != null) {
            // The operator code is compared exactly, whereas the IMSI branch matches by prefix;
            // e.g. IMSI "460031234567890" starts with "46003" and gets the third name.
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
              providerName = "中国移动";
            } else if (operator.equals("46001")) {
              providerName = "中国联通";
            } else if (operator.equals("46003")) {
              providerName = "中国电信";
            }
          }
        }
      } else {
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
          providerName = "中国移动";

        } else if (IMSI.startsWith("46001")) {
          providerName = "中国联通";

        } else if (IMSI.startsWith("46003")) {
          providerName = "中国电信";
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }

    return providerName;
  }

}
