/*
 * Downloads a URL synchronously with OkHttp and writes the response body to a file inside a target
 * directory, creating the directory first if needed. It returns the written file, or null after
 * logging any failure, including a non-success HTTP status.
 */
package com.fentefen.mall.upgrade.simpledownloader;

import com.fentefen.mall.ExceptionLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class SimpleFileDownloader {

    public static File download(String fileUrl, String targetDir, String fileName) {
        try {

            File targetDirPath = new File(targetDir);
            if (!targetDirPath.exists()) {
                targetDirPath.mkdirs();
            }
            Request request = new Request.Builder().url(fileUrl).build();
            OkHttpClient client = new OkHttpClient();
            // execute blocks the calling thread, so this method holds its caller for the whole
            // download.
            Response response = client.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    // Turned into the null result by the outer catch, after logging.
                    throw new IOException("Unexpected HTTP status " + response.code() + " for " + fileUrl);
                }
                InputStream is = response.body().byteStream();
                File targetFile = new File(targetDir, fileName);
                FileOutputStream fos = new FileOutputStream(targetFile);
                try {
                    // Copies in 1024-byte chunks; a 2500-byte body takes three reads of 1024, 1024
                    // and 452 bytes.
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                } finally {
                    fos.close();
                }
                is.close();
                return targetFile;
            } finally {
                // Runs even when the status check throws, so the response body is released on
                // every path after execute returns.
                response.body().close();
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        return null;
    }

}
