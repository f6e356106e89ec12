/*
 * Converts Serializable objects to and from byte arrays with Java object streams, logging any
 * failure and returning null instead of throwing.
 */
package com.fentefen.mall;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Object 序列化工具类
 */
public class ObjectSerializer {

  public static <T extends Serializable> T deserialize(Class<T> clazz, byte[] data) {
    T object = null;
    try {
      ByteArrayInputStream bais = new ByteArrayInputStream(data);
      ObjectInputStream ois = new ObjectInputStream(bais);
      // The cast is unchecked and clazz is not consulted, so a stream holding another type is
      // returned and fails only where the caller uses it as T.
      object = (T) ois.readObject();
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return object;
  }

  public static byte[] serialize(Serializable obj) {
    byte[] temp = null;
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream objectOutput = new ObjectOutputStream(bos);
      objectOutput.writeObject(obj);
      // Flushing pushes buffered block data into bos before toByteArray copies it.
      objectOutput.flush();
      temp = bos.toByteArray();
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
    return temp;
  }

}
