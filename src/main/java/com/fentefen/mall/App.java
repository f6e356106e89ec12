/*
 * Starts the app process: onCreate stores the application as a static singleton and then runs
 * initModules. initModules is a fixed sequence that reads the channel from manifest meta-data,
 * sets debug mode, starts the user and sync services, records installed-app and screen-size
 * snapshots in static fields, applies platform tweaks and the shared RefreshStyle, and registers
 * an account listener. Other classes read this state through the static fields and getInstance(),
 * so those values only mean something after onCreate. An activity lifecycle callback attaches a
 * fragment callback to each FragmentActivity, and that callback logs every fragment as it
 * attaches.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;

import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.GlideImageLoader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Application类
 */
public class App extends Application {
    /**
     * Logs the simple class name of each fragment as it attaches, through AppLog.logError; it only
     * fires for fragment managers that fragmentCallbackRegistrar has registered it with.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentCallback = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentAttached(fm, f, context);
            AppLog.logError("<current_fragment %s>",f.getClass().getSimpleName());
        }
    };

    /** Hands fragmentCallback to each screen's fragment manager, its child fragments included. */
    private final ActivityLifecycleCallbacks fragmentCallbackRegistrar = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only FragmentActivity subclasses own a support fragment manager, so plain activities
            // are passed over and their fragments are never logged.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallback, true);
            }
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

    /**
     * Pixel size written by initScreenSize during onCreate; it reflects the orientation the device
     * had at that moment and is not recomputed anywhere in this class.
     */
    public static int screenWidth;
    public static int screenHeight;

    private static App instance;

    public static String appKey = "YOUR_APP_KEY";
    /**
     * Fallback channel; loadChannel replaces it with the manifest meta-data value named channel
     * when that key exists.
     */
    public static String channel = "M1";


    /**
     * Snapshots taken once by checkInstalledApps at startup; an app installed or removed later is
     * not seen until the process restarts.
     */
    public static boolean isQqInstalled, isWechatInstalled,isAlipayInstalled;


    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initModules, because steps such as CommonService.startSync reach the
        // application through getInstance().
        instance = this;
        initModules();
    }

    private void initModules() {
        loadChannel();
        DebugConfig.setDebugMode(isTestMode());
        StatisticsManager.trackPage(PageNames.APP);
        UserManager.init(instance);
        CommonService.startSync();
        checkInstalledApps();
        disableLogging();
        initScreenSize();
        initPlatformSdk();
        initEmptyPageConfig();
        SdkManager.init(instance, "YOUR_QQ_APP_ID", "YOUR_WECHAT_APP_ID");
        UserManager.getInstance().addListener(userStateListener);
        registerActivityLifecycleCallbacks(fragmentCallbackRegistrar);
        com.previewlibrary.ZoomMediaLoader.getInstance().init(new GlideImageLoader());
    }

    private void initPlatformSdk() {
        disableSecClipboard();
        enableStrictMode();
    }

    private void initScreenSize() {
        DisplayMetrics displayMetric = getResources().getDisplayMetrics();
        screenWidth = displayMetric.widthPixels;
        screenHeight = displayMetric.heightPixels;
    }

    private void disableSecClipboard() {
        try {
            // Loads a vendor clipboard class by name and calls its static getInstance(Context)
            // with the application context. On devices that lack the class or method, the
            // exception is logged and startup carries on.
            Class<?> clazz = Class.forName("android.sec.clipboard.ClipboardUIManager");
            Method method = clazz.getDeclaredMethod("getInstance", Context.class);
            method.setAccessible(true);
            method.invoke(null, this);
        } catch (ClassNotFoundException e) {
            ExceptionLogger.logException(e);
        } catch (NoSuchMethodException e) {
            ExceptionLogger.logException(e);
        } catch (IllegalAccessException e) {
            ExceptionLogger.logException(e);
        } catch (InvocationTargetException e) {
            ExceptionLogger.logException(e);
        }
    }

    private void initEmptyPageConfig() {
        // Resolves every colour, size and drawable from resources at startup and installs the
        // built RefreshStyle as the shared instance through setInstance.
        RefreshStyle.setInstance(new RefreshStyle.Builder()
                .setBgColor(getResources().getColor(R.color.app_emptyBackgroundColor))
                .setSubTitleColor(getResources().getColor(R.color.app_emptyContentTextColor))
                .setTitleColor(getResources().getColor(R.color.app_emptyTitleTextColor))
                .setBgColor(getResources().getColor(R.color.app_errorBackgroundColor))
                .setIconColor(getResources().getColor(R.color.app_errorButtonBackgroundColor))
                .setImageWidth(getResources().getDimensionPixelOffset(R.dimen.error_or_empty_page_width))
                .setImageHeight(getResources().getDimensionPixelOffset(R.dimen.error_or_empty_page_height))
                .setTextColor(getResources().getColor(R.color.app_errorButtonTextColor))
                .setSubTitleColor(getResources().getColor(R.color.app_errorContentTextColor))
                .setTitleColor(getResources().getColor(R.color.app_errorTitleTextColor))
                .setBgColor(getResources().getColor(R.color.app_loadingBackgroundColor))
                .setArrowColor(getResources().getColor(R.color.app_loadingProgressBarColor))
                .setPlaceholderDrawable(getResources().getDrawable(R.drawable.common_retry_btn_bg))
                .setImageWidth(getResources().getDimensionPixelOffset(R.dimen.error_or_empty_page_width))
                .setImageHeight(getResources().getDimensionPixelOffset(R.dimen.error_or_empty_page_height))
                .build());
    }


    private void loadChannel() {
        try {
            // GET_META_DATA is needed for metaData to be filled. If the manifest has no meta-data
            // block, metaData is null, the next line throws, the catch logs it and channel keeps
            // its old value, e.g. M1.
            ApplicationInfo appInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            // The current channel is passed as the default, so a missing key leaves channel
            // unchanged.
            String channelName = appInfo.metaData.getString("channel", channel);
            channel = channelName;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    private void enableStrictMode() {
        // Runs only on API 19 and above.
        if (Build.VERSION.SDK_INT > 18) {
            // 替换为空的 VmPolicy
            StrictMode.VmPolicy.Builder vmBuilder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(vmBuilder.build());
            vmBuilder.detectFileUriExposure();
        }
    }

    private void disableLogging() {
        DebugConfig.setDebugMode(false);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance(){
        return instance;
    }

    /**
     * Test mode is on when an entry named malltest exists at the external storage root; the
     * filesystem is checked on every call, with no caching.
     */
    public static boolean isTestMode() {
        return new File(Environment.getExternalStorageDirectory(),"malltest").exists();
    }

    private void checkInstalledApps() {
        isAlipayInstalled =
            AppUtils.isAppInstalled("com.eg.android.AlipayGphone");
        isQqInstalled = AppUtils.isAppInstalled("com.tencent.mobileqq");
        isWechatInstalled = AppUtils.isAppInstalled("com.tencent.mm");
    }//检测应用是否安已经安装

    /**
     * Created with the App object, so it is non-null when initModules registers it. On any account
     * change it reopens HomeActivity on tab 0 with source APP, from the application context.
     */
    private AccountListenerAdapter userStateListener = new AccountListenerAdapter(){
        @Override
        public void onAccountChanged() {
            HomeActivity.startHomeFromContext(instance,"APP",0);
        }
    };

}
