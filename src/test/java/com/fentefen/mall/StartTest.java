/*
 * Robolectric tests of the app start and the login, driven through AppDriver helpers that launch
 * activities, advance time and answer server calls. Started activities are read from the shadow
 * application's queue, and each read consumes one entry. The tests check the splash timing, the
 * tab that requires login, saving the account after a successful login, and the checks the login
 * form makes before it calls the server.
 */
package com.fentefen.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fentefen.mall.me.login.LoginActivity;
import com.fentefen.mall.server.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The start (splash, home and its tabs) and the login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Pops the next intent the app started, or gives null once none are left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The splash waits 1.5 s, then home shows its four tab titles. */
    @Test
    public void splashThenHomeWithItsFourTabs() {
        AppDriver.server();
        AppDriver.grantStartPermissions();
        SplashActivity splash = AppDriver.launch(SplashActivity.class, new Intent());
        // At 1400 ms nothing has started yet; the 100 ms after that reach the 1.5 s mark, when
        // home must open.
        AppDriver.idleFor(1400);
        assertNull(nextStarted());
        AppDriver.idleFor(100);
        HomeActivity home = AppDriver.follow(HomeActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(AppDriver.texts(home).containsAll(Arrays.asList("Market", "Discovery", "Cart", "Mine")));
    }

    /** Back on the splash goes home at once, and the splash's own timer opens no second home. */
    @Test
    public void backOnTheSplashOpensHomeOnce() {
        AppDriver.server();
        AppDriver.grantStartPermissions();
        SplashActivity splash = AppDriver.launch(SplashActivity.class, new Intent());
        AppDriver.idleFor(500);
        // Back at 500 ms starts home at once; idling 1500 ms more goes past the splash's 1.5 s
        // timer, which must start nothing further.
        splash.onBackPressed();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppDriver.idleFor(1500);
        assertNull(nextStarted());
    }

    @Test
    public void cartTabWhileLoggedOutOpensLogin() {
        HomeActivity home = AppDriver.startHome();
        home.findViewById(R.id.menu_shopping).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The pager stays on the first tab, because the cart tab is not selected while the user is
        // logged out.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
    }

    /** The captcha the server sent logs in; the account is saved and home's cart tab opens. */
    @Test
    public void loginWithTheCaptchaReturnsHomeAndTheCartOpens() {
        AppDriver.startHome();
        HomeActivity home = AppDriver.login("13900000042");
        assertEquals(UserManager.getInstance().getToken(), LocalCache.loadAccount().getToken());
        // Drains every activity started during login; each must be home, so no login screen or
        // other activity is left queued.
        for (Intent next; (next = nextStarted()) != null; ) {
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        }
        home.findViewById(R.id.menu_shopping).performClick();
        assertNull(nextStarted());
        // Once logged in, the cart tab opens in place as pager item 2 and starts no activity.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
    }

    /** The form's checks: an empty phone and a short code send nothing and say nothing; a wrong code shows the server's message. */
    @Test
    public void loginFormChecks() {
        // Server call counts are taken first, so the checks below compare only the calls made by
        // this test.
        int sent = AppDriver.server().calls("captchaSend"), logins = AppDriver.server().calls("userLogin");
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_get_code).performClick();
        login.findViewById(R.id.tv_bind).performClick();
        AppDriver.settle(300);
        assertEquals(sent, AppDriver.server().calls("captchaSend"));
        assertEquals(logins, AppDriver.server().calls("userLogin"));
        assertNull(ShadowToast.getLatestToast());

        ((TextView) login.findViewById(R.id.et_phone_number)).setText("13900000043");
        login.findViewById(R.id.tv_get_code).performClick();
        AppDriver.waitUntil("the captcha", () -> AppDriver.server().lastCaptcha("13900000043") != null);
        ((TextView) login.findViewById(R.id.et_input_code)).setText("12345");
        login.findViewById(R.id.tv_bind).performClick();
        AppDriver.settle(300);
        assertEquals(logins, AppDriver.server().calls("userLogin"));

        // Chooses a code that surely differs from the real captcha: "111111" when the captcha is
        // "000000", otherwise "000000".
        String wrong = AppDriver.server().lastCaptcha("13900000043").equals("000000") ? "111111" : "000000";
        ((TextView) login.findViewById(R.id.et_input_code)).setText(wrong);
        login.findViewById(R.id.tv_bind).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        // After the refused code the user must still be logged out.
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
