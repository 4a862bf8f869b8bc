/*
 * Signs in with school.json, then opens AnswerAnalysisActivity directly with the question, paper,
 * course class and sys IDs that it reads from its intent. It checks the rank list and the option
 * chart on a fixed 360x640dp xhdpi screen, so views have real sizes.
 */
package com.example.teacomment;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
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
 * A question's answer analysis, against the stand-in server: the choice question's option chart
 * with each option's answer count and share, and the class's rank list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnswerAnalysisActivityTest {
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

    /** Shown as the user sees it: shown and with a size. */
    private static void assertShown(View view) {
        // isShown also requires every ancestor to be visible and attached, and the size check
        // catches a view that was never laid out.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    @Test
    public void showsTheOptionChartAndTheRankList() throws Exception {
        Intent intent = new Intent(context, AnswerAnalysisActivity.class)
                .putExtra("quesID", "Q5001").putExtra("paperID", "P2001")
                .putExtra("courseClassID", "CC801").putExtra("sysID", "");
        // visible() attaches the window, so views are measured and assertShown sees real sizes.
        AnswerAnalysisActivity activity = Robolectric.buildActivity(AnswerAnalysisActivity.class, intent).setup().visible().get();

        // Both views exist only after the loaded content is inflated, so they are looked up anew
        // until both are present.
        waitFor(() -> activity.findViewById(R.id.rv_rank) != null && activity.findViewById(R.id.chartTitle) != null);
        RecyclerView rank = activity.findViewById(R.id.rv_rank);
        assertNotNull(rank);
        // Three students rank; they agree with the chart below, where 2 of 3 answers give 67% and
        // 1 of 3 gives 33% after rounding.
        assertEquals(3, rank.getAdapter().getItemCount());
        assertShown(rank.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nsv).getVisibility());

        TextView title = activity.findViewById(R.id.chartTitle);
        assertEquals("第1题 各选项作答人数占比图", title.getText().toString());
        assertShown(title);
        // Counts and shares come from the same three answers: 2/3 = 66.7% is shown as 67%.
        assertEquals("2人(67%)", ((TextView) activity.findViewById(R.id.tvNum1)).getText().toString());
        assertEquals("1人(33%)", ((TextView) activity.findViewById(R.id.tvNum2)).getText().toString());
    }
}
