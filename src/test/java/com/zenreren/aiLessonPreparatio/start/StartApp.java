/*
 * Drives the app screen by screen inside Robolectric. It reads the first account from the JSON
 * data file, starts StandInServer on that file, stores the server's base URL as the sign-in
 * address and launches the splash activity. Each screen is built, settled and printed, and the
 * intent it starts becomes the next screen; when it starts nothing, act() plays the user's part
 * once and the intents are read again. Finishing screens are destroyed, and after at most ten
 * screens the last one is drawn into a PNG.
 */
package com.zenreren.aiLessonPreparatio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * Starts the app from its launcher against the stand-in server and the data file that -Ddata names,
 * goes from screen to screen as a user would (the sign-in screen gets the data file's first
 * account), prints each screen reached with its visible text, and saves a screenshot of the last.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Entry screen, loaded by name with Class.forName like every later screen.
     */
    private static final String LAUNCHER = "com.zenreren.aiLessonPreparatio.ui.splash.SplashActivity";

    @Test
    public void run() throws Exception {
        // The data system property picks the file; without it the default path is read relative to
        // the working directory.
        File data = new File(System.getProperty("data", "stubs/server/data/school.json"));
        // Only the first entry of the accounts array is used; an empty array or a missing accounts
        // key makes this line throw before the server is started.
        JsonObject account = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("accounts").get(0).getAsJsonObject();
        // Started before the try, so the finally block only ever stops a server that exists.
        StandInServer server = StandInServer.start(data, 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // commit() writes synchronously, so the address is stored before the first screen
            // reads it.
            app.getSharedPreferences("zenreren_login_sp", Context.MODE_PRIVATE).edit()
                    .putString("login_address", server.baseUrl()).commit();
            Intent next = new Intent(app, Class.forName(LAUNCHER));
            Activity last = null;
            List<ActivityController<? extends Activity>> open = new ArrayList<>();
            // The ten-screen cap bounds the loop if screens keep starting one another; it also
            // ends as soon as a screen starts nothing, even after act().
            for (int screen = 1; screen <= 10 && next != null; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // setup() takes the activity through create, start, resume and visible, so it is
                // laid out before it is printed.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
                open.add(controller);
                Activity a = controller.get();
                settle();
                print(screen, a);
                last = a;
                // Intents are read before act() runs, so a screen that moves on by itself is never
                // touched; act() is tried only when nothing was started.
                next = started(app, a);
                if (next == null && act(a, account)) {
                    next = started(app, a);
                }
                // as the system does, a screen that finished is destroyed (its pending work is cancelled)
                for (ActivityController<? extends Activity> c : new ArrayList<>(open)) {
                    if (c.get().isFinishing()) {
                        c.pause().stop().destroy();
                        open.remove(c);
                    }
                }
            }
            // Only the last screen reached is captured, whether the loop ended at the cap or
            // because no further screen was started.
            if (last != null) screenshot(last);
        } finally {
            // Runs even when a step above throws, so the server is always stopped.
            server.stop();
        }
    }

    /** Runs the main looper while background requests come back, for up to three seconds. */
    private static void settle() throws InterruptedException {
        // All 60 rounds always run, so every call costs the full three seconds even when nothing
        // is pending; each idle runs callbacks posted to the main looper in the meantime.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The screen started last (the one on top), once the background work has settled. */
    private static Intent started(Application app, Activity a) throws InterruptedException {
        settle();
        Intent last = null;
        // Each queue is drained completely and only its final intent kept, so when several screens
        // were started the latest wins and the rest are dropped.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) last = i;
        // Read after the activity's queue, so an intent started through the application context
        // replaces one started by the activity.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /**
     * Acts as a new user: agrees in an open dialog (the privacy terms), then on a screen with text
     * fields (the sign-in screen) types the account and signs in, or else taps the screen's start
     * button (the welcome guide's).
     */
    private static boolean act(Activity a, JsonObject account) {
        // Only the most recent dialog is looked at, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView agree = clickable(dialog.getWindow().getDecorView(), "同意");
            if (agree != null) {
                System.out.println("  -> 点击对话框的「" + agree.getText() + "」");
                agree.performClick();
                // Lets the dialog's click handler run before the screen's own views are searched.
                settleQuietly();
            }
        }
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        List<EditText> fields = new ArrayList<>();
        // isShown() leaves out fields inside hidden containers, so only visible ones count toward
        // the two-field test.
        for (View v : views) if (v instanceof EditText && v.isShown()) fields.add((EditText) v);
        // Two or more visible fields mark a sign-in screen; with fewer, nothing is typed and the
        // start button is sought instead.
        if (fields.size() >= 2) {
            for (EditText f : fields) {
                // The variation bits are masked out of the input type, so a field counts as a
                // password only when its variation is the text password variation; any other field
                // gets the user id only when empty, leaving prefilled text as it is.
                boolean password = (f.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
                if (password) f.setText(account.get("password").getAsString());
                else if (f.getText().length() == 0) f.setText(account.get("userId").getAsString());
            }
            System.out.print("  -> 填写账号与密码，");
        }
        TextView button = clickable(a.getWindow().getDecorView(), fields.size() >= 2 ? "登录" : "立即体验");
        if (button == null) return false;
        System.out.println("  -> 点击「" + button.getText() + "」");
        // performClick() reports whether a click listener ran, which tells run() whether reading
        // the started intents again is worthwhile.
        return button.performClick();
    }

    /** The first shown, clickable text view (not a field) whose text holds [word] and not 不[word]. */
    private static TextView clickable(View root, String word) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            // EditText extends TextView, so fields are excluded explicitly; hasOnClickListeners()
            // leaves out plain labels.
            if (v instanceof TextView && !(v instanceof EditText) && v.isShown() && v.hasOnClickListeners()) {
                String t = ((TextView) v).getText().toString();
                // The negated form is rejected so that, for word 同意, a view reading 不同意 is skipped
                // and the agreeing one is returned.
                if (t.contains(word) && !t.contains("不" + word)) return (TextView) v;
            }
        }
        return null;
    }

    /**
     * Same as settle() for callers that cannot throw; an interrupt is flagged on the thread again
     * instead of being lost.
     */
    private static void settleQuietly() {
        try {
            settle();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Prints the screen number and activity class, then every shown, non-blank text in tree order,
     * each trimmed, with newlines turned into spaces and joined by vertical bars.
     */
    private static void print(int screen, Activity a) {
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        StringBuilder text = new StringBuilder();
        for (View v : views) {
            if (v instanceof TextView && v.isShown()) {
                CharSequence t = ((TextView) v).getText();
                if (t != null && t.toString().trim().length() > 0) text.append(" | ").append(t.toString().trim().replace('\n', ' '));
            }
        }
        System.out.println("Screen " + screen + ": " + a.getClass().getName());
        System.out.println("  text:" + (text.length() == 0 ? " (none)" : text.toString()));
    }

    /**
     * Depth-first with each parent before its children, which fixes the order print() and
     * clickable() see.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static void screenshot(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        // A root that was never laid out has zero size, and createBitmap rejects zero dimensions,
        // so no file is written in that case.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The screenshot system property sets the output path.
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot of the last screen: " + out);
    }
}
