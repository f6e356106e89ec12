/*
 * Debug and warning logger that tags each message with the calling class, method and source line.
 * Output is gated by debugEnabled and warnEnabled and goes to the registered LogListener when
 * there is one, otherwise to android.util.Log.
 */
package com.fentefen.mall;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
  public static LogListener listener;
  public static String tagPrefix = "";
  public static boolean debugEnabled = false;
  public static boolean stackEnabled = false;
  public static boolean fileEnabled = false;
  public static boolean consoleEnabled = false;
  public static boolean warnEnabled = false;
  public static boolean errorEnabled = false;

  private static String formatCaller(StackTraceElement caller) {
    String className = caller.getClassName();
    String shortName = className.substring(className.lastIndexOf(".") + 1);
    String tag = String.format("%s.%s(L:%d)", shortName, caller.getMethodName(), caller.getLineNumber());
    if (!TextUtils.isEmpty(tagPrefix)) {
      tag = tagPrefix + ":" + tag;
    }
    return tag;
  }

  public static void debug(String msg) {
    if (!debugEnabled) {
      return;
    }
    StackTraceElement caller = getCallerElement();
    String tag = formatCaller(caller);
    // Read once into a local, so a listener cleared by another thread between the null check and
    // the call cannot cause a NullPointerException.
    LogListener logCallback = Logger.listener;
    if (logCallback != null) {
      logCallback.onDebug(tag, msg);
    } else {
      Log.d(tag, msg);
    }
  }

  public static void warn(String msg) {
    if (!warnEnabled) {
      return;
    }
    StackTraceElement caller = getCallerElement();
    String tag = formatCaller(caller);
    LogListener logCallback = Logger.listener;
    if (logCallback != null) {
      logCallback.onWarn(tag, msg);
    } else {
      Log.w(tag, msg);
    }
  }

  public static StackTraceElement getCallerElement() {
    // Index 4 picks a fixed depth above this method, so it names the intended caller only when
    // reached straight from debug or warn; any extra wrapper frame shifts the result.
    return Thread.currentThread().getStackTrace()[4];
  }

  public interface LogListener {
    void onDebug(String tag, String msg);

    void onWarn(String tag, String msg);
  }
}
