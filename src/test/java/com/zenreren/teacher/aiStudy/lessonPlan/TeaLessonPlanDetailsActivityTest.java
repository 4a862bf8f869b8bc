/*
 * Opens the lesson-plan task details directly with its launch extras, against the server from
 * TeacherSession.signIn. The class list that the screen resolves class names from is written to
 * shared preferences in setUp. The test reads the study overview first, then taps the second tab
 * of headcontrolview and reads the consolidation-exercise figures. The text helper returns an
 * empty string for missing views, which the waits rely on.
 */
package com.zenreren.teacher.aiStudy.lessonPlan;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.TeacherSession.tapOnScreen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreren.teacher.R;
import com.zenreren.teacher.aiStudy.subModel.lessonPlan.taskDetails.TeaLessonPlanDetailsActivity;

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
 * The lesson-plan task details against the stand-in server, opened with the extras of its launch:
 * the study overview tab and the consolidation-exercise tab show the class's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeaLessonPlanDetailsActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The class list below is saved with commit(), which writes synchronously, so the activity
        // built in the test can already read it.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // the class list the teacher's start-up keeps; its first entry is "all classes"
        context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).edit()
                .putString("key_course_class_ai", "[{\"courseClassID\":\"C0801,C0901\",\"courseClassName\":\"全部课程\"},"
                        + "{\"courseClassID\":\"C0801\",\"courseClassName\":\"初二(1)班\"},"
                        + "{\"courseClassID\":\"C0901\",\"courseClassName\":\"初三(1)班\"}]")
                .commit();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Taps a view as the user does: it is shown, has a size and is on the screen. */

    private static String text(TeaLessonPlanDetailsActivity activity, int id) {
        // An empty string for a missing view lets the waits call contains before the tab's layout
        // exists.
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void bothTabsShowTheClassData() throws Exception {
        // Class ID C0901 resolves to 初三(1)班 from the stored list, not to the first "all classes"
        // entry, whose ID joins both classes.
        Intent intent = new Intent(context, TeaLessonPlanDetailsActivity.class);
        intent.putExtra(TeaLessonPlanDetailsActivity.EXTRA_LESSON_PLAN_TASK_NAME, "Unit 1 第一课时");
        intent.putExtra(TeaLessonPlanDetailsActivity.EXTRA_LESSON_PLAN_TASK_ID, "LP001");
        intent.putExtra(TeaLessonPlanDetailsActivity.EXTRA_CLASS_ID, "C0901");
        TeaLessonPlanDetailsActivity activity = Robolectric.buildActivity(TeaLessonPlanDetailsActivity.class, intent)
                .setup().visible().get();

        // Waits until the overview shows the learner count of 32.
        waitFor(() -> text(activity, R.id.tv_learn_num).contains("32"));
        assertEquals("学习人数：32", text(activity, R.id.tv_learn_num));
        assertEquals("错题数：9", text(activity, R.id.tv_wrong_count));
        assertEquals("初三(1)班", activity.getClassName());

        // The second child of headcontrolview is the consolidation-exercise tab.
        tapOnScreen(((ViewGroup) activity.findViewById(R.id.headcontrolview)).getChildAt(1));
        // The submit text holds "/" only once the tab's data is shown, as in "已提交：2/3".
        waitFor(() -> text(activity, R.id.tv_submit).contains("/"));
        assertEquals("已提交：2/3", text(activity, R.id.tv_submit));
        assertEquals("平均分：86.5", text(activity, R.id.tv_average_score));
        // Several students share one text view, so the check only looks for the one entry.
        assertTrue(text(activity, R.id.tv_stu_scores).contains("李明：92.0分"));
    }
}
