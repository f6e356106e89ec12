package com.fentefen.mall.server;

import android.app.Activity;
import android.content.Intent;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (`mvn -B -q test -Pstart`): runs the app in its Robolectric host with the mall
 * server stand-in, as Android starts it (App, then the launcher SplashActivity, which after 1.5 s
 * asks for permissions and opens HomeActivity), and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MallLauncher {
    @Test
    public void start() {
        MallServer server = AppDriver.server();
        System.out.println("mall server stand-in at " + server.baseUrl());
        AppDriver.grantStartPermissions();
        SplashActivity splash = AppDriver.launch(SplashActivity.class, new Intent());
        show(splash);
        AppDriver.idleFor(1500);
        HomeActivity home = AppDriver.follow(HomeActivity.class);
        AppDriver.settle(2000);
        show(home);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        for (String text : AppDriver.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
