/*
 * Tests the AI homework follow list against the server from TeacherSession.signIn, set up as
 * TeaMainActivity's start-up would leave it. setUp stores two classes through InitDataHelper,
 * points p31Url at the server and clears two static click-time guards. open() builds the screen
 * and returns once the list has rows or the failure label shows, and each test then drives
 * pickers, dialogs or started intents from there. Tests that replace a route restart the server
 * and point p31Url at the new one. The screen qualifiers fix the size, so the rows looked up by
 * position are bound.
 */
package com.zenreren.teacher.follow;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tap;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.teacomment.CheckScoreActivity;
import com.example.teacomment.StartCommentActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.R;
import com.zenreren.teacher.dialog.subject.SubjectSelectAdapter;
import com.zenreren.teacher.dialog.submitStuList.SubmitStudentListDialog;
import com.zenreren.teacher.follow.search.FollowTaskSearchActivity;
import com.zenreren.teacher.main.entity.InitBean;
import com.zenreren.teacher.main.init.InitDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The AI homework follow list against the stand-in server, with the class list and P31 address
 * that the teacher main screen's start-up keeps: the class's tasks, the status and class pickers,
 * the search, the submitted-students dialog withdrawing a submission, an empty class and a failed
 * request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AITaskFollowListActivityTest {
    /**
     * Replaced when a test restarts with a different route, and set to null when a test stops it
     * early.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // what TeaMainActivity's start-up keeps: the classes (key_course_class_ai) and system P31;
        // a teacher of two courses, so both classes are offered (one course keeps one class)
        List<CourseClassBean.CourseClassModel> classes = new Gson().fromJson(
                "[{\"CourseClassID\":\"C0801\",\"CourseNO\":\"EN08\",\"TeacherID\":\"t0001\",\"CourseClassName\":\"初二(1)班\",\"TeacherName\":\"王晓明\",\"CourseName\":\"英语\"},"
                        + "{\"CourseClassID\":\"C0901\",\"CourseNO\":\"EN09\",\"TeacherID\":\"t0001\",\"CourseClassName\":\"初三(1)班\",\"TeacherName\":\"王晓明\",\"CourseName\":\"英语\"}]",
                new TypeToken<List<CourseClassBean.CourseClassModel>>() {
                }.getType());
        // Writes the two classes into zenreren_freeStudy_sp. C0801 is first, so it is the class
        // the list opens on.
        InitDataHelper.initCoursewareData(classes, new InitBean(),
                context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE));
        HttpConnectionConstants.p31Url = server.baseUrl();
        // FollowListManager.clickTime and ConstantBean's onClickSubTime are static, so they are
        // cleared before each test; tests clear them again between taps that come quickly after
        // one another.
        FollowListManager.clickTime = 0L;
        ConstantBean.Companion.setOnClickSubTime(0L);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Taps a view as the user does: it is shown and has a size. */

    private AITaskFollowListActivity open() throws Exception {
        // Returns on either outcome, so callers check whether they got rows or the failure label.
        AITaskFollowListActivity activity = Robolectric.buildActivity(AITaskFollowListActivity.class,
                new Intent(context, AITaskFollowListActivity.class)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Ends on rows or on the network failure, whichever comes first.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || activity.findViewById(R.id.lbl_failure).isShown());
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not bound, so callers only
     * ask for rows that fit on the 360×640 dp screen.
     */
    private static View row(AITaskFollowListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheTasksOfTheFirstClass() throws Exception {
        AITaskFollowListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three tasks for the first class, C0801, which the title also counts as "共3份作业".
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("作业列表 (共3份作业)", text(activity, R.id.tv_task_total_count));
        assertEquals("初二(1)班", text(activity, R.id.tv_class_name));

        View homework = row(activity, 0);
        assertEquals("Unit 1 课后作业", text(homework, R.id.tv_task_name));
        assertEquals("进行中", text(homework, R.id.tv_task_state));
        assertEquals("已提交2/3", text(homework, R.id.tv_submit_num));
        assertEquals("截止日期 2026-12-20 18:00", text(homework, R.id.tv_task_date));

        // Row 2 is the ended task, which shows an average score rather than a submit count.
        View ended = row(activity, 2);
        assertEquals("期中模拟测试", text(ended, R.id.tv_task_name));
        assertEquals("已结束", text(ended, R.id.tv_task_state));
        assertEquals("平均分92", text(ended, R.id.vt_avg_score));
    }

    @Test
    public void aKaofuTaskOpensTheScoreCheckOrTheCommentary() throws Exception {
        AITaskFollowListActivity activity = open();
        View ended = row(activity, 2);
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tv_analysis).getVisibility());
        // The ended task's analysis link opens the score check with its paper, program and class
        // IDs.
        tap(ended.findViewById(R.id.tv_analysis));
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckScoreActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("KF001", check.getStringExtra("paperId"));
        assertEquals("PG001", check.getStringExtra("setId"));
        assertEquals("C0801", check.getStringExtra("classID"));

        // Cleared so the guard does not drop the second tap, which follows the first right away.
        FollowListManager.clickTime = 0L;
        View open = row(activity, 1);
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_commentary).getVisibility());
        // The task still in progress offers commentary instead, and sends sysID P41.
        tap(open.findViewById(R.id.tv_commentary));
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("KF002", comment.getStringExtra("paperID"));
        assertEquals("PG002", comment.getStringExtra("setID"));
        assertEquals("P41", comment.getStringExtra("sysID"));
    }

    @Test
    public void anEndedWeakPointTaskOpensItsScoreCheck() throws Exception {
        // Replaces the task-list route with a single ended P47 task. The route's "kind" entry is
        // removed, and Data and Total are set to this one task.
        JsonObject route = TeacherSession.route("teacher.json", "/api/QueryTask/GetAIHomeworkAssignmentsForMobile");
        route.remove("kind");
        JsonArray tasks = new JsonArray();
        tasks.add(JsonParser.parseString("{\"ClassID\":\"C0801\",\"SystemID\":\"P47\",\"AssignmentID\":\"WK001\","
                + "\"AssignmentName\":\"薄弱点复习\",\"PreparingTarget\":\"G\",\"StartTime\":\"2026-11-01T08:00:00\","
                + "\"EndTime\":\"2026-11-05T18:00:00\",\"State\":3,\"SubmitStuList\":[{\"UserID\":\"s001\",\"UserName\":\"李明\"}],"
                + "\"NotSubmitStuList\":[],\"ReviewedStuList\":[],\"NotReviewedStuList\":[],\"CanReviewStuList\":[],"
                + "\"AvgScore\":80,\"ProgramID\":\"PG047\",\"PaperId\":\"PA047\",\"ExamType\":\"G\"}"));
        route.getAsJsonObject("response").add("Data", tasks);
        route.getAsJsonObject("response").addProperty("Total", 1);
        // The new server has its own base URL, so p31Url is set again after signIn.
        server.stop();
        server = TeacherSession.signIn(context, TeacherSession.dataWithFront(route));
        HttpConnectionConstants.p31Url = server.baseUrl();
        AITaskFollowListActivity activity = open();
        View ended = row(activity, 0);
        assertEquals(View.VISIBLE, ended.findViewById(R.id.tv_analysis).getVisibility());
        tap(ended.findViewById(R.id.tv_analysis));
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertNotNull(check);
        assertEquals(CheckScoreActivity.class.getName(), check.getComponent().getClassName());
        // The paperId extra is the task's AssignmentID, "WK001", not its PaperId "PA047".
        assertEquals("WK001", check.getStringExtra("paperId"));
        assertEquals("P47", check.getStringExtra("sysID"));
    }

    @Test
    public void theStatusPickerReloadsTheListForTheChosenState() throws Exception {
        AITaskFollowListActivity activity = open();
        tap(activity.findViewById(R.id.iv_select_state));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getLatestDialog returns the state picker that the tap just showed.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        View box = popup.getWindow().getDecorView();
        assertEquals("筛选", text(box, R.id.tv_title));
        ViewGroup content = box.findViewById(R.id.content);
        RecyclerView states = null;
        // Keeps the last RecyclerView among the direct children of content.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof RecyclerView) {
                states = (RecyclerView) content.getChildAt(i);
            }
        }
        assertNotNull(states);
        assertEquals(3, states.getAdapter().getItemCount());
        // Position 2 of the three states is 已结束.
        View endedState = states.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("已结束", text(endedState, R.id.tv_subject));
        tap(endedState);
        // Choosing a row only marks it; tv_add confirms the choice and closes the popup.
        tap(box.findViewById(R.id.tv_add));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());

        // the list is asked again for the chosen state; the picker opens on it next time
        waitFor(() -> !activity.findViewById(R.id.lbl_progress).isShown());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Thread.sleep(600); // the screen's 500 ms click guard
        tap(activity.findViewById(R.id.iv_select_state));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The reopened picker's adapter reports position 2, the state chosen before.
        assertEquals(2, ((SubjectSelectAdapter<?>) statesOf(ShadowDialog.getLatestDialog())).getCurrentSelect());
    }

    /**
     * Returns the first RecyclerView among the direct children of content, or null if there is
     * none.
     */
    private static RecyclerView.Adapter<?> statesOf(Dialog popup) {
        ViewGroup content = popup.getWindow().getDecorView().findViewById(R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof RecyclerView) {
                return ((RecyclerView) content.getChildAt(i)).getAdapter();
            }
        }
        return null;
    }

    @Test
    public void aClassWithoutTasksShowsTheEmptyList() throws Exception {
        AITaskFollowListActivity activity = open();
        // The class name opens the class picker, which offers the two classes stored in setUp.
        tap(activity.findViewById(R.id.tv_class_name));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        View box = popup.getWindow().getDecorView();
        RecyclerView classes = box.findViewById(R.id.recyclerView_select);
        assertEquals(2, classes.getAdapter().getItemCount());
        View second = classes.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("初三(1)班", text(second, R.id.tv_subject));
        // C0901 has no tasks on the server, so choosing it reloads the list empty.
        tap(second);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 0 && !activity.findViewById(R.id.lbl_progress).isShown());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("初三(1)班", text(activity, R.id.tv_class_name));
        // With no rows, the list is hidden and LoadDataLayoutView shows its empty text.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(hasShownText((ViewGroup) activity.findViewById(R.id.LoadDataLayoutView), "暂无数据"));
    }

    /**
     * Checks only the direct children of the group, and only those that are VISIBLE, so nested or
     * hidden text is not matched.
     */
    private static boolean hasShownText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && text.equals(((TextView) child).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSearchShowsTheFoundTasks() throws Exception {
        AITaskFollowListActivity activity = open();
        // The search icon starts FollowTaskSearchActivity for the current class.
        tap(activity.findViewById(R.id.iv_search));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FollowTaskSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("C0801", started.getStringExtra("classID"));

        // The keyword is added to the recorded intent, and the search screen is built from it.
        started.putExtra("keyWords", "Unit");
        FollowTaskSearchActivity search = Robolectric.buildActivity(FollowTaskSearchActivity.class, started)
                .setup().visible().get();
        // The total count view may not exist yet, so the wait checks for null first.
        waitFor(() -> search.findViewById(R.id.tv_total_count) != null
                && search.findViewById(R.id.tv_total_count).isShown());
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // the two tasks whose name holds the keyword
        assertEquals("共搜索到2份作业", text(search, R.id.tv_total_count));
        assertEquals(2, found.getAdapter().getItemCount());
    }

    @Test
    public void theSubmittedStudentsDialogWithdrawsASubmission() throws Exception {
        AITaskFollowListActivity activity = open();
        // Row 1 has two of its three students submitted; tapping the count opens
        // SubmitStudentListDialog.
        View kaofu = row(activity, 1);
        assertEquals("Unit 2 单元检测", text(kaofu, R.id.tv_task_name));
        assertEquals("已提交2/3", text(kaofu, R.id.tv_submit_num));
        tap(kaofu.findViewById(R.id.tv_submit_num));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The dialog is a fragment, found by its TAG rather than through ShadowDialog.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SubmitStudentListDialog.TAG);
        assertNotNull(dialog);
        View sheet = dialog.getView();
        assertEquals("Unit 2 单元检测", text(sheet, R.id.tv_task_name));
        RecyclerView students = sheet.findViewById(R.id.recycler_view);
        assertEquals(3, students.getAdapter().getItemCount());
        View first = students.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李明", text(first, R.id.stunameTv));
        assertEquals("已提交", text(first, R.id.stateTv));
        assertEquals("未提交", text(students.findViewHolderForAdapterPosition(2).itemView, R.id.stateTv));

        // Cleared before each of the two taps, so the submit guard does not drop the confirm tap
        // that follows.
        ConstantBean.Companion.setOnClickSubTime(0L);
        // pyIv on the first student, 李明, asks for confirmation in an AlertDialog.
        tap(first.findViewById(R.id.pyIv));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ConstantBean.Companion.setOnClickSubTime(0L);
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        // Waits until the server has stored the withdrawal and the dialog fragment has gone.
        waitFor(() -> server.items("tea_cancelled_submits").size() > 0
                && activity.getSupportFragmentManager().findFragmentByTag(SubmitStudentListDialog.TAG) == null);
        JsonArray kept = server.items("tea_cancelled_submits");
        assertEquals(1, kept.size());
        JsonObject body = kept.get(0).getAsJsonObject();
        // The AssignmentID sent is the assignment and class joined by a pipe, "KF002" and "C0801"
        // giving "KF002|C0801".
        assertEquals("KF002|C0801", body.get("AssignmentID").getAsString());
        assertEquals("P41", body.get("SysID").getAsString());
        assertEquals("s001", body.getAsJsonArray("StuIDList").get(0).getAsString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SubmitStudentListDialog.TAG));
    }

    @Test
    public void aFailedRequestShowsTheNetworkFailure() throws Exception {
        // The server is stopped before open(), so the list's first request already fails. The
        // field is set to null so tearDown skips it.
        server.stop();
        server = null;
        // open() returns here once the failure label shows.
        AITaskFollowListActivity activity = open();
        TextView failure = activity.findViewById(R.id.lbl_failure);
        assertTrue(failure.isShown());
        assertEquals(context.getString(R.string.lbl_load_failure_net), failure.getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
