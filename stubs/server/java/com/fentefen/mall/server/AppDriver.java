package com.fentefen.mall.server;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in its Robolectric host against the mall server stand-in: starts the server once
 * and points the app's base-URL setting at it, lets the main looper run while the app's requests
 * come back, follows the Activities the app starts, and reads what a screen shows.
 */
public final class AppDriver {
    private static MallServer server;
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.WeakHashMap<>();

    private AppDriver() {
    }

    /** The mall server stand-in, started once per JVM; the app's setting points at it. */
    public static synchronized MallServer server() {
        if (server == null) {
            server = MallServer.start();
            System.setProperty("mall.server.url", server.baseUrl());
        }
        return server;
    }

    /** Grants what the splash screen asks for, as a user tapping "allow" would. */
    public static void grantStartPermissions() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs what is due on the main looper, then lets the app's clock run on by the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while of real time, so that answers on their way arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts, resumes and shows the Activity for the intent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idleFor(0);
        return controller.get();
    }

    /** Returns to a launched Activity (the one above it has finished), as Android does: it pauses and resumes again. */
    public static void resume(Activity activity) {
        controllers.get(activity).pause().resume().postResume();
        idleFor(0);
    }

    /** Lets the app's clock run while the screen is drawn each frame, so animations done in drawing (a pager turning to a tab) end. */
    public static void frames(Activity activity, long millis) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            idleFor(16);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Waits for the app to start an Activity and launches it, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitUntil("an Activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return launch(expected, next[0]);
    }

    /** Runs the services the app has asked Android to start (App.onCreate's CommonService.startSync), as Android would. */
    public static void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app as Android does: the launcher SplashActivity, 1.5 s, then HomeActivity. */
    public static com.fentefen.mall.HomeActivity startHome() {
        server();
        startServices();
        waitUntil("the start sync", () -> com.fentefen.mall.LocalCache.loadConfig() != null && com.fentefen.mall.LocalCache.loadAccount() != null);
        grantStartPermissions();
        launch(com.fentefen.mall.SplashActivity.class, new Intent());
        idleFor(1500);
        return follow(com.fentefen.mall.HomeActivity.class);
    }

    /**
     * Logs in through the real LoginActivity with the captcha the server sent to the phone, and
     * waits until the app holds the account. Returns the home screen the login returns to.
     */
    public static com.fentefen.mall.HomeActivity login(String phone) {
        com.fentefen.mall.me.login.LoginActivity login = launch(com.fentefen.mall.me.login.LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.fentefen.mall.me.login.LoginActivity.class));
        TextView phoneField = login.findViewById(com.fentefen.mall.R.id.et_phone_number);
        phoneField.setText(phone);
        login.findViewById(com.fentefen.mall.R.id.tv_get_code).performClick();
        waitUntil("the captcha for " + phone, () -> server().lastCaptcha(phone) != null);
        ((TextView) login.findViewById(com.fentefen.mall.R.id.et_input_code)).setText(server().lastCaptcha(phone));
        login.findViewById(com.fentefen.mall.R.id.tv_bind).performClick();
        waitUntil("the login", () -> com.fentefen.mall.UserManager.getInstance().isLoggedIn());
        com.fentefen.mall.HomeActivity home = follow(com.fentefen.mall.HomeActivity.class);
        // App's account listener starts home as well; that start is the same screen, so it is dropped
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return home;
    }

    /** Taps a bottom tab of the home screen and lets the pager scroll to it (it scrolls as the screen draws). */
    public static void showTab(Activity home, int menuId) {
        home.findViewById(menuId).performClick();
        frames(home, 1000);
    }

    /** The texts of the text views shown on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts shown under one view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * The shown views under the root that show nothing, by id (or tag): each view that takes taps
     * with no text, hint, image or background under it, and each ImageView with neither image nor
     * background.
     */
    public static List<String> blanks(View root) {
        List<String> out = new ArrayList<>();
        blanks(root, out);
        return out;
    }

    /** Shown views off the screen (another page of a pager) are left out; a shown view of no size is not. */
    private static void blanks(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect()) && view.getWidth() * view.getHeight() > 0) {
            return;
        }
        boolean emptyImage = view instanceof ImageView && ((ImageView) view).getDrawable() == null && view.getBackground() == null;
        if (emptyImage || view.hasOnClickListeners() && !showsSomething(view)) {
            out.add(name(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            blanks(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String name(View view) {
        if (view.getId() > 0) {
            return view.getResources().getResourceEntryName(view.getId());
        }
        return view.getClass().getSimpleName() + (view.getParent() instanceof View ? " in " + name((View) view.getParent()) : "");
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getBackground() != null || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0 || text.getHint() != null && text.getHint().length() > 0) {
                return true;
            }
            for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
