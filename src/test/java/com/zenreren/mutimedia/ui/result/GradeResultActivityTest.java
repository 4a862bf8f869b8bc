/*
 * Drives GradeResultActivity from the intent its launch method builds. setUp signs in through
 * TeacherSession and points multimediaWebApiUrl at the returned server. Each test waits for the
 * fragment tagged PracticeTrainResultActivity to get a view before reading its widgets. The static
 * MultiMediaManager fields taskType and taskSkipEvent carry state beyond the screen, so
 * taskSkipEvent is cleared first. layout() measures the answer sheet by hand so that its nested
 * lists create rows that getChildAt can reach.
 */
package com.zenreren.mutimedia.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.mutimedia.R;
import com.zenreren.mutimedia.manager.MultiMediaManager;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The grade result of a finished practice paper of a teaching material, against the stand-in
 * server: started as GradeResultActivity.launch starts it, it shows the result sheet (score, class
 * figures, one answer-sheet row per question type), and a tapped question is kept for the answering
 * screen as the screen closes; a result rebuilt after a browsed one keeps its cognition panel; a
 * failed request shows the network failure.
 */
@RunWith(RobolectricTestRunner.class)
public class GradeResultActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // the address that the init data's system 930 entry gives
        HttpConnectionConstants.multimediaWebApiUrl = server.baseUrl();
        // taskSkipEvent is static; clearing it means the non-null check in the first test can only
        // come from that test's tap.
        MultiMediaManager.taskSkipEvent = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The intent that GradeResultActivity.launch starts from a host screen. */
    private Intent launch(String handleId, String target, int paperType, boolean isBrowse) {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fifth argument is always true in these tests; the rest come from the caller.
        GradeResultActivity.launch(host, handleId, target, paperType, true, isBrowse);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    private static View result(FragmentActivity activity) {
        // Null until the result fragment has been added and has created its view.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("PracticeTrainResultActivity");
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Measures at exactly 1080 px wide and at most 4000 px high, then lays out at the measured
     * height, so that the list creates its rows without a window.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void showsTheResultSheetAndKeepsTheTappedQuestion() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(GradeResultActivity.class,
                launch("TM001", "M001", 2, false)).setup().get();
        waitFor(() -> result(activity) != null);
        View root = result(activity);
        assertNotNull(root);
        // Expected to equal the paperType 2 that was passed to launch.
        assertEquals(2, MultiMediaManager.taskType);

        assertEquals("(得分率85%)", ((TextView) root.findViewById(R.id.TvMyScoreRate)).getText().toString());
        assertEquals("20", ((TextView) root.findViewById(R.id.TvFullScore)).getText().toString());
        assertEquals("班级排名 3/42", ((TextView) root.findViewById(R.id.TvClassRank)).getText().toString());
        assertEquals("班级平均分 14.5", ((TextView) root.findViewById(R.id.TvClassAverageScore)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.fmResult2).getVisibility());
        RecyclerView sheet = root.findViewById(R.id.RvAnswerSheetParent);
        assertEquals(2, sheet.getAdapter().getItemCount());

        // the second type (完形填空) holds the paper's questions 3 and 4; its second cell is tapped
        layout(sheet);
        // Child 1 of the outer sheet is the second question type, whose inner list holds one cell
        // per question.
        RecyclerView cells = sheet.getChildAt(1).findViewById(R.id.RvAnswerSheetChild);
        layout(cells);
        assertEquals(2, cells.getAdapter().getItemCount());
        // Cell 1 of that type shows "4", the fourth question of the paper.
        TextView cell = cells.getChildAt(1).findViewById(R.id.TvSortIndex);
        assertEquals("4", cell.getText().toString());
        // Clicking a cell is expected to store a skip event and finish the screen.
        cell.performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertNotNull(MultiMediaManager.taskSkipEvent);
        // The indexes count from zero: type 1 is the second type and child 1 is its second cell,
        // while quesIndex is 0.
        assertEquals(1, MultiMediaManager.taskSkipEvent.getTypeIndex());
        assertEquals(0, MultiMediaManager.taskSkipEvent.getQuesIndex());
        assertEquals(1, MultiMediaManager.taskSkipEvent.getChildIndex());
    }

    @Test
    public void aRebuiltResultKeepsItsCognitionPanelAfterABrowsedOneHidIt() throws Exception {
        // Kept as a controller so that this first result can be recreated after the browsed one
        // has been built.
        ActivityController<GradeResultActivity> first = Robolectric.buildActivity(GradeResultActivity.class,
                launch("TM001", "M001", 2, false)).setup();
        waitFor(() -> result(first.get()) != null);
        // a browsed result hides its score, and with it the cognition panel
        FragmentActivity browsed = Robolectric.buildActivity(GradeResultActivity.class,
                launch("TM001", "M001", 2, true)).setup().get();
        waitFor(() -> result(browsed) != null);
        assertEquals(View.GONE, result(browsed).findViewById(R.id.fmResult2).getVisibility());

        // After recreate, the fragment is taken as the manager's first rather than looked up by
        // tag, and its fmResult2 must be visible again.
        first.recreate();
        View restored = first.get().getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, restored.findViewById(R.id.fmResult2).getVisibility());
    }

    @Test
    public void aFailedRequestShowsTheNetworkFailure() throws Exception {
        // The intent is built while the server still runs; only the result request made after
        // stop() fails.
        Intent started = launch("TM001", "M001", 2, false);
        server.stop();
        server = null;
        FragmentActivity activity = Robolectric.buildActivity(GradeResultActivity.class,
                started).setup().get();
        // The failure label's id comes from learningbaselib's R, not from this module's R.
        TextView failure = activity.findViewById(zenreren.com.learningbaselib.R.id.lbl_failure);
        waitFor(() -> failure.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, failure.getVisibility());
        assertEquals("网络连接失败，点击重试", failure.getText().toString());
        // When the request fails, no result fragment is added.
        assertEquals(null, result(activity));
    }
}
