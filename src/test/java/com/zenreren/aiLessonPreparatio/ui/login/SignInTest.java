/*
 * Runs the sign-in flow against a StandInServer built from the school data file, with the login
 * address and the start-movie flag stored beforehand. One test follows the splash to the sign-in
 * screen, signs in, checks the stored user, token and address, and then sees a second splash start
 * go straight to the main screen; two others check that an empty or a wrong password leaves the
 * screen open. signIn() fills the two fields and taps the button, and nextStarted() polls the
 * looper for the started intent.
 */
package com.zenreren.aiLessonPreparatio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenreren.aiLessonPreparatio.R;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.cpbase.authentication.ui.LoginActivity;
import com.zenreren.cpbase.authentication.utils.ScopedStorageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

/** Signing in through the sign-in screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String SPLASH = "com.zenreren.aiLessonPreparatio.ui.splash.SplashActivity";
    /**
     * Created fresh in setUp() for every test and stopped in tearDown().
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/school.json"), 0);
        context = RuntimeEnvironment.getApplication();
        // This stored address is where the app sends its requests, so it must be the running
        // server's base URL.
        context.getSharedPreferences(AddressOperater.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AddressOperater.KEY_LOGIN_ADDRESS, server.baseUrl()).commit();
        // With this flag set the splash leads to sign-in instead of the welcome guide, as
        // SplashStartTest's second test also shows.
        context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_start_movie_13", true).commit();
        // FileManager keeps a single instance across tests in the JVM, so its memory and file are
        // reset to keep one test's stored user out of the next.
        FileManager.getInstence().clearMemory();
        FileManager.getInstence().resetFile();
        // The token is a static field; clearing it lets the wrong-password test check that it
        // stays empty.
        CurrentUser.Token = "";
        // the sign-in folder that the device id file goes in (made by FileManager on a device, whose
        // single instance here was made in an earlier test's folder)
        new File(ScopedStorageUtil.getExternalStorageDirectory(), "zenreren").mkdirs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signInFromStartReachesMainScreen() throws Exception {
        Class<? extends Activity> splashType = (Class<? extends Activity>) Class.forName(SPLASH);
        ActivityController<? extends Activity> splashController =
                Robolectric.buildActivity(splashType, new Intent(context, splashType)).setup();
        Intent toLogin = nextStarted(splashController.get());
        assertNotNull(toLogin);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // the splash finished itself; as on a device it is destroyed while the sign-in screen is up
        assertTrue(splashController.get().isFinishing());
        splashController.pause().stop().destroy();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // nextStarted() then keeps idling the main looper until the resulting intent appears or
        // five seconds pass.
        signIn(login, "t0001", "Teach1234");
        Intent next = nextStarted(login);

        // the screen that asked for the sign-in is gone, so the app is opened again from its launcher
        assertNotNull(next);
        assertEquals(SPLASH, next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("王晓明", CurrentUser.UserName);
        assertFalse(TextUtils.isEmpty(CurrentUser.Token));
        // The address read back must equal the one stored in setUp(), so signing in left it
        // unchanged.
        assertEquals(server.baseUrl(), new AddressOperater(context).getBaseAddress());

        // that start, with the stored, valid user, goes straight to the main screen
        Activity again = Robolectric.buildActivity(splashType, next).setup().get();
        Intent main = nextStarted(again);
        assertNotNull(main);
        assertEquals("com.zenreren.toBlibrary.main.ToBMainActivity", main.getComponent().getClassName());
    }

    @Test
    public void emptyPasswordIsRefused() throws Exception {
        // Built with no intent and no splash before it; only the screen's own checks are under
        // test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "t0001", "");

        // The toast is read with no looper idling, so the refusal must appear synchronously on the
        // click.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "t0001", "wrong123");
        // Polls up to 100 rounds of 50 ms for the server's error toast, stopping as soon as any
        // toast exists.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The token cleared in setUp() must still be empty after the failed sign-in.
        assertEquals("", CurrentUser.Token);
    }

    /**
     * Sets both fields by id and clicks the sign-in button without waiting for anything.
     */
    private static void signIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The next activity started, waiting up to five seconds for background work. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Idles before each check so posted results run, and returns the first started intent, or
        // null after 100 rounds; only intents started from this activity are seen.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
