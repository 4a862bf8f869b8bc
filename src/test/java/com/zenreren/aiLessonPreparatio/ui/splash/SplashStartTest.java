/*
 * Checks where the splash screen leads depending on whether the start-movie flag is in shared
 * preferences. With it unset, the splash starts the welcome guide, whose privacy dialog and start
 * button lead back to the splash; with it set and no stored user, it starts the sign-in screen.
 * FileManager is cleared before each test so no earlier sign-in carries over.
 */
package com.zenreren.aiLessonPreparatio.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenreren.aiLessonPreparatio.R;
import com.zenreren.cpbase.authentication.base.FileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: first run shows the welcome guide, a later signed-out start the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private static final String SPLASH = "com.zenreren.aiLessonPreparatio.ui.splash.SplashActivity";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing both memory and file leaves no stored user, so the second test sees a
        // signed-out start.
        FileManager.getInstence().clearMemory();
        FileManager.getInstence().resetFile();
    }

    @Test
    public void firstRunShowsWelcomeGuide() throws Exception {
        Activity splash = launchSplash();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals("com.zenreren.aiLessonPreparatio.ui.welcome.AiWelcomeActivity", next.getComponent().getClassName());

        // the guide: agree to the privacy terms, then its start button goes back to the splash
        @SuppressWarnings("unchecked")
        Activity welcome = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                next.getComponent().getClassName()), next).setup().get();
        // Uses the dialog the guide opened; if it opened none, getLatestDialog() gives null and
        // this line throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        welcome.findViewById(R.id.tv_enter).performClick();
        Intent back = nextStarted(welcome);
        assertNotNull(back);
        assertEquals(SPLASH, back.getComponent().getClassName());
    }

    @Test
    public void signedOutLaterStartReachesSignIn() throws Exception {
        // Marking the start movie as seen turns this into a later start; the first test leaves the
        // flag unset.
        context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_start_movie_13", true).commit();
        Activity splash = launchSplash();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        assertEquals("com.zenreren.cpbase.authentication.ui.LoginActivity", next.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private Activity launchSplash() throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(SPLASH);
        // The splash class is loaded by name and started with an explicit intent to itself.
        return Robolectric.buildActivity(type, new Intent(context, type)).setup().get();
    }

    /** The next activity started, waiting up to five seconds for background work. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // Same polling as SignInTest's: idle, look for an intent started from this activity, sleep
        // 50 ms, for up to 100 rounds, then null.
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
