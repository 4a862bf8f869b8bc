/*
 * Each test chooses its own data file and signs in with it. It then opens CheckScoreActivity
 * through the companion launcher, called from a plain host activity, and builds the screen from
 * the captured intent, so the extras are exactly those the launcher writes. The first test reads
 * the loaded binding's overview, student rows and question-type rows. It then follows taps to
 * other screens by reading the next intent the activity started. The second test puts a route that
 * answers with code 0 ahead of the school data and checks the empty views instead of the chart.
 */
package com.example.teacomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;
import static standin.TeacherSession.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.teacomment.databinding.ActivityCheckScoreBinding;
import com.google.gson.JsonParser;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity;
import com.zenreren.znbkxx.testreview.quesCollection.QuesFavouriteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The score check of a paper opened from the follow list, against the stand-in server: the
 * overview, the students' rows and the question types' score rates; a student opens the paper
 * result view; a refused analysis request shows the empty chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckScoreActivityTest {
    private StandInServer server;
    /**
     * Taken from the application at construction, so it is ready before any test; the server is
     * left for each test to start with its own data.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the screen with the extras of the follow list's launcher call. */
    private CheckScoreActivity open() {
        // The launcher needs an activity to start from; Robolectric records the started intent on
        // its shadow instead of opening a screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CheckScoreActivity.Companion.launcher(host, "SET01", "P2001", "八年级英语第三单元测验", "CC801", "1", "P41");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // visible() lets rows lay out, which findViewHolderForAdapterPosition and the taps depend
        // on.
        return Robolectric.buildActivity(CheckScoreActivity.class, intent).setup().visible().get();
    }

    /** Taps a view as the user does: it is shown and has a size. */

    @Test
    public void showsThePaperAnalysisAndOpensAStudentsResult() throws Exception {
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        CheckScoreActivity activity = open();
        ActivityCheckScoreBinding binding = activity.getBinding();
        // The analysis adapter is set only once the response has been handled, so it marks the
        // point when every view below is filled.
        waitFor(() -> binding.rvAnalysis.getAdapter() != null);

        assertEquals("已提交3人，未提交1人，已点评2人", binding.tvOverviewMsg.getText().toString());
        assertEquals("1.3", binding.tvAvg.getText().toString());
        assertEquals("2", binding.tvTop.getText().toString());
        assertEquals(View.VISIBLE, binding.statisticalChart.getVisibility());
        assertEquals(4, binding.rvAnalysis.getAdapter().getItemCount());
        assertEquals(1, binding.rvSubject.getAdapter().getItemCount());

        // Position 2 is the student who scored 0, shown as score and rate on two lines.
        RecyclerView.ViewHolder row = binding.rvAnalysis.findViewHolderForAdapterPosition(2);
        assertNotNull(row);
        assertEquals("陈浩然", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0\n(0%)", ((TextView) row.itemView.findViewById(R.id.tv_scoring)).getText().toString());
        RecyclerView.ViewHolder subject = binding.rvSubject.findViewHolderForAdapterPosition(0);
        assertNotNull(subject);
        assertEquals("单项选择", ((TextView) subject.itemView.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("66.7%", ((TextView) subject.itemView.findViewById(R.id.tv_rate)).getText().toString());

        tap(row.itemView);
        // The row's click must start the paper result view; its intent is read from the activity's
        // shadow rather than launched.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(CollegeKfLookResultViewActivity.class.getName(), result.getComponent().getClassName());

        // a question type opens its questions; a question opens its favourite view
        tap(subject.itemView.findViewById(R.id.layout_subject));
        // The question list lives inside the question-type row and must turn visible after its
        // header is tapped.
        RecyclerView questions = subject.itemView.findViewById(R.id.rv_subject);
        assertEquals(View.VISIBLE, questions.getVisibility());
        // Lets the nested list lay out; findViewHolderForAdapterPosition returns null for a row
        // not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder question = questions.findViewHolderForAdapterPosition(0);
        assertNotNull(question);
        assertEquals("1", ((TextView) question.itemView.findViewById(R.id.tv_subject)).getText().toString());
        tap(question.itemView.findViewById(R.id.layout_subject));
        Intent favourite = shadowOf(activity).getNextStartedActivity();
        assertNotNull(favourite);
        assertEquals(QuesFavouriteActivity.class.getName(), favourite.getComponent().getClassName());
    }

    @Test
    public void aRefusedAnalysisShowsTheEmptyChart() throws Exception {
        // the school's data with one more route in front: the analysis answered with code 0
        File file = TeacherSession.dataWithFront(
                JsonParser.parseString("{\"method\":\"GET\",\"path\":\"/api/MobileTea/GetPaperAchievementAnalyze\","
                + "\"response\":{\"code\":0,\"message\":\"试卷分析暂未生成\",\"data\":null}}").getAsJsonObject());
        // The combined file is handed to signIn exactly as school.json is, so only the analysis
        // route answers differently.
        server = TeacherSession.signIn(context, file);

        CheckScoreActivity activity = open();
        ActivityCheckScoreBinding binding = activity.getBinding();
        // Waits on the empty image, the first view the refused response changes.
        waitFor(() -> binding.emptyIv.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, binding.emptyHint.getVisibility());
        assertEquals(View.VISIBLE, binding.emptyNodata.getVisibility());
        // INVISIBLE, not GONE: the chart keeps its place in the layout while the empty views show.
        assertEquals(View.INVISIBLE, binding.statisticalChart.getVisibility());
        // The refused analysis leaves the student list without an adapter.
        assertEquals(null, binding.rvAnalysis.getAdapter());
    }
}
