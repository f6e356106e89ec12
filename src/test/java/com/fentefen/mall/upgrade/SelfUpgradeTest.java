/*
 * Has the server offer version 4 of the app, then starts the app, which opens SelfUpgradeActivity
 * with a dialog that shows the offer's text. One test taps download and follows the file to the
 * install intent; the other taps the skip row of the optional offer. stopOffering withdraws the
 * offer after each test, so later app starts against the shared server see none.
 */
package com.fentefen.mall.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.fentefen.mall.R;
import com.fentefen.mall.server.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The self-upgrade the server offers, from the start to the install step. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpgradeTest {
    @After
    public void stopOffering() {
        // Version 0 with no text withdraws the offer.
        AppDriver.server().offerUpgrade(0, null, false);
    }

    @Test
    public void offeredUpgradeDownloadsItsFileAndReachesTheInstall() throws Exception {
        // The last argument false makes this an optional upgrade, which is what shows the skip
        // row.
        AppDriver.server().offerUpgrade(4, "Faster checkout", false);
        AppDriver.startHome();
        SelfUpgradeActivity upgrade = AppDriver.follow(SelfUpgradeActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("Faster checkout"));
        dialog.findViewById(R.id.fl_bottom_down).performClick();

        // The host's package manager reads the download as this app's version 4, signed as the installed one.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                upgrade.getString(R.string.app_name) + "4.apk");
        // The host's package manager cannot read a real archive, so the download path is
        // registered with package info of this app's name, version 4 and a signature. The
        // installed package gets that same signature, so the app's version and signature checks on
        // the file pass.
        PackageManager pm = upgrade.getPackageManager();
        PackageInfo archive = new PackageInfo();
        archive.packageName = upgrade.getPackageName();
        archive.versionCode = 4;
        archive.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(pm).getInternalMutablePackageInfo(upgrade.getPackageName()).signatures = archive.signatures;
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        Intent[] install = new Intent[1];
        // The one-slot array carries the intent caught inside the lambda out to the asserts.
        AppDriver.waitUntil("the install", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals(Uri.fromFile(apk), install[0].getData());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The file holds exactly the bytes the server sent for version 4.
        assertEquals("mall upgrade package version 4", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The bar reads 100 once the download is done.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_bottom_down)).getProgress());
    }

    @Test
    public void optionalUpgradeShowsASkipRowThatClosesIt() {
        AppDriver.server().offerUpgrade(4, "Faster checkout", false);
        AppDriver.startHome();
        SelfUpgradeActivity upgrade = AppDriver.follow(SelfUpgradeActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View skip = dialog.findViewById(R.id.ll_no_update);
        // The skip row shows only its one label.
        assertEquals(Arrays.asList("Not now"), AppDriver.texts(skip));
        skip.performClick();
        assertFalse(dialog.isShowing());
        // Skipping closes both the dialog and the upgrade Activity.
        assertTrue(upgrade.isFinishing());
    }
}
