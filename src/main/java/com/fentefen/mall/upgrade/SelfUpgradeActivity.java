/*
 * Shows an upgrade dialog for a newer app build, downloads the APK into the public Downloads
 * folder and starts the system installer for it. Entry is through start, which passes the upgrade
 * details as an intent extra; onCreate builds the target file path and the dialog. Tapping the
 * dialog's bottom bar either installs an already downloaded matching APK or begins a download on a
 * worker thread after the storage permission check. Download progress and outcome reach the UI as
 * Handler messages 0 to 3 (started, progress, succeeded, failed), and each state resets the bar's
 * text and click behaviour.
 */
package com.fentefen.mall.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.PermissionRequester2;
import com.fentefen.mall.PermissionResult;
import com.fentefen.mall.R;
import com.fentefen.mall.ThrowingConsumer;
import com.fentefen.mall.base.PermissionSettingsHelper;
import com.fentefen.mall.network.bean.ResponseUpgradeAPPBean;
import com.fentefen.mall.utils.FileDownloader;
import com.fentefen.mall.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class SelfUpgradeActivity extends FragmentActivity {

    /**
     * Launches the screen with the given upgrade details; the object must be a
     * ResponseUpgradeAPPBean.DataBean.UpgradeInfoBean, since onCreate casts the extra to that
     * type.
     */
    public static void start(Context context, Serializable upgradeInfoBean) {
        Intent intent = new Intent(context, SelfUpgradeActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires the new task flag on
            // Android.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("upgradeInfo", upgradeInfoBean);
        context.startActivity(intent);
    }

    /**
     * Set from the intent in onCreate and read for the description, enforce flag, version code and
     * download URL.
     */
    public ResponseUpgradeAPPBean.DataBean.UpgradeInfoBean upgradeInfo;
    private AlertDialog dialog;
    private ProgressBar progressBar;
    private TextView progressText;
    private RelativeLayout bottomLayout;
    private File apkFile;
    /**
     * Whole-number percentage computed in onProgress and shown by message 1; lastProgress holds
     * the last percentage that was posted so unchanged values are skipped.
     */
    private int progress;
    private int lastProgress;
    private long totalBytes;
    private long downloadedBytes;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        upgradeInfo = (ResponseUpgradeAPPBean.DataBean.UpgradeInfoBean) getIntent().getSerializableExtra("upgradeInfo");
        // Without upgrade details there is nothing to show, so the screen closes at once.
        if (upgradeInfo == null) {
            finish();
            return;
        }
        // The file name includes the target version code, so a version code of 12 gives the app
        // name followed by 12.apk; a leftover file from another version gets a different name.
        apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                getString(R.string.app_name) + upgradeInfo.getVerCode() + ".apk");
        // The notification builder and manager are prepared here; the failure and retry paths
        // cancel notification id 99999.
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(getString(R.string.now_download_apk, getString(R.string.app_name))).setContentText(getString(R.string.please_wait)).setSmallIcon(R.mipmap.ic_launcher);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        showUpdateDialog(this);
    }

    private void showUpdateDialog(Context context) {
        // The dialog is the screen's only UI; its dismiss listener finishes the activity, so
        // closing it in any way ends the upgrade flow.
        dialog = new AlertDialog.Builder(this).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getApplicationContext(), R.layout.common_dialog_upgrade, null);
        dialog.setView(view);
        dialog.show();
        TextView tvDescription = (TextView) view.findViewById(R.id.tv_description);
        tvDescription.setText(Html.fromHtml(upgradeInfo.getDescription()));
        progressBar = (ProgressBar) view.findViewById(R.id.pb_bottom_down);
        progressText = (TextView) view.findViewById(R.id.tv_bottom_down);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.fl_bottom_down);
        // The bottom bar is both the progress display and the action button; its listener is
        // replaced as the states change.
        bottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                installOrDownload();
            }
        });

        LinearLayout llNoUpdate = (LinearLayout) view.findViewById(R.id.ll_no_update);
        // Optional upgrades offer a skip button and let back and outside taps close the dialog;
        // forced upgrades hide the skip button and block both.
        if (!upgradeInfo.isEnforce()) {
            // 非强制升级
            llNoUpdate.setVisibility(View.VISIBLE);
            llNoUpdate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            // 强制升级
            llNoUpdate.setVisibility(View.GONE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    private void installOrDownload() {
        // A file already on disk is reused only when it matches this package, the expected version
        // code and the installed signature.
        if (isApkUpToDate(apkFile.getAbsolutePath())) {
            install();
        } else {
            // Removing the listener stops repeated taps from starting parallel downloads; message
            // 2 or 3 installs a new one.
            bottomLayout.setOnClickListener(null);
            startDownload();
        }
    }

    /**
     * 安装app
     */
    private void install() {
        // getInstallIntent re-checks the archive, and a failed check leaves the bar in its retry
        // state instead of launching the installer.
        if (getInstallIntent() != null) {
            startActivity(getInstallIntent());

        } else {
            notificationManager.cancel(99999);
            progressBar.setProgress(100);
            progressText.setTextColor(getResources().getColor(R.color.white));
            progressText.setText(getString(R.string.common_upgrade));
            bottomLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    installOrDownload();
                }
            });
        }
    }

    private Intent getInstallIntent() {
        PackageManager pkgMgr = getPackageManager();
        // Unlike isApkUpToDate, this accepts any archive version code above 3 rather than the
        // exact expected one, but still requires the same package name and signature.
        PackageInfo packageInfo = pkgMgr.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (packageInfo != null
                && TextUtils.equals(packageInfo.packageName, getPackageName())
                && packageInfo.versionCode > 3
                && hasSameSignature(packageInfo)) {
            //内部校验正常
            Intent installIntent = new Intent();
            // A file URI with the APK MIME type lets ACTION_VIEW open the system package
            // installer.
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            installIntent.setAction(Intent.ACTION_VIEW);
            return installIntent;
        } else {
            return null;
        }
    }

    private void startDownload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception thrown while requesting permission or starting the download is
                    // reported as failure state 3.
                    checkPermissionAndDownload();
                } catch (Exception e) {
                    sendStateMessage(3);
                }
            }
        }).start();
    }

    private void checkPermissionAndDownload() {
        PermissionRequester2 requester = new PermissionRequester2(this);
        requester.trigger("android.permission.WRITE_EXTERNAL_STORAGE")
                .compose(requester.ensureEach(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})).subscribe(new ThrowingConsumer<PermissionResult>() {

            @Override
            public void accept(PermissionResult result) throws Exception {
                // A denied result is always reported as failure state 3, which puts the bar back
                // into its retry state, in addition to the toast or settings screen below.
                if (!result.granted) {
                    sendStateMessage(3);
                }
                if (result.granted) {
                    // permission allowed
                    downloadApk();
                } else if (result.shouldShowRationale) {
                    // permission denied
                    ToastUtils.show(getString(R.string.goods_check_write_permission));
                } else {
                    // permission denied & never ask again
                    PermissionSettingsHelper.openAppSettings(SelfUpgradeActivity.this);
                }
            }
        });
    }

    public void downloadApk() throws IOException {
        // State 0 resets the bar to 0% before the first progress callback.
        sendStateMessage(0);
        FileDownloader.download(upgradeInfo.getUrl(), apkFile, new FileDownloader.DownloadListener2() {
            @Override
            public void onProgress(long totalBytes, long downloadedBytes) {
                SelfUpgradeActivity.this.totalBytes = totalBytes;
                SelfUpgradeActivity.this.downloadedBytes = downloadedBytes;
                // Integer percentage; 512 of 2048 bytes gives 51200 / 2048 = 25.
                progress = (int) (SelfUpgradeActivity.this.downloadedBytes * 100 / SelfUpgradeActivity.this.totalBytes);
                // Only a rise in whole percent posts a message, so a download posts at most about
                // a hundred progress updates no matter how many callbacks arrive.
                if (progress > lastProgress) {
                    lastProgress = progress;
                    sendStateMessage(1);
                }

            }

            @Override
            public void onSuccess() {
                sendStateMessage(2);
            }

            @Override
            public void onError() {
                sendStateMessage(3);
            }
        });

    }

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the activity,
     * which lets worker-thread callbacks update views through sendStateMessage.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressBar.setProgress(0);
                    progressText.setTextColor(getResources().getColor(R.color.second_text_color));
                    progressText.setText("0%");
                    bottomLayout.setOnClickListener(null);
                    // Clearing lastProgress here lets a retried download report progress again
                    // from zero.
                    lastProgress = 0;
                    break;
                case 1:
                    progressBar.setProgress(progress);
                    progressText.setTextColor(getResources().getColor(R.color.second_text_color));
                    progressText.setText(progress + "%");
                    bottomLayout.setOnClickListener(null);
                    break;
                case 2:
                    progressBar.setProgress(100);
                    progressText.setTextColor(getResources().getColor(R.color.white));
                    progressText.setText(getString(R.string.common_install));
                    bottomLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            install();
                        }
                    });
                    // Success both arms the bar as an install button and starts installation
                    // immediately.
                    install();
                    break;
                case 3:
                    // 下载失败
                    notificationManager.cancel(99999);
                    progressBar.setProgress(100);
                    progressText.setTextColor(getResources().getColor(R.color.white));
                    progressText.setText(getString(R.string.common_upgrade));
                    // Failure turns the bar into a retry button that repeats the
                    // install-or-download check.
                    bottomLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            installOrDownload();
                        }
                    });
                    break;
            }
        }
    };

    private void sendStateMessage(int state) {
        Message msg = new Message();
        // Message codes: 0 started, 1 progress, 2 succeeded, 3 failed.
        msg.what = state;
        handler.sendMessage(msg);
    }

    /**
     * Returns true only for an archive with this package name, exactly the target version code and
     * a matching signature; an unreadable file or any exception gives false.
     */
    private boolean isApkUpToDate(String apkPath) {
        PackageManager pm = getPackageManager();
        boolean flag;
        try {
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (info != null
                    && TextUtils.equals(info.packageName, getPackageName())
                    && info.versionCode == upgradeInfo.getVerCode()
                    && hasSameSignature(info)) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    private boolean hasSameSignature(PackageInfo archiveInfo) {
        try {
            PackageInfo installed = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element and in order, and an
            // archive with no signatures never matches.
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archiveInfo.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as a signature mismatch.
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops queued state messages so none touch the views after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
