/*
 * Opens ExamStuListActivity the way its callers do: ExamStuListActivity.launcher runs on a bare
 * host Activity, and the activity is built from the intent it started. Loading is asynchronous,
 * and the list swaps its placeholder adapter for ExamStuListAdapter once data arrives. The waits
 * therefore advance the main looper's clock while they poll. The second test removes the active
 * network before opening and checks that the list stays on LoadAdapter. It then restores the
 * network and taps the score header to trigger the load.
 */
package com.zenreren.ai.test.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.ai.test.AiApp;
import com.zenreren.ai.test.base.widget.LoadAdapter;
import com.zenreren.ai.test.teacher.R;
import com.zenreren.ai.test.teacher.ui.adapter.ExamStuListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The students of one exam session, opened as the session list opens it (ExamStuListActivity.launcher),
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExamStuListActivityTest {
    /**
     * tearDown stops it unconditionally, since no test here stops it or sets it to null.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        AiApp.initOther(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheSessionsStudents() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launcher gets 1, T751-0002 and RP-0001. The test reads the started intent back instead
        // of building one, so the extras are exactly those launcher puts in.
        ExamStuListActivity.launcher(host, 1, "T751-0002", "RP-0001");
        Intent started = shadowOf(host).getNextStartedActivity();
        ExamStuListActivity activity = Robolectric.buildActivity(ExamStuListActivity.class, started).setup().visible().get();
        assertEquals("考试情况", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView rv = activity.findViewById(R.id.rv);
        // Each poll idles the main looper for 100 ms of virtual time, so work posted with a delay
        // gets to run before the adapter type is checked.
        TeacherSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter() instanceof ExamStuListAdapter;
        });
        // The session has three students in the school data.
        assertEquals(3, rv.getAdapter().getItemCount());
        // idle lets the new adapter's rows be laid out before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李明", text(rv.getChildAt(0), R.id.tv_name));
        // The seat cell shows the seat followed by an address in parentheses.
        assertEquals("A01(10.0.8.11)", text(rv.getChildAt(0), R.id.tv_seat));
        assertEquals("86.5", text(rv.getChildAt(0), R.id.tv_score));
        // The score cell holds text instead of a number for a student still being marked and for
        // an absent one.
        assertEquals("阅卷中", text(rv.getChildAt(1), R.id.tv_score));
        assertEquals("缺考", text(rv.getChildAt(2), R.id.tv_score));
    }

    @Test
    public void openedWithoutNetworkTheListLoadsOnceTheNetworkIsBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored later in this test.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network at open, the list must stay on its LoadAdapter placeholder.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExamStuListActivity.launcher(host, 1, "T751-0002", "RP-0001");
        ExamStuListActivity activity = Robolectric.buildActivity(ExamStuListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertTrue(rv.getAdapter() instanceof LoadAdapter);

        // the network is back: the score header sorts, and so loads, the list
        shadowOf(manager).setActiveNetworkInfo(network);
        TeacherSession.tapOnScreen(activity.findViewById(R.id.layout_title_score));
        // Uses the same clock-advancing poll as the first test, waiting for ExamStuListAdapter to
        // replace the placeholder.
        TeacherSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter() instanceof ExamStuListAdapter;
        });
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    /**
     * Reads a TextView's text inside a row. It fails with a ClassCastException if the id names
     * some other view, and with a NullPointerException if the id is absent.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
