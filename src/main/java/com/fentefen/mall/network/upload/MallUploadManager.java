/*
 * Uploads local files through the Qiniu SDK. uploadFiles first requests an upload token, then for
 * each path builds an object key and passes the file to one lazily created, shared UploadManager,
 * emitting an UploadFileData as each upload ends. The SDK manager is configured once from the base
 * URL in effect at its first use, so a later change to that URL does not reach a manager already
 * built. Each object key combines the server's prefix, the current date and time, two random
 * fragments, the image's decoded width and height, and the file extension.
 */
package com.fentefen.mall.network.upload;

import android.graphics.BitmapFactory;

import com.fentefen.mall.ApiRequests;
import com.fentefen.mall.ApiUrlResolver;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.IoSchedulers;
import com.fentefen.mall.MainThreadSchedulers;
import com.fentefen.mall.ThrowingConsumer;
import com.fentefen.mall.ThrowingFunction;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseGetQiNiuTokenBean;
import com.fentefen.mall.utils.AppUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;

import org.json.JSONObject;

public class MallUploadManager {
    /**
     * Shared by every call; it is built on first use and never rebuilt or replaced.
     */
    private static UploadManager uploadManager = null;

    /**
     * Synchronized so that concurrent first calls build exactly one manager.
     */
    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            // Uploads go to the mall server's own host: no zone look-up and no upload-log report on the internet.
            HttpUrl base = HttpUrl.get(ApiUrlResolver.getBaseUrl());
            // A static SDK setting, so it affects every Qiniu upload in the process, not only this
            // manager.
            com.qiniu.android.collect.Config.isRecord = false;
            // HttpUrl.port() returns the explicit port or the scheme default (443 for https, 80
            // for http), so the zone entry always takes host:port form, for example host:443.
            Configuration config = new Configuration.Builder().useHttps(base.isHttps())
                    .zone(new FixedZone(new String[]{base.host() + ":" + base.port()})).build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    /**
     * Results arrive in completion order, not list order, because each put finishes on its own.
     * The completion handler emits for every upload whatever its outcome, so a failed upload still
     * arrives through onNext and the caller must check its ResponseInfo. An error from the token
     * request reaches subscribers as onError.
     */
    public static Observable<UploadFileData> uploadFiles(final List<String> filePaths) {

        // A fresh token is fetched on every call, and all files in that call share it together
        // with its prefix and host URL.
        return ApiRequests.getQiniuToken(new RequestParams())
                .flatMap(new ThrowingFunction<ResponseGetQiNiuTokenBean, ObservableSource<UploadFileData>>() {
                    @Override
                    public ObservableSource<UploadFileData> apply(final ResponseGetQiNiuTokenBean responseGetQiNiuTokenBean) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<UploadFileData>() {
                            @Override
                            public void subscribe(final ObservableEmitter<UploadFileData> emitter) throws Exception {
                                // Counts uploads not yet finished. With an empty list it starts at
                                // 0, so the completion action below ends the stream at once
                                // without uploading anything.
                                final AtomicInteger remaining = new AtomicInteger(filePaths.size());
                                // upload every file and emit one result per finished upload, then complete
                                Observable.fromIterable(filePaths).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new ThrowingConsumer<String>() {
                                    @Override
                                    public void accept(final String filePath) throws Exception {
                                        // put runs asynchronously and calls the handler once per
                                        // file when that upload ends, so this consumer returns
                                        // long before the upload finishes.
                                        getUploadManager()
                                                .put(filePath, buildObjectKey(responseGetQiNiuTokenBean.getData().getPrefix(), filePath),
                                                responseGetQiNiuTokenBean.getData().getToken(), new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                                // The public URL is the token response's host URL, a
                                                // slash, then the key reported by the SDK: hostUrl H
                                                // and key K give H/K.
                                                UploadFileData data = new UploadFileData(responseGetQiNiuTokenBean.getData().getHostUrl() + "/" + key,
                                                        info, filePath);
                                                emitter.onNext(data);
                                                // decrementAndGet is atomic, so exactly one handler
                                                // sees the count reach 0 and completes the emitter.
                                                if (remaining.decrementAndGet() == 0) {
                                                    emitter.onComplete();
                                                }
                                            }
                                        }, null);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        emitter.onError(throwable);
                                    }
                                }, new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // The count is 0 here only if the list was empty or every
                                        // upload has already finished; otherwise the last upload
                                        // handler completes the stream instead.
                                        if (remaining.get() == 0) {
                                            emitter.onComplete();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
    }



    /**
     * Decodes only the image bounds, so width and height are read without loading pixels; if
     * decoding throws, the error is logged and the key is still built. Example: prefix P and a
     * 1080 by 1920 PNG give P, then yyyyMMdd, slash, HHmmss, slash, a six-character id, slash,
     * another id, then _1080_1920.png.
     */
    private static String buildObjectKey(String prefix, String filePath) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        try {
            option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, option);
        } catch (Exception pE) {
            ExceptionLogger.log(pE);
        }
        return prefix +
                AppUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyyMMdd") +
                "/" + AppUtils.formatDateWithPattern(System.currentTimeMillis(), "HHmmss") +
                "/" + randomId() + "/"
                + randomId() + "_" + option.outWidth + "_" + option.outHeight +
                getFileExtension(filePath);
    }

    /**
     * Takes the first six characters of a random UUID string, which are always hex digits, so
     * collisions within one second and folder are possible but unlikely.
     */
    private static String randomId() {
        return UUID.randomUUID().toString().substring(0, 6);
    }

    /**
     * Returns the extension with its dot, so photo.png gives .png. A name without a dot makes
     * lastIndexOf return -1, substring then throws, and .jpg is returned instead; a null path also
     * ends in .jpg.
     */
    private static String getFileExtension(String pFilePath) {
        String ret;
        try {
            ret = (new File(pFilePath)).getName();
            ret = ret.substring(ret.lastIndexOf("."));
        } catch (Exception pE) {
            ExceptionLogger.log(pE);
            ret = ".jpg";
        }
        return ret;
    }

    /**
     * Pairs the local path with the public URL and the SDK response. fileUrl is built even when
     * the upload failed, so check responseInfo before relying on it.
     */
    public static class UploadFileData implements Serializable {
        private String fileUrl;
        private ResponseInfo responseInfo;
        private String filePath;

        public UploadFileData(String pFileUrl, ResponseInfo pResponse,String pFilePath) {
            fileUrl = pFileUrl;
            responseInfo = pResponse;
            filePath=pFilePath;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String pFileUrl) {
            fileUrl = pFileUrl;
        }

        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        public void setResponseInfo(ResponseInfo pResponseInfo) {
            responseInfo = pResponseInfo;
        }
        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String pFilePath) {
            filePath = pFilePath;
        }
    }
}
