/*
 * Starts TeaMainActivity from a plain intent under Robolectric, against the local server from
 * TeacherSession.signIn, and checks what its start-up loads and what its taps open. open() waits
 * until the recommended-task list has items and rl_vp is visible, so both requests are answered
 * before any assertion. The tests read static state the activity fills
 * (TeacherManager.courseClassStructList, UserInfoBean's course class list) and the
 * zenreren_freeStudy_sp preferences. Started screens are captured as intents through the shadow
 * activity and are not launched. One test swaps in rewritten data with a third class; another
 * stops the server to make the task request fail.
 */
package com.zenreren.teacher.main;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.teacognition.CognitiveActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.personalcenter.personalCenter.sub.message.MessageActivity;
import com.zenreren.teacher.R;
import com.zenreren.teacher.TeacherManager;
import com.zenreren.teacher.aiStudy.AIStudyMainActivity;
import com.zenreren.teacher.follow.AITaskFollowListActivity;
import com.zenreren.teacher.main.personalCenter.TeaPersonActivity;
import com.zenreren.teacher.review.taskList.ReviewTaskListActivity;
import com.zenreren.znbkk.base.model.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The teacher's own main screen against the stand-in server, started as its host starts it
 * (TeaMainActivity.launch, no extras): the start-up loads the teacher's classes, the recommended
 * tasks and the new messages; the module grid and the message and person buttons open their
 * screens; three classes, two of one course, are kept apart; a failed task request shows the
 * network failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeaMainActivityTest {
    /**
     * Holds the rewritten data of the three-class test; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Replaced by a server for the rewritten data in the three-class test; null once a test has
     * stopped it for good.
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

    /** Taps a view as the user does: it is shown and has a size. */

    private ActivityController<TeaMainActivity> open() throws Exception {
        // The controller is returned, not the activity, so that a test can drive the lifecycle
        // later (pause and resume).
        ActivityController<TeaMainActivity> controller = Robolectric.buildActivity(TeaMainActivity.class,
                new Intent(context, TeaMainActivity.class)).setup().visible();
        TeaMainActivity main = controller.get();
        RecyclerView tasks = main.findViewById(R.id.recycler_view_task);
        // Both conditions must hold: tasks in the list and the rl_vp container visible.
        waitFor(() -> tasks.getAdapter().getItemCount() > 0
                && main.findViewById(R.id.rl_vp).getVisibility() == View.VISIBLE);
        return controller;
    }

    /**
     * Reads the text of a child view by id; a ClassCastException follows if that view is not a
     * TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsTheClassesTasksAndNewMessages() throws Exception {
        TeaMainActivity main = open().get();
        // the teacher's classes, kept for the modules
        assertEquals(2, TeacherManager.courseClassStructList.size());
        assertEquals("初二(1)班", TeacherManager.courseClassStructList.get(0).getCourseClassName());
        assertTrue(text(main, R.id.tv_analysic_description).endsWith("王老师"));

        // the recommended tasks: homework, AI book, lesson plan
        RecyclerView tasks = main.findViewById(R.id.recycler_view_task);
        // Three tasks; the first is homework with 2 of 3 submissions shown as "2/3".
        assertEquals(3, tasks.getAdapter().getItemCount());
        View homework = tasks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Unit 1 课后作业", text(homework, R.id.tv_task_name));
        assertEquals("2/3", text(homework, R.id.tv_submit_num));

        // the new messages: the unread notice first, then the unread task
        ViewPager banner = main.findViewById(R.id.vp_paper);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.indicator_circle_line).getVisibility());
        // Each banner child is searched because a ViewPager keeps pages beside the current one as
        // children; the notice only has to be among them.
        boolean noticeShown = false;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if ("关于期末考试安排的通知".equals(text(banner.getChildAt(i), R.id.tv_content))) {
                noticeShown = true;
            }
        }
        assertTrue(noticeShown);
    }

    private String clickModule(TeaMainActivity main, int position) {
        RecyclerView modules = main.findViewById(R.id.rv_module);
        // The static click time is reset before every module tap, while the message and person
        // taps below wait 600 ms instead.
        TeacherManager.clickTime = 0L;
        // The tap goes to the icon inside the grid item, not to the item view.
        tap(modules.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_icon));
        // Each call takes the next captured intent off the queue; null means the tap opened
        // nothing.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        return started.getComponent().getClassName();
    }

    @Test
    public void theModuleGridAndButtonsOpenTheirScreens() throws Exception {
        TeaMainActivity main = open().get();
        // Each call removes one intent, so the loop empties the queue and later checks see only
        // intents from the taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start-up itself opened
        }
        RecyclerView modules = main.findViewById(R.id.rv_module);
        // Five modules, in the order the clicks below check.
        assertEquals(5, modules.getAdapter().getItemCount());
        assertEquals("AI作业跟踪", text(modules.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));

        assertEquals(AITaskFollowListActivity.class.getName(), clickModule(main, 0));
        assertEquals(ReviewTaskListActivity.class.getName(), clickModule(main, 1));
        assertEquals(AIStudyMainActivity.class.getName(), clickModule(main, 2));
        // Position 3 is checked by a class name string, not a class literal.
        assertEquals("com.zenreren.ai.test.org.MsgMainActivity", clickModule(main, 3));
        assertEquals(CognitiveActivity.class.getName(), clickModule(main, 4));
        // the course list is stored before the cognition screen opens
        assertEquals(2, UserInfoBean.Companion.getCourseClassList().size());
        // The second stored entry is C0802, the second class of course EN08.
        assertEquals("C0802", UserInfoBean.Companion.getCourseClassList().get(1).getCourseClassID());

        // Sleeps before the message tap and again before the person tap, so they are not taken as
        // fast repeated taps.
        Thread.sleep(600);
        tap(main.findViewById(R.id.img_message));
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(600);
        tap(main.findViewById(R.id.rl_user));
        assertEquals(TeaPersonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void threeClassesTwoOfOneCourseAreKeptApart() throws Exception {
        // The first server stops before signing in again with the three-class data; the field then
        // holds the new server for tearDown.
        server.stop();
        server = TeacherSession.signIn(context, threeClassesData());
        open();
        // the start-up keeps every class ID apart, the second class of EN08 too
        android.content.SharedPreferences sp = context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
        // The class IDs joined by "|" in class order, C0802 and the added C0901 included; a
        // missing key yields "" and fails the check.
        assertEquals("C0801|C0802|C0901", sp.getString("sp_all_course_class_ids", ""));
    }

    /** The stand-in data with a third class, of another course, after the two of EN08. */
    private File threeClassesData() throws Exception {
        File dir = tmp.newFolder("data");
        File from = new File("stubs/server/data");
        File modules = new File(dir, "modules");
        modules.mkdir();
        // Only the module .json files are copied as they are; school.json is rewritten below.
        for (File part : new File(from, "modules").listFiles((d, n) -> n.endsWith(".json"))) {
            Files.copy(part.toPath(), new File(modules, part.getName()).toPath());
        }
        JsonObject school = JsonParser.parseString(new String(Files.readAllBytes(new File(from, "school.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Finds the GetCourseClassInfo route and appends class C0901, of course EN09, to its
        // response's Data array.
        for (JsonElement route : school.getAsJsonArray("routes")) {
            if (route.getAsJsonObject().get("path").getAsString().endsWith("GetCourseClassInfo")) {
                route.getAsJsonObject().getAsJsonObject("response").getAsJsonArray("Data").add(JsonParser.parseString(
                        "{\"CourseClassID\":\"C0901\",\"CourseNO\":\"EN09\",\"TeacherID\":\"t0001\",\"CourseClassName\":\"初三(1)班\","
                                + "\"TeacherName\":\"王晓明\",\"CourseName\":\"英语\",\"GlobalGrade\":\"K9\"}"));
            }
        }
        File data = new File(dir, "school.json");
        // Written as UTF-8 so the Chinese names in the data survive.
        Files.write(data.toPath(), school.toString().getBytes(StandardCharsets.UTF_8));
        return data;
    }

    @Test
    public void aFailedTaskRequestShowsTheNetworkFailure() throws Exception {
        ActivityController<TeaMainActivity> controller = open();
        TeaMainActivity main = controller.get();
        // Stopped after a successful start-up; null keeps tearDown from stopping it again.
        server.stop();
        server = null;
        // back on the screen, the tasks are asked again
        controller.pause().resume();
        RecyclerView tasks = main.findViewById(R.id.recycler_view_task);
        // The failure view is looked up anew on each poll and may not exist at first, hence the
        // null check.
        waitFor(() -> main.findViewById(R.id.network_not_connected) != null
                && main.findViewById(R.id.network_not_connected).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.network_not_connected).getVisibility());
        // On failure the task list is empty and gone.
        assertEquals(0, tasks.getAdapter().getItemCount());
        assertEquals(View.GONE, tasks.getVisibility());
    }
}
