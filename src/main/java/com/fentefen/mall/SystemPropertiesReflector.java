/*
 * Looks up the hidden android.os.SystemProperties methods once by reflection in a static
 * initializer and exposes a long reader that falls back to the caller's default.
 */
package com.fentefen.mall;

import java.lang.reflect.Method;

public class SystemPropertiesReflector {

  private static Class<?> clazz;

  private static Method getMethod;
  private static Method getWithDefaultMethod;
  private static Method getIntMethod;
  private static Method getLongMethod;
  private static Method getBooleanMethod;
  private static Method setMethod;

  static {
    try {
      // A failed lookup is only logged; methods resolved before the failing one stay set and the
      // rest stay null.
      initMethods();
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }

  }

  private static void initMethods() throws
      Exception { // ClassNotFoundException, NoSuchMethodException, SecurityException
    clazz = Class.forName("android.os.SystemProperties");

    getMethod = clazz.getDeclaredMethod("get", String.class);
    getMethod.setAccessible(true);

    getWithDefaultMethod = clazz.getDeclaredMethod("get", String.class, String.class);
    getWithDefaultMethod.setAccessible(true);

    getIntMethod = clazz.getDeclaredMethod("getInt", String.class, int.class);
    getIntMethod.setAccessible(true);

    getLongMethod = clazz.getDeclaredMethod("getLong", String.class, long.class);
    getLongMethod.setAccessible(true);

    getBooleanMethod = clazz.getDeclaredMethod("getBoolean", String.class, boolean.class);
    getBooleanMethod.setAccessible(true);

    setMethod = clazz.getDeclaredMethod("set", String.class, String.class);
    setMethod.setAccessible(true);

  }

  public static long getLong(String key, long defVaulue) {
    long value = defVaulue;
    try {
      // Any failure, including a null getLongMethod, is swallowed and defVaulue is returned; e.g.
      // getLong("k", 5) gives 5 when reflection failed. The default is boxed to Long for invoke
      // and the result is unboxed.
      value = (Long) getLongMethod.invoke(null, key, defVaulue);
    } catch (Exception e) {
    }
    return value;
  }
}
