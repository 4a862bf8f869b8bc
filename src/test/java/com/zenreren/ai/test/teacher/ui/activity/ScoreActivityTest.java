/*
 * Drives ScoreActivity, the score screens of task T751-0002, built from an intent with the same
 * extras the task list sends. Each tab is opened by tapping its label. The test then waits until
 * page, the fragment in layout_score_page, has the expected type and its data has arrived. From
 * the score list, touch sends real touch events so that the list's own listener opens
 * XTeaScoreCountActivity, whose paper screen is then built from the captured intent. Failure cases
 * stop the server, or put an empty response in front of the school data, before the screen loads.
 */
package com.zenreren.ai.test.teacher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tapOnScreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.ai.test.AiApp;
import com.zenreren.ai.test.base.widget.SateLoader;
import com.zenreren.ai.test.subject.ui.XTeaScoreCountActivity;
import com.zenreren.ai.test.teacher.R;
import com.zenreren.ai.test.teacher.ui.adapter.ScoreListAdapter;
import com.zenreren.ai.test.teacher.ui.fragment.PaperAnalysisFragment;
import com.zenreren.ai.test.teacher.ui.fragment.ScoreCountFragment;
import com.zenreren.ai.test.teacher.ui.fragment.ScoreListFragment;
import com.zenreren.ai.test.teacher.ui.fragment.ScoreVsFragment;
import com.zenreren.ai.test.teacher.view.ClassVsView;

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
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The score screens of an exam task, opened as the teacher's task list opens them, against the
 * stand-in server: score count, score list, class comparison and paper analysis; a student's row
 * of the score list opens his marked paper, or its failure; a task whose filters cannot be loaded
 * shows the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScoreActivityTest {
    /**
     * Replaced by a fresh sign-in in the empty-comparison test, and set to null by tests that stop
     * it.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        AiApp.initOther(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Opens ScoreActivity with TaskId, TaskName and SysID extras. SysID 751 is the key under which
     * the JSON responses in these tests nest their Data.
     */
    private ScoreActivity open() {
        Intent intent = new Intent(context, ScoreActivity.class);
        intent.putExtra("TaskId", "T751-0002");
        intent.putExtra("TaskName", "八年级英语期中测试");
        intent.putExtra("SysID", "751");
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().visible().get();
    }

    /**
     * Wraps TeacherSession.waitFor so that each poll first advances the main looper by 100 ms of
     * virtual time. Posts delayed on the main thread run only when that clock moves.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        TeacherSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /**
     * The current tab's fragment lives in layout_score_page. It stays null when the task's filters
     * fail to load.
     */
    private static Fragment page(ScoreActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_score_page);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view as the user does: it is shown, has a size and is on the screen. */

    @Test
    public void showsTheTasksScores() throws Exception {
        ScoreActivity activity = open();
        // The title shows the TaskName extra.
        assertEquals("八年级英语期中测试", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // score count: the first class's statistics
        waitFor(() -> page(activity) instanceof ScoreCountFragment
                && ((RecyclerView) page(activity).getView().findViewById(R.id.rv_top)).getAdapter().getItemCount() > 0);
        // A filled rv_top means the count page's statistics have arrived.
        View count = page(activity).getView();
        // After the filters load, the screen filter shows the first class.
        assertEquals("初二(1)班", text(count, R.id.tv_screen));
        // rv_middle has five rows for this data.
        assertEquals(5, ((RecyclerView) count.findViewById(R.id.rv_middle)).getAdapter().getItemCount());

        // score list: each student, the pass state
        tapOnScreen(activity.findViewById(R.id.tv_tab_list));
        // Waits for the adapter type rather than a row count, because the LoadAdapter placeholder
        // also shows rows.
        waitFor(() -> page(activity) instanceof ScoreListFragment
                && ((RecyclerView) page(activity).getView().findViewById(R.id.rv)).getAdapter() instanceof ScoreListAdapter);
        RecyclerView list = page(activity).getView().findViewById(R.id.rv);
        // two students, one test each
        assertEquals(4, list.getAdapter().getItemCount());
        // Rows 0 and 2 are the students and rows 1 and 3 their tests, so names and pass states are
        // read from the even rows.
        assertEquals("李明", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("86.5", text(list.getChildAt(0), R.id.tv_score));
        assertEquals("通过", text(list.getChildAt(0), R.id.tv_state));
        assertEquals("王芳", text(list.getChildAt(2), R.id.tv_name));
        assertEquals("未通过", text(list.getChildAt(2), R.id.tv_state));

        // class comparison: the two classes' averages side by side
        tapOnScreen(activity.findViewById(R.id.tv_tab_vs));
        // Waits until the ClassVsView holds entries. Its first entry is the average, read from its
        // left text.
        waitFor(() -> page(activity) instanceof ScoreVsFragment
                && !((ClassVsView) page(activity).getView().findViewById(R.id.v_class_vs)).getData().isEmpty());
        ClassVsView.ClassScoreData avg = ((ClassVsView) page(activity).getView().findViewById(R.id.v_class_vs)).getData().get(0);
        assertEquals("平均分", avg.getName());
        assertEquals("78.6", avg.getLeftText());

        // paper analysis: the paper and its questions
        tapOnScreen(activity.findViewById(R.id.tv_tab_paper));
        waitFor(() -> page(activity) instanceof PaperAnalysisFragment
                && ((RecyclerView) page(activity).getView().findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        View paper = page(activity).getView();
        // The paper name and summary come from the paper-analysis data, separate from the task
        // name in the title.
        assertEquals("八年级英语期中测试卷", text(paper, R.id.tv_paper_name));
        assertEquals("共二大题，3小题，满分100分", text(paper, R.id.tv_paper_msg));
        // two kinds, three questions
        assertEquals(5, ((RecyclerView) paper.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void aTaskWithoutClassesToCompareShowsAnEmptyComparison() throws Exception {
        // The server is stopped, then signed in again with a GetContrastAnalysis route placed in
        // front of the school data, whose Data for 751 is an empty list. initOther runs again
        // after the new sign-in.
        server.stop();
        JsonObject none = JsonParser.parseString("{\"method\":\"POST\",\"path\":\"/api/AiTeacher/GetContrastAnalysis\","
                + "\"response\":{\"StatusCode\":200,\"Msg\":\"\",\"Data\":{\"751\":[]}}}").getAsJsonObject();
        server = TeacherSession.signIn(context, TeacherSession.dataWithFront(none));
        AiApp.initOther(RuntimeEnvironment.getApplication());
        ScoreActivity activity = open();
        waitFor(() -> page(activity) instanceof ScoreCountFragment);
        tapOnScreen(activity.findViewById(R.id.tv_tab_vs));
        // Waits for the SateLoader root to be tagged STATE_OK, so the empty comparison is checked
        // as a successful load, not as a failure.
        waitFor(() -> page(activity) instanceof ScoreVsFragment
                && page(activity).getView().findViewById(SateLoader.getRootId()).getTag() == SateLoader.State.STATE_OK);
        assertTrue(page(activity) instanceof ScoreVsFragment);
        assertEquals(SateLoader.State.STATE_OK, page(activity).getView().findViewById(SateLoader.getRootId()).getTag());
        assertTrue(((ClassVsView) page(activity).getView().findViewById(R.id.v_class_vs)).getData().isEmpty());
    }

    /** Taps a shown row of the list as a finger does: the list's own touch listener takes the tap. */
    private static void touch(RecyclerView list, View row) {
        // The row must be shown, sized and at least partly on screen, so the touch lands where a
        // finger could.
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
        // getLeft and getTop are relative to the parent, so the centre is in the list's own
        // coordinates, as dispatching to the list expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart, make a tap. Both go to the list, not the row, so
        // the list's touch listener handles them.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the score list and taps 李明's test row, as a finger does; returns the intent it starts. */
    private Intent paperFromTheScoreList() throws Exception {
        ScoreActivity activity = open();
        waitFor(() -> page(activity) instanceof ScoreCountFragment);
        tapOnScreen(activity.findViewById(R.id.tv_tab_list));
        waitFor(() -> page(activity) instanceof ScoreListFragment
                && ((RecyclerView) page(activity).getView().findViewById(R.id.rv)).getAdapter() instanceof ScoreListAdapter);
        RecyclerView list = page(activity).getView().findViewById(R.id.rv);
        // the student's row opens his tests; his test row opens the paper
        touch(list, list.getChildAt(0));
        // idle lays out the test row that the first touch revealed, so child 1 is that row when it
        // is touched.
        shadowOf(Looper.getMainLooper()).idle();
        touch(list, list.getChildAt(1));
        // The test row must start XTeaScoreCountActivity with RecordId 1001 from the score list
        // data.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(XTeaScoreCountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("RecordId"));
        return started;
    }

    @Test
    public void aStudentsRowOpensHisMarkedPaper() throws Exception {
        XTeaScoreCountActivity paper = Robolectric.buildActivity(XTeaScoreCountActivity.class, paperFromTheScoreList())
                .setup().visible().get();
        ViewGroup answers = paper.findViewById(R.id.layout_answers);
        // The answers are added only after the paper loads asynchronously, so the test waits for
        // the first child.
        waitFor(() -> answers.getChildCount() > 0);
        View root = paper.getWindow().getDecorView();
        assertEquals("李明", text(root, R.id.tv_stu_name));
        // 14.5 = 2 + 0 + 12.5 from the three answers below, and 31分0秒 is the 1860 seconds of the
        // paper's use time.
        assertEquals("总分：14.5分", text(root, R.id.tv_total_score));
        assertEquals("用时：31分0秒", text(root, R.id.tv_use_time));
        // the data file's answers: A right, C wrong, the handwritten essay with its comment
        assertEquals(3, answers.getChildCount());
        // Each line shows the index, the student's answer, and the score over the full score: the
        // right choice gets 2/2 and the wrong one 0/2.
        assertEquals("1. 答案：A　得分：2/2分", ((TextView) answers.getChildAt(0)).getText().toString());
        assertEquals("2. 答案：C　得分：0/2分", ((TextView) answers.getChildAt(1)).getText().toString());
        String essay = ((TextView) answers.getChildAt(2)).getText().toString();
        assertTrue(essay, essay.startsWith("3. 答案：My favourite season is autumn."));
        assertTrue(essay, essay.endsWith("得分：12.5/15分\n评语：结构清晰，语言通顺，个别拼写有误。"));
        // The SateLoader root is hidden once the paper has loaded.
        assertEquals(View.GONE, paper.findViewById(SateLoader.getRootId()).getVisibility());
    }

    @Test
    public void aPaperThatCannotBeLoadedShowsTheFailure() throws Exception {
        // The intent is captured while the server is up. Stopping it only afterwards makes just
        // the paper's own load fail.
        Intent started = paperFromTheScoreList();
        server.stop();
        server = null;
        XTeaScoreCountActivity paper = Robolectric.buildActivity(XTeaScoreCountActivity.class, started).setup().get();
        waitFor(() -> paper.findViewById(SateLoader.getRootId()).getTag() == SateLoader.State.STATE_FAIL);
        assertEquals(View.VISIBLE, paper.findViewById(SateLoader.getRootId()).getVisibility());
        // On failure no answer line is added.
        assertEquals(0, ((ViewGroup) paper.findViewById(R.id.layout_answers)).getChildCount());
    }

    @Test
    public void aTaskWhoseFiltersFailShowsTheFailure() throws Exception {
        // Stopping the server before opening makes the filters request fail.
        server.stop();
        server = null;
        ScoreActivity activity = open();
        waitFor(() -> activity.findViewById(SateLoader.getRootId()).getTag() == SateLoader.State.STATE_FAIL);
        assertEquals(View.VISIBLE, activity.findViewById(SateLoader.getRootId()).getVisibility());
        // No tab page is added when the filters fail.
        assertTrue(page(activity) == null);
    }
}
