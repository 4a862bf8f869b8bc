/*
 * Exercises the paper list screen after TeacherSession.signIn with the school data, through taps
 * on its rows and the intents the activity records as started. Rows are reached by child position
 * in the RecyclerView, so the tests depend on the data giving three papers in a fixed order: a
 * started paper, a dictation paper and a marked quiz. The countdown test stops the setUp server
 * and signs in again with edited data, reassigning server so that tearDown stops the second one.
 * The list and clickText helpers are local; tap, waitFor and views come from TeacherSession.
 */
package com.example.middlereviewhomework;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wordSpell.WordSpellActivity;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.MiddleKfLookResultViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The middle-school paper list after sign-in, against the stand-in server: the teacher's papers,
 * a dictation paper opening word spelling, a marked paper opening its result, and a paper exported
 * to a file downloaded from the server and handed to the share chooser; a paper not yet started
 * counts down to its start until the list closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MiddlePaperListTest {
    /**
     * Replaced in the countdown test, so tearDown always stops the most recent server.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void listOpensSpellingAndResultAndExportsAPaper() throws Exception {
        Activity activity = Robolectric.buildActivity(MiddlePaperListActivity.class).setup().get();
        // getChildAt below needs the three rows bound, so the wait checks both that the list
        // exists and that its adapter holds exactly 3 items.
        waitFor(() -> activity.findViewById(R.id.rv) != null
                && ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        // Only checks that the digit 3 appears somewhere in the count text.
        assertTrue(((TextView) activity.findViewById(R.id.tv_count)).getText().toString().contains("3"));
        assertEquals("考辅作业", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_title).isShown());
        RecyclerView rv = list(activity);
        // a paper already started shows no countdown
        assertFalse(rv.getChildAt(0).findViewById(R.id.tv_time).isShown() || rv.getChildAt(0).findViewById(R.id.tv_hour).isShown());

        // the dictation paper (layer 10) opens word spelling with its id
        tap(rv.getChildAt(1).findViewById(R.id.cl_paper));
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // intent from the second tap.
        Intent spelling = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordSpellActivity.class.getName(), spelling.getComponent().getClassName());
        assertEquals("ws201", spelling.getStringExtra("PaperID"));

        // a marked quiz opens its result view
        tap(rv.getChildAt(2).findViewById(R.id.cl_paper));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiddleKfLookResultViewActivity.class.getName(), result.getComponent().getClassName());
        // A marked quiz needs both its paper id and its set id to open the result view.
        assertEquals("mp102", result.getStringExtra("PaperID"));
        assertEquals("ms102", result.getStringExtra("SetID"));

        // export: storage granted, the reminder confirmed, the packet downloaded and shared
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Row 0, the paper with id mp101, is the one exported; that id reappears in the file name
        // and contents checked below.
        tap(rv.getChildAt(0).findViewById(R.id.ll_print));
        // The tap first raises a reminder dialog, which has to be confirmed before the export goes
        // ahead.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // clickText returns false when no clickable "确定" text exists, so the assert also catches a
        // missing button.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // A one-element array lets the lambda store the intent, because it can only capture
        // effectively final locals and getNextStartedActivity removes the intent once it is read.
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(chooser[0]);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and that inner intent
        // carries the file Uri.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The downloaded packet is expected at Downloads/t0001/3/mp101.zip under the external
        // storage directory.
        File file = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS + "/t0001/3/mp101.zip");
        assertTrue(file.exists());
        // The bytes are read as UTF-8 and only checked to contain the paper id, not compared in
        // full.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("mp101"));
    }

    @Test
    public void aPaperNotYetStartedShowsItsCountdown() throws Exception {
        // The setUp server is stopped before signing in again, so only the server with the edited
        // data answers.
        server.stop();
        // dataWith takes reviewhomework.json and lets the lambda edit the data of the
        // GetStuPaperList route before the new server starts.
        server = TeacherSession.signIn(context, TeacherSession.dataWith("reviewhomework.json", "/api/Paper/GetStuPaperList",
                data -> {
                    // it starts in two hours
                    data.getAsJsonArray("List").get(0).getAsJsonObject().addProperty("StartTime", new java.text.SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(System.currentTimeMillis() + 7230_000L));
                    // Both fields give the same offset: 7230_000 ms is 7230 s, which is 2 h 0 min
                    // 30 s ahead of now.
                    data.getAsJsonArray("List").get(0).getAsJsonObject().addProperty("DistanceStartTime", 7230);
                }));
        // The controller is kept so the test can later drive the activity through pause, stop and
        // destroy.
        ActivityController<MiddlePaperListActivity> opened = Robolectric.buildActivity(MiddlePaperListActivity.class).setup();
        Activity activity = opened.get();
        waitFor(() -> activity.findViewById(R.id.rv) != null
                && ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        View row = list(activity).getChildAt(0);
        // The label "距离开始:" and a visible hour field show the first row is counting down.
        assertEquals("距离开始:", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_time).isShown() && row.findViewById(R.id.tv_hour).isShown());

        // closing the list stops the countdown
        String seconds = ((TextView) row.findViewById(R.id.tv_second)).getText().toString();
        // The lifecycle steps run in order, so the screen is fully destroyed before the looper is
        // advanced.
        opened.pause().stop().destroy();
        // After 61 s a countdown still ticking each second would show a seconds value one lower
        // modulo 60 (for example 30 becomes 29), so unchanged text shows the countdown stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The row view was captured before destroy, so its text can still be read afterwards.
        assertEquals(seconds, ((TextView) row.findViewById(R.id.tv_second)).getText().toString());
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Fails the test at once if the list is missing, rather than failing later with a
        // NullPointerException.
        assertNotNull(rv);
        return rv;
    }

    private static boolean clickText(View view, String text) {
        // Collects views under the given root that are TextViews whose text equals the given
        // string exactly and that have a click listener.
        List<View> found = TeacherSession.views(view,
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners());
        // Clicks the first match; performClick returns true only when a listener ran, and an empty
        // result returns false.
        return !found.isEmpty() && found.get(0).performClick();
    }

    /** Taps a view as a finger does: it must be shown, with a size. */
}
