/*
 * Static share helpers. WeChat shares build a WXMediaMessage and send it through the client held
 * in SdkManager. QQ and Qzone shares pass a Bundle to the Tencent client. Multi-picture WeChat
 * shares start WeChat's own share screens with an intent. loadImageAsync fetches a bitmap with
 * Glide for these calls, and saveImageToGallery writes one to storage. The boolean WeChat methods
 * report whether the request was handed to the SDK, not whether the share succeeded.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fentefen.mall.utils.AppUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Shares web pages, pictures and mini-program cards to WeChat and QQ, and saves pictures to the gallery. */
public class ShareHelper {
    /** Told how the share started from ShareEventActivity ended; shareType 1 is a web page, 2 a picture. */
    public static ShareCallback shareCallback;

    public interface ShareCallback {
        void onShareResult(int shareType);

        void onShareError(int shareType, String error);
    }

    /**
     * Call order for loadImageAsync: onLoadStart first, then onLoadSuccess if a bitmap arrived,
     * and onLoadFinish after either outcome.
     */
    public interface ImageLoadCallback {
        void onLoadStart();

        void onLoadSuccess(Bitmap bitmap);

        void onLoadFinish();
    }

    /**
     * Glide is given the application context, so the load is not tied to a screen's lifecycle and
     * keeps running if the caller's screen closes.
     */
    public static void loadImageAsync(String url, final ImageLoadCallback callback) {
        callback.onLoadStart();
        Glide.with(App.getInstance()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callback.onLoadSuccess(bitmap);
                callback.onLoadFinish();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failure calls only onLoadFinish; callers see the failure as a finish with no
                // onLoadSuccess before it.
                callback.onLoadFinish();
            }
        });
    }

    /**
     * The session scene sends to a chat, while the timeline variant below sends to Moments.
     */
    public static boolean shareWebpageToWeChat(Activity activity, String title, Bitmap thumb, String desc, String url) {
        return sendWebpage(title, thumb, desc, url, SendMessageToWX.Req.WXSceneSession);
    }

    public static boolean shareWebpageToWeChatTimeline(Activity activity, String title, Bitmap thumb, String desc, String url) {
        return sendWebpage(title, thumb, desc, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static boolean shareImageToWeChatSession(Bitmap bitmap) {
        return sendImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public static boolean shareImageToWeChatTimeline(Bitmap bitmap) {
        return sendImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /** A mini-program card in a WeChat chat; webPageUrl serves WeChat versions without mini programs. */
    public static boolean shareMiniProgram(String webPageUrl, String userName, String path, int programType,
                                           String title, String desc, Bitmap thumb) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = webPageUrl;
        program.userName = userName;
        program.path = path;
        program.miniprogramType = programType;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = desc;
        // A null thumb leaves the card without a thumbnail.
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        return send(message, SendMessageToWX.Req.WXSceneSession);
    }

    private static boolean sendWebpage(String title, Bitmap thumb, String desc, String url, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = desc;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        return send(message, scene);
    }

    private static boolean sendImage(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 150px wide and keeps the aspect ratio: a 1080×1920 picture gives 150 ×
        // 1920 / 1080 = 266px high. Math.max keeps the divisor from being zero.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true));
        return send(message, scene);
    }

    private static boolean send(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        // Returns false when init has not created the client; otherwise returns the SDK's own
        // answer on whether it accepted the request.
        return SdkManager.wxApi != null && SdkManager.wxApi.sendReq(req);
    }

    /**
     * The four keys carry the link's title, target URL, image URL and summary; the listener
     * receives the outcome from the QQ SDK.
     */
    public static void shareWebpageToQQ(Activity activity, String title, String url, String imageUrl, String summary, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        params.putString("summary", summary);
        SdkManager.tencentApi.shareToQQ(activity, params, listener);
    }

    public static void shareImageToQQ(Activity activity, String localPath, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", localPath);
        SdkManager.tencentApi.shareToQQ(activity, params, listener);
    }

    public static void shareToQZone(Activity activity, String title, String summary, String url, ArrayList<String> imageUrls, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putStringArrayList("imageUrl", imageUrls);
        SdkManager.tencentApi.shareToQzone(activity, params, listener);
    }

    /**
     * Qzone takes its pictures as a list, so the single path is wrapped in a one-item list.
     */
    public static void shareImageToQQZone(Activity activity, String localPath, IUiListener listener) {
        ArrayList<String> images = new ArrayList<>();
        images.add(localPath);
        Bundle params = new Bundle();
        params.putStringArrayList("imageUrl", images);
        SdkManager.tencentApi.shareToQzone(activity, params, listener);
    }

    public static boolean isQQInstalled(Context context) {
        // QQ is detected by its package name.
        return AppUtils.isAppInstalled("com.tencent.mobileqq");
    }

    /** Hands downloaded pictures (or a video) to WeChat's chat picker. */
    public static void shareImagesToWeChat(Context context, List<Uri> uris, boolean isVideo) {
        startWeChat(context, "com.tencent.mm.ui.tools.ShareImgUI", uris, isVideo ? "video/*" : "image/*", null);
    }

    /** Hands downloaded pictures with their text to WeChat Moments. */
    public static void shareImagesToWeChatMoments(Context context, String text, List<Uri> uris) {
        startWeChat(context, "com.tencent.mm.ui.tools.ShareToTimeLineUI", uris, "image/*", text);
    }

    private static void startWeChat(Context context, String screen, List<Uri> uris, String type, String text) {
        // More than one uri uses ACTION_SEND_MULTIPLE with a list, one uri uses ACTION_SEND with a
        // single stream, and an empty list sends no stream at all.
        Intent intent = new Intent(uris.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        // The explicit component opens the WeChat screen directly, with no chooser. If that screen
        // cannot be found, startActivity throws ActivityNotFoundException, which is logged, and
        // nothing is shared.
        intent.setComponent(new ComponentName("com.tencent.mm", screen));
        intent.setType(type);
        if (uris.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
        } else if (!uris.isEmpty()) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }
        if (text != null) {
            // The text is added only when given, which here means the Moments share.
            intent.putExtra("Kdescription", text);
        }
        // NEW_TASK lets a context that is not an activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ExceptionLogger.log(e);
        }
    }

    /** Writes the picture to the public Pictures folder and adds it to the gallery. */
    public static void saveImageToGallery(Bitmap bitmap) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the folder cannot be made, the FileOutputStream below throws, and the caller receives
        // it as an IOException.
        dir.mkdirs();
        // A millisecond timestamp keeps the names of saves made in different milliseconds
        // distinct.
        File file = new File(dir, "mall_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Saves as JPEG at quality 100; the finally block closes the stream even when compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        // The picture is registered with the gallery only after the stream is closed, so the full
        // file is already written.
        AppUtils.insertMediaToGallery(App.getInstance(), false, file.getAbsolutePath(), 0);
    }
}
