/*
 * Downloads a URL into a local file, reporting progress and the outcome through DownloadListener2.
 * download builds a new client with ten-second timeouts, enqueues the request and returns at once.
 * The response callback then streams the body to the target file in 1 KB chunks.
 */
package com.fentefen.mall.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; " +
            "charset=utf-8");

    public static void download(String appUrl, final File target, final DownloadListener2
            listener) {

        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .hostnameVerifier(new SystemHostnameVerifier())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(appUrl)
                .build();
        Call call = httpClient.newCall(request);
        // OkHttp runs these callbacks on a worker thread, so every listener method is called off
        // the main thread, and UI work in a listener must be posted back to it.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status counts as failure; the body is closed to release the connection
                // before onError.
                if (!response.isSuccessful()) {
                    response.body().close();
                    listener.onError();
                    return;
                }
                InputStream is = null;
                byte[] buffer = new byte[1024];
                int len;
                FileOutputStream fos = null;
                // contentLength is -1 when the server sends no length, so total can be negative
                // while sum keeps growing.
                final long total = response.body().contentLength();
                long sum = 0;

                try {
                    is = response.body().byteStream();
                    fos = new FileOutputStream(target);
                    while ((len = is.read(buffer)) != -1) {
                        sum += len;
                        fos.write(buffer, 0, len);
                        // Progress is reported after each write. With total 4096 and full reads,
                        // the listener sees 1024, 2048, 3072 and 4096.
                        listener.onProgress(total, sum);
                    }
                    fos.flush();

                    listener.onSuccess();
                } catch (IOException e) {
                    listener.onError();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {

                    }
                }

            }
        });
    }

    /**
     * Defers to the platform's default HttpsURLConnection verifier, so host names are checked by
     * its standard rules.
     */
    static class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    /**
     * Receives download events: onProgress may fire any number of times, and then onSuccess or
     * onError ends the download.
     */
    public interface DownloadListener2 {
        void onSuccess();

        void onProgress(long total, long progress);

        void onError();
    }

}
