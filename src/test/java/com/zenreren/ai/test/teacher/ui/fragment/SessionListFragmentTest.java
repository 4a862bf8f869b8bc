/*
 * Opens the session tab of ScoreActivity for task T751-0002 and checks how SessionListFragment
 * lists sessions. openSessions signs in with a chosen data file, builds the activity, waits for
 * the first page and taps the session tab. Each test can therefore pick its data: the school file,
 * or the one from withoutSessions with an empty session response in front. Lists are polled until
 * their adapter changes type, with the main looper clock advancing on each poll.
 */
package com.zenreren.ai.test.teacher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tapOnScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.ai.test.AiApp;
import com.zenreren.ai.test.base.widget.LoadAdapter;
import com.zenreren.ai.test.teacher.R;
import com.zenreren.ai.test.teacher.ui.activity.ScoreActivity;
import com.zenreren.ai.test.teacher.ui.adapter.SessionListAdapter;

import org.junit.After;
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
 * The sessions of an exam task: its score screens opened as the teacher's task list opens them,
 * the session tab lists the task's sessions by date from the stand-in server; a task without
 * sessions says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionListFragmentTest {
    /**
     * Set only inside openSessions, so tearDown checks for null in case a test fails before
     * sign-in.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Signs in and calls initOther before building the activity. The session tab is tapped only
     * after the first page has opened.
     */
    private ScoreActivity openSessions(File data) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, data);
        AiApp.initOther(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(context, ScoreActivity.class);
        intent.putExtra("TaskId", "T751-0002");
        intent.putExtra("TaskName", "八年级英语期中测试");
        intent.putExtra("SysID", "751");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class, intent).setup().visible().get();
        // the task's filters first: then the first page opens
        waitFor(() -> page(activity) instanceof ScoreCountFragment);
        tapOnScreen(activity.findViewById(R.id.tv_tab_session));
        waitFor(() -> page(activity) instanceof SessionListFragment);
        return activity;
    }

    /** Taps a view as the user does: it is shown, has a size and is on the screen. */

    private static Fragment page(ScoreActivity activity) {
        // The current tab's fragment, found in layout_score_page as in ScoreActivityTest.
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_score_page);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // the list swaps its adapter after a short delay: the clock moves on while waiting
        TeacherSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /**
     * Reads rv from the current page. It throws if the page or its view is absent, so it is called
     * only after openSessions has returned.
     */
    private static RecyclerView list(ScoreActivity activity) {
        return page(activity).getView().findViewById(R.id.rv);
    }

    @Test
    public void listsTheSessionsByDate() throws Exception {
        ScoreActivity activity = openSessions(new File("stubs/server/data/school.json"));
        // Waits for SessionListAdapter to replace the LoadAdapter placeholder.
        waitFor(() -> list(activity).getAdapter() instanceof SessionListAdapter);
        RecyclerView rv = list(activity);
        // two dates, three sessions
        assertEquals(5, rv.getAdapter().getItemCount());
        // tv_item_num counts only the 3 sessions, while the adapter's 5 rows also include the date
        // headers.
        TextView num = page(activity).getView().findViewById(R.id.tv_item_num);
        assertEquals("共3场次", num.getText().toString());

        // Row 0 is the first date header, with its sessions in rows 1 and 2. Row 3 is the second
        // date, with its session in row 4.
        assertEquals("2026-11-10", text(rv.getChildAt(0), R.id.tv_date));
        View ended = rv.getChildAt(1);
        assertEquals("08:30-10:00", text(ended, R.id.tv_duration));
        assertEquals("已结束", text(ended, R.id.tv_state));
        // The ended session expected 42 candidates, 41 sat, and 36 passed.
        assertEquals("应考42人，实考41人", text(ended, R.id.tv_exam_num));
        assertEquals("通过36人", text(ended, R.id.tv_pass_num));
        // every room at once: the testing is looked at, and its students listed
        assertEquals("考试情况", text(ended, R.id.tv_btn_left));
        assertEquals("考生列表", text(ended, R.id.tv_btn_right));
        assertEquals("2026-11-11", text(rv.getChildAt(3), R.id.tv_date));
        View waiting = rv.getChildAt(4);
        // A session that has not started hides the left button and the pass count.
        assertEquals("待开考", text(waiting, R.id.tv_state));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_btn_left).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_pass_num).getVisibility());
    }

    @Test
    public void aTaskWithoutSessionsSaysSo() throws Exception {
        ScoreActivity activity = openSessions(withoutSessions());
        // Polls for the no-session text, because the list keeps its LoadAdapter and there is no
        // adapter change to wait for.
        waitFor(() -> "暂无场次".contentEquals(
                ((TextView) page(activity).getView().findViewById(R.id.tv_item_num)).getText()));
        assertTrue(list(activity).getAdapter() instanceof LoadAdapter);
        RecyclerView rv = list(activity);
        // The placeholder shows at least one row. Its empty-state message is found with textOf,
        // which needs no knowledge of the row's layout.
        assertTrue(rv.getChildCount() > 0);
        assertTrue(textOf(rv.getChildAt(0)).contains("什么都没有，去其他地方看看吧"));
    }

    /** The school's data with a session route of its own in front: a task without sessions. */
    private static File withoutSessions() throws Exception {
        // The route matches a POST to GetTrackExamRoomPlanInfo and answers, under key 751,
        // totalNum 0 and an empty lstERS.
        JsonObject none = JsonParser.parseString("{\"method\":\"POST\",\"path\":\"/api/AiTeacher/GetTrackExamRoomPlanInfo\","
                + "\"response\":{\"StatusCode\":200,\"Msg\":\"\",\"Data\":{\"751\":{\"totalNum\":0,\"lstERS\":[]}}}}")
                .getAsJsonObject();
        return TeacherSession.dataWithFront(none);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Joins, depth first, the text of every TextView under the view. Other leaf views add nothing,
     * so an empty result means no text anywhere below.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                b.append(textOf(group.getChildAt(i)));
            }
        }
        return b.toString();
    }
}
