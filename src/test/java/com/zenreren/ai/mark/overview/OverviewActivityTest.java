/*
 * Runs OverviewActivity, OverviewDataActivity and TrackDataDetailActivity under Robolectric at a
 * fixed screen size, against a local server that TeacherSession.signIn starts. Tests start a
 * screen from an Intent and wait for its asynchronous load to fill a RecyclerView. They then check
 * the bound text in its view holders, tap rows with synthetic touch events and read the started
 * Intent from the activity's shadow. The per-student test goes one step further: it builds
 * TrackDataDetailActivity from that Intent and checks both the shown answer line and the Item in
 * the static ConstantBean exam bean. The failure state is reached by stopping the server before
 * the screen is built.
 */
package com.zenreren.ai.mark.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.views;
import static standin.TeacherSession.waitFor;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.ai.mark.R;
import com.zenreren.ai.mark.track.TrackDataDetailActivity;
import com.zenreren.ai.test.AiApp;
import com.zenreren.ai.test.base.widget.SateLoader;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.bean.Item;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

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
 * The marking overview against the stand-in server: the term's statistics and its tasks, a task
 * opening its answer papers (a task nobody handed in opens nothing), the answer papers of a task
 * with its summary, each student's row opening that student's answers and scores, and a failed
 * load showing the failure state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OverviewActivityTest {
    /**
     * Nulled by any test that stops the server itself, so tearDown skips it.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // The marking system's address, as the main screen's start-up data gives it.
        HttpConnectionConstants.markUrl = server.baseUrl();
        AiApp.initOther(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }


    /** A tap on the list's row at the position, as a finger gives it. */
    private static void tapRow(RecyclerView rv, int position) {
        // The row must already be bound and laid out; otherwise findViewHolderForAdapterPosition
        // returns null and this line throws.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // These are the row's centre in the RecyclerView's own coordinates, which is what
        // dispatchTouchEvent on rv expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down at the same point, so the gesture stays a tap rather
        // than a long press or a drag.
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
    }

    @Test
    public void showsTheTermsStatisticsAndOpensATasksAnswerPapers() throws Exception {
        OverviewActivity activity = Robolectric.buildActivity(OverviewActivity.class).setup().visible().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waiting on the count, three tasks from the server data, means the list has actually been
        // filled, not just given an adapter.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);

        assertEquals("2026-2027学年第一学期", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("共3个任务", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(SateLoader.getRootId()).getVisibility());

        RecyclerView top = activity.findViewById(R.id.rv_top);
        // Only rows 0 and 2 of the top statistics list are checked; row 1 is not.
        assertEquals("本学期共布置 3 个评阅任务",
                ((ItemAdapter.ItemHolder) top.findViewHolderForAdapterPosition(0)).getTvContent().getText().toString());
        assertEquals("已评阅 61 份答卷",
                ((ItemAdapter.ItemHolder) top.findViewHolderForAdapterPosition(2)).getTvContent().getText().toString());

        TaskItemAdapter.TaskHolder first = (TaskItemAdapter.TaskHolder) rv.findViewHolderForAdapterPosition(0);
        assertEquals("八年级英语第三单元测试", first.getTvName().getText().toString());
        assertEquals("已提交：45", first.getTvSubmitNum().getText().toString());

        // A task nobody handed in has nothing to look at.
        tapRow(rv, 2);
        // getNextStartedActivity removes the Intent it returns, so the later check on row 0 sees
        // only that tap's Intent.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tapRow(rv, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OverviewDataActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("T751-0001", started.getStringExtra("TaskId"));
    }

    @Test
    public void showsATasksAnswerPapersAndOpensOne() throws Exception {
        OverviewDataActivity activity = openTaskPapers();
        RecyclerView rv = activity.findViewById(R.id.rv);

        assertEquals("八年级英语第三单元测试", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("任务期限：2026-12-01 至 2026-12-07",
                ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        // The numbers add up: 45 submitted is 38 marked plus 7 without a score.
        assertEquals("45", ((TextView) activity.findViewById(R.id.tv_submit_num)).getText().toString());
        assertEquals("38", ((TextView) activity.findViewById(R.id.tv_marked_num)).getText().toString());
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_score_null_num)).getText().toString());

        assertEquals(3, rv.getAdapter().getItemCount());
        // Idling lets pending binds run, so view holders exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        DataAdapter.StuHolder unmarked = (DataAdapter.StuHolder) rv.findViewHolderForAdapterPosition(2);
        assertEquals("张伟", unmarked.getTvName().getText().toString());
        // An unmarked paper shows "--" where a score would be.
        assertEquals("--", unmarked.getTvScore().getText().toString());

        // Row 1 is student s0002, and the detail screen receives both the student id and the paper
        // id.
        tapRow(rv, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackDataDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s0002", started.getStringExtra("StuId"));
        assertEquals("P751-0001", started.getStringExtra("PaperId"));
    }

    @Test
    public void eachStudentsRowOpensThatStudentsAnswersAndScores() throws Exception {
        OverviewDataActivity activity = openTaskPapers();
        RecyclerView rv = activity.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idle();

        // 李明 and 王芳 answered the first point differently, and were marked so.
        String[] answers = {"A", "B"};
        // The scores are floats to match getEvalScore, and they are compared with zero tolerance.
        float[] scores = {3, 0};
        for (int row = 0; row < 2; row++) {
            // Each pass taps one row and builds the detail screen from the exact Intent that tap
            // started.
            tapRow(rv, row);
            // Cleared before each detail screen is built, so the reads below see this student's
            // paper, not the previous pass's.
            ConstantBean.setConstantExamBean(null);
            View paper = Robolectric.buildActivity(TrackDataDetailActivity.class, shadowOf(activity).getNextStartedActivity())
                    .setup().visible().get().getWindow().getDecorView();
            String shown = "我的答案：" + answers[row];
            // views walks the whole decor view; the wait ends once a shown TextView reads this
            // student's answer line.
            waitFor(() -> !views(paper, v -> v instanceof TextView && v.isShown()
                    && shown.equals(((TextView) v).getText().toString())).isEmpty());

            Item first = ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().get(0)
                    .getChildList().get(0).getItemList().get(0);
            assertEquals(answers[row], first.getStuAnswer());
            assertEquals(scores[row], first.getEvalScore(), 0);
            // Exactly one shown TextView may carry the line, so the answer appears once for this
            // student.
            assertEquals(1, views(paper, v -> v instanceof TextView && v.isShown()
                    && shown.equals(((TextView) v).getText().toString())).size());
        }
    }

    @Test
    public void aFailedLoadShowsTheFailureState() throws Exception {
        server.stop();
        server = null;
        OverviewActivity activity = Robolectric.buildActivity(OverviewActivity.class).setup().visible().get();
        View cover = activity.findViewById(SateLoader.getRootId());
        waitFor(() -> cover.getTag() == SateLoader.State.STATE_FAIL);

        assertEquals(SateLoader.State.STATE_FAIL, cover.getTag());
        assertEquals(View.VISIBLE, cover.getVisibility());
        // After the failed load the task list stays empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** Opens task T751-0001's answer papers; the rows replace the loading row a moment after they arrive. */
    private OverviewDataActivity openTaskPapers() throws Exception {
        Intent intent = new Intent(context, OverviewDataActivity.class).putExtra("TaskId", "T751-0001");
        OverviewDataActivity activity = Robolectric.buildActivity(OverviewDataActivity.class, intent).setup().visible().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // idleFor advances the main looper's clock by 100 ms on each poll, so a delayed post that
        // swaps in the DataAdapter gets to run; a plain idle would leave it pending.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter() instanceof DataAdapter;
        });
        return activity;
    }
}
