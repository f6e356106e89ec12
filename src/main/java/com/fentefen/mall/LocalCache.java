/*
 * Persists app state as serialized files in the app's private files directory. saveObject
 * serializes an object with ObjectSerializer and writes it to the named file; loadObject reads the
 * whole file back and deserializes it. Each public save/load pair uses one fixed file name, so a
 * load returns what the last save wrote. Failures are logged, not thrown, and loaders return null
 * when the file is missing or unreadable.
 */
package com.fentefen.mall;

import com.fentefen.mall.account.bean.UserAccountBean;
import com.fentefen.mall.network.bean.ResponseApisBean;
import com.fentefen.mall.network.bean.ResponseCommonGetConfigBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class LocalCache
{
    private static void saveObject(Serializable obj, String name)
    {
        try
        {
            byte[] bytes = ObjectSerializer.serialize(obj);
            // Opening the stream truncates any existing file, so the write replaces the previous
            // contents entirely.
            try (FileOutputStream outputStream = new FileOutputStream(new File(App.getInstance().getFilesDir(), name)))
            {
                outputStream.write(bytes);
                outputStream.flush();
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.log(e);
        }
    }

    private static <T extends Serializable> T loadObject(Class<T> cls, String name)
    {
        try
        {
            try (FileInputStream inputStream = new FileInputStream(new File(App.getInstance().getFilesDir(), name)))
            {
                // Reads in 1024-byte chunks into a growing buffer until read returns -1, so a file
                // of any length is collected whole before deserializing.
                byte[] buffer = new byte[1024];
                int len;
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(buffer)) != -1)
                {
                    outStream.write(buffer, 0, len);
                }
                outStream.flush();
                return ObjectSerializer.deserialize(cls, outStream.toByteArray());
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.log(e);
        }
        // Reached only after an exception, such as the FileNotFoundException raised for a missing
        // file.
        return null;

    }


    /**
     * 保存账户信息
     *
     * @param account 账户信息
     */
    public static void saveAccount(UserAccountBean account)
    {
        saveObject(account, "user_account");
    }

    public static void deleteAccount()
    {
        try
        {
            // File.delete returns false rather than throwing when the file is absent, so deleting
            // a missing account is not an error.
            new File(App.getInstance().getFilesDir(), "user_account").delete();
        }
        catch (Exception e)
        {
            ExceptionLogger.log(e);
        }
    }

    public static UserAccountBean loadAccount()
    {
        return loadObject(UserAccountBean.class, "user_account");
    }

    /**
     * 保存网络请求缓存
     */
    public static void saveApiCache(ResponseApisBean responseApisBean)
    {
        saveObject(responseApisBean, "api_cache");
    }

    /**
     * 加载网络请求缓存
     */
    public static ResponseApisBean loadApiCache()
    {
        return loadObject(ResponseApisBean.class, "api_cache");
    }

    public static void saveSearchWords(ArrayList<String> searchWords)
    {
        saveObject(searchWords, "search_words");
    }

    public static ArrayList<String> loadSearchWords()
    {
        // Passes the raw ArrayList class, so element types are not checked when loading.
        return loadObject(ArrayList.class, "search_words");
    }

    public static void saveConfig(ResponseCommonGetConfigBean responseCommonGetConfigBean)
    {
        saveObject(responseCommonGetConfigBean, "config_name");
    }

    public static ResponseCommonGetConfigBean loadConfig()
    {
        return loadObject(ResponseCommonGetConfigBean.class, "config_name");
    }


}
