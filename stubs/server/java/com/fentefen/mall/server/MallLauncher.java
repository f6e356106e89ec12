package com.fentefen.mall.server;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * The start command (`mvn -B -q test -Pstart`): runs the app in its Robolectric host with the mall
 * server stand-in, as Android starts it (App and the services it starts, then the launcher
 * SplashActivity, which after 1.5 s asks for permissions and opens HomeActivity), and prints what
 * each screen shows. Where Robolectric's native graphics exist for this platform it also draws each
 * screen to target/screens/<name>.png.
 */
@RunWith(MallLauncher.Host.class)
public class MallLauncher {
    /** Robolectric, with native graphics where its native runtime is on the class path for this platform. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> type) throws InitializationError {
            super(type);
        }

        static {
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            os = os.startsWith("linux") ? "linux" : os.startsWith("mac") ? "mac" : os.startsWith("win") ? "windows" : os;
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
            String lib = os.equals("windows") ? "robolectric-nativeruntime.dll"
                    : "librobolectric-nativeruntime." + (os.equals("mac") ? "dylib" : "so");
            if (Host.class.getClassLoader().getResource("native/" + os + "/" + arch + "/" + lib) != null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }
    }

    @Test
    public void start() {
        MallServer server = AppDriver.server();
        System.out.println("mall server stand-in at " + server.baseUrl());
        AppDriver.startServices();
        AppDriver.grantStartPermissions();
        SplashActivity splash = AppDriver.launch(SplashActivity.class, new Intent());
        show(splash);
        AppDriver.idleFor(1500);
        HomeActivity home = AppDriver.follow(HomeActivity.class);
        AppDriver.settle(2000);
        show(home);
    }

    private static void show(Activity activity) {
        String name = activity.getClass().getSimpleName();
        print(name, activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getClass().getSimpleName() + " over " + name, dialog.getWindow().getDecorView());
        }
    }

    private static void print(String name, View screen) {
        List<String> texts = AppDriver.texts(screen);
        System.out.println("== " + name + " shows:" + (texts.isEmpty() ? " (no text)" : ""));
        for (String text : texts) {
            System.out.println("   " + text);
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE || screen.getWidth() == 0) {
            return;
        }
        File png = new File("target/screens", name.replace(' ', '_') + ".png");
        try {
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (drawn to " + png.getPath() + ")");
        } catch (Exception | LinkageError e) {
            System.out.println("   (not drawn: " + e + ")");
        }
    }
}
