/*
 * Drives the class cognition screen against the server that TeacherSession.signIn starts, with the
 * course-class list put into UserInfoBean before the screen opens. Each test calls start with a
 * data file and then open, which waits for the header and for a panel from each tab to exist;
 * loaded then waits until the data is bound. Panels are found by walking the fragment managers
 * recursively with child, and state reads each BaseFragment's load service, where SuccessCallback
 * or EmptyCallback tells which page the panel shows. Pickers are opened with pick and read through
 * the latest dialog ShadowDialog reports.
 */
package com.example.teacognition;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.teacognition.childFragmentA.StudentCognitiveReportFragment;
import com.example.teacognition.childFragmentA.StudentsFocusOnForBadFragment;
import com.example.teacognition.childFragmentA.StudentsFocusOnForGoodFragment;
import com.example.teacognition.childFragmentB.CognitiveVocabularyFragment;
import com.example.teacognition.childFragmentB.LanguageAbilityFragment;
import com.example.teacognition.childFragmentB.StudyFeatureFragment;
import com.example.teacognition.childFragmentB.TypeQuesCorrectRateFragment;
import com.example.teacognition.reportActivityView.ButtonViewVocabularyReportActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.kingja.loadsir.callback.SuccessCallback;
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;
import com.zenreren.klgcourseware.ui.newKlg.KlgCardMainActivity;
import com.zenreren.znbkk.base.bean.CourseClassListItem;
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment;
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkxx.stuanalysis.activity.DiagnosisStuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * Class cognition as the teacher grid opens it (the course list stored first), against the
 * stand-in server: the class header and both tabs' panels; the class, level and student pickers (a
 * student opens the student diagnosis); the weak-vocabulary report; an empty class.
 */
@RunWith(RobolectricTestRunner.class)
public class CognitiveActivityTest {
    /**
     * Set by start; tearDown checks it for null because a test may fail before start has run.
     */
    private StandInServer server;
    private Context context;

    private void start(File dataFile) throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, dataFile);
        // Two classes of one course, so the class picker has a second entry to switch to.
        ArrayList<CourseClassListItem> courses = new ArrayList<>();
        courses.add(new CourseClassListItem("C0801", "初二(1)班", "EN08", "英语"));
        courses.add(new CourseClassListItem("C0802", "初二(2)班", "EN08", "英语"));
        // Stored before open, because the screen is built from this list.
        UserInfoBean.Companion.setCourseClassList(courses);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Lets the screen lay out and draw its frames, as the device does between a user's taps. */
    private static void frames() {
        // 500 ms of main-looper time is enough for posted work and a layout pass to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps a view as a finger does: it must be shown, with a size. */

    private static String text(View parent, int id) {
        // Unlike the other files' text helpers, this one does no visibility check and throws if
        // the id is missing.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T child(Activity activity, Class<T> type) {
        // The search starts from the activity's own fragment manager.
        return child(((CognitiveActivity) activity).getSupportFragmentManager(), type);
    }

    /** Each panel sits in its tab page's own child fragment manager. */
    private static <T extends Fragment> T child(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        // Depth first: a fragment is checked before its children, the first match is returned, and
        // null means no match anywhere below.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T found = child(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    private static Class<?> state(BaseFragment<?> fragment) {
        // The class of the callback currently shown, compared by the tests against SuccessCallback
        // or EmptyCallback.
        return fragment.getLoadService().getCurrentCallback();
    }

    /** Opens the screen and waits for the header (shown a second after its answer) and both tabs' panels. */
    private CognitiveActivity open() throws InterruptedException {
        CognitiveActivity activity = Robolectric.buildActivity(CognitiveActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // IvStudentList turns visible once the header has its answer.
        waitFor(() -> activity.findViewById(R.id.IvStudentList).getVisibility() == View.VISIBLE);
        // Two seconds of looper time is twice the header's one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // One panel from each tab: LanguageAbilityFragment from childFragmentB and
        // StudentCognitiveReportFragment from childFragmentA.
        waitFor(() -> child(activity, LanguageAbilityFragment.class) != null
                && child(activity, StudentCognitiveReportFragment.class) != null);
        frames();
        return activity;
    }

    private static boolean loaded(View root) {
        RecyclerView report = root.findViewById(R.id.RvStuCognitiveReport);
        RecyclerView good = root.findViewById(R.id.RvGood);
        RecyclerView bad = root.findViewById(R.id.RvBad);
        TextView mastered = root.findViewById(R.id.TvMasteredCount);
        TextView overall = root.findViewById(R.id.TvOverAllTitle1);
        // Any view still missing returns false before text is called, since text would throw on a
        // null view.
        if (report == null || good == null || bad == null || mastered == null || overall == null) return false;
        // True only when the three adapters are set and the mastered count reads "1860" and the
        // overall title reads "一般".
        return report.getAdapter() != null && good.getAdapter() != null && bad.getAdapter() != null
                && text(root, R.id.TvMasteredCount).equals("1860") && text(root, R.id.TvOverAllTitle1).equals("一般");
    }

    private static Dialog pick(View opener) {
        // tap and frames let the dialog appear; getLatestDialog then returns it and it must be
        // showing.
        tap(opener);
        frames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void showsTheClassHeaderAndBothTabs() throws Exception {
        start(new File("stubs/server/data/school.json"));
        CognitiveActivity activity = open();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> loaded(root));
        frames();

        assertEquals("大学英语四级", text(root, R.id.TvLevelName));
        assertEquals("满分150分", text(root, R.id.Tv6));
        assertEquals("3.5", text(root, R.id.Tv4));
        assertEquals("2.5", text(root, R.id.Tv8));
        assertEquals("1", text(root, R.id.Tv10));

        // Class teaching management: top and focus students, the cognitive report.
        assertEquals(SuccessCallback.class, state(child(activity, StudentsFocusOnForGoodFragment.class)));
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.RvGood)).getAdapter().getItemCount());
        assertEquals(SuccessCallback.class, state(child(activity, StudentsFocusOnForBadFragment.class)));
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.RvBad)).getAdapter().getItemCount());
        // The toggle is visible because the report holds more rows than it first shows.
        assertEquals(View.VISIBLE, root.findViewById(R.id.TvCheckMoreOrLess).getVisibility());
        RecyclerView report = root.findViewById(R.id.RvStuCognitiveReport);
        // Six rows when collapsed; after the tap the text becomes "收起" and the list grows to 7.
        assertEquals(6, report.getAdapter().getItemCount());
        tap(root.findViewById(R.id.TvCheckMoreOrLess));
        assertEquals("收起", text(root, R.id.TvCheckMoreOrLess));
        assertEquals(7, report.getAdapter().getItemCount());

        // Class cognition details (its tab): vocabulary, question types, language ability, study feature,
        // down to the last block, each shown with its size.
        tap(((TabLayout) root.findViewById(R.id.TabCognitive)).getTabAt(1).view);
        frames();
        // TvStudyFeature sits on the tab page, and a non-zero height shows the page was laid out.
        assertTrue(root.findViewById(R.id.TvStudyFeature).isShown() && root.findViewById(R.id.TvStudyFeature).getHeight() > 0);
        assertEquals(SuccessCallback.class, state(child(activity, TypeQuesCorrectRateFragment.class)));
        assertEquals(SuccessCallback.class, state(child(activity, StudyFeatureFragment.class)));
        assertEquals(SuccessCallback.class, state(child(activity, CognitiveVocabularyFragment.class)));
        assertEquals("1860", text(root, R.id.TvMasteredCount));
        assertEquals("73.42", text(root, R.id.TvAvgScoreRate));
        assertEquals(SuccessCallback.class, state(child(activity, LanguageAbilityFragment.class)));
        assertEquals("一般", text(root, R.id.TvOverAllTitle1));
        assertEquals("较好", text(root, R.id.TvListenTitle1));
        assertEquals("暂无结论", text(root, R.id.TvWriteTitle1));
    }

    @Test
    public void pickersSwitchClassAndLevelAndOpenAStudent() throws Exception {
        start(new File("stubs/server/data/school.json"));
        CognitiveActivity activity = open();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> loaded(root));

        // The class picker's two options are the two classes stored in start.
        Dialog classes = pick(root.findViewById(R.id.TvClassName));
        assertEquals("切换班级", text(classes.getWindow().getDecorView(), R.id.TvDialogTitle));
        RecyclerView classList = classes.findViewById(R.id.RvCheckOption);
        assertEquals(2, classList.getAdapter().getItemCount());
        View second = classList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("初二(2)班", text(second, R.id.TvOption));
        // Tapping the row's RlItemView closes the dialog and puts the chosen class into the
        // header.
        tap(second.findViewById(R.id.RlItemView));
        assertTrue(!classes.isShowing());
        assertEquals("初二(2)班", text(root, R.id.TvClassName));

        Dialog levels = pick(root.findViewById(R.id.TvLevelName));
        assertEquals("切换教学目标", text(levels.getWindow().getDecorView(), R.id.TvDialogTitle));
        RecyclerView levelList = levels.findViewById(R.id.RvCheckOption);
        assertEquals(2, levelList.getAdapter().getItemCount());
        // The second level's name then appears in the header.
        tap(levelList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RlItemView));
        assertEquals("大学英语六级", text(root, R.id.TvLevelName));

        // The student picker lists 3 students; the first one opens the diagnosis screen.
        Dialog students = pick(root.findViewById(R.id.IvStudentList));
        RecyclerView studentList = students.findViewById(R.id.RvCheckStudent);
        assertEquals(3, studentList.getAdapter().getItemCount());
        View first = studentList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李小雨", text(first, R.id.TvStudentName));
        tap(first.findViewById(R.id.RlItemView));
        Intent diagnosis = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiagnosisStuActivity.class.getName(), diagnosis.getComponent().getClassName());
        assertEquals("李小雨", diagnosis.getStringExtra("StuName"));
        assertEquals("F", diagnosis.getStringExtra("ExamType"));
        // The diagnosis intent carries the student name, exam type F and grade K8.
        assertEquals("K8", diagnosis.getStringExtra("GlobalGrade"));
    }

    @Test
    public void vocabularyReportListsTheWordsAndOpensAKnowledgeCard() throws Exception {
        start(new File("stubs/server/data/school.json"));
        CognitiveActivity activity = open();
        waitFor(() -> loaded(activity.getWindow().getDecorView()));
        tap(((TabLayout) activity.findViewById(R.id.TabCognitive)).getTabAt(1).view);
        frames();
        // The export control sits on the second tab, which is why the tab is selected first.
        tap(activity.findViewById(R.id.TvExportCognitiveVocabulary));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ButtonViewVocabularyReportActivity.class.getName(), intent.getComponent().getClassName());

        // The controller is kept so the report can be recreated.
        org.robolectric.android.controller.ActivityController<ButtonViewVocabularyReportActivity> controller =
                Robolectric.buildActivity(ButtonViewVocabularyReportActivity.class, intent).setup();
        // Both panels must exist before recreate.
        waitFor(() -> controller.get().findViewById(R.id.TvVoca1) != null && controller.get().findViewById(R.id.Tv2) != null);
        // a report rebuilt by the system (a rotation) shows its panels again
        controller.recreate();
        ButtonViewVocabularyReportActivity report = controller.get();
        waitFor(() -> report.findViewById(R.id.TvVoca1) != null && report.findViewById(R.id.Tv2) != null);
        View root = report.getWindow().getDecorView();
        frames();
        assertEquals("薄弱词汇诊断报告", text(root, R.id.TvTopName));
        assertTrue(text(root, R.id.Tv2).contains("薄弱词汇教学计划"));
        // The count in "共2个" matches the two rows of the recommended list.
        assertEquals("优先推荐讲解词汇（共2个）", text(root, R.id.TvVoca1));
        assertEquals("常考词汇（共1个）", text(root, R.id.TvVoca2));
        assertEquals(View.GONE, root.findViewById(R.id.RlLoadMore2).getVisibility());
        RecyclerView recommended = root.findViewById(R.id.RvVocabularyList1);
        assertEquals(2, recommended.getAdapter().getItemCount());

        TextView word = recommended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.TvZsd);
        assertEquals("achieve", word.getText().toString());
        assertTrue(word.isShown() && word.getWidth() > 0);
        // A long click opens a bubble dialog with the word's figures: 1.4 and 42%.
        word.performLongClick();
        Dialog bubble = ShadowDialog.getLatestDialog();
        assertTrue(bubble.isShowing());
        assertEquals("1.4", text(bubble.getWindow().getDecorView(), R.id.TvB2));
        assertEquals("42%", text(bubble.getWindow().getDecorView(), R.id.TvB3));
        bubble.dismiss();
        // After the bubble is dismissed, a plain tap opens the knowledge card.
        tap(word);
        Intent card = shadowOf(report).getNextStartedActivity();
        assertEquals(KlgCardMainActivity.class.getName(), card.getComponent().getClassName());
        KlgConfigBean config = (KlgConfigBean) card.getSerializableExtra(KlgCardMainActivity.EXTRA_CONFIG);
        // Both the knowledge code and the unique code are the word's code V0101.
        assertEquals("V0101", config.getKlgCode());
        assertEquals("V0101", config.getUniqueCode());
    }

    @Test
    public void anEmptyClassShowsTheEmptyPanelsAndNoStudents() throws Exception {
        // The school data with routes in front: the same class without students or report rows.
        File dataFile = TeacherSession.dataWithFront(
                JsonParser.parseString("{\"method\":\"GET\",\"path\":\"/api/TeacherRZZD/GetStuInfoByClassApp\","
                + "\"response\":{\"code\":1,\"message\":\"\",\"data\":{\"ClassStuInfo\":[],\"CourseClassID\":\"CC801\","
                + "\"CourseClassName\":\"初二(1)班英语\",\"GlobalGrade\":\"K8\",\"HTestID\":\"F\"}}}").getAsJsonObject(),
                JsonParser.parseString("{\"method\":\"GET\",\"path\":\"/api/TeacherRZZD/GetCourseTop4OrFocus4StudentsApp\","
                + "\"response\":{\"code\":1,\"message\":\"\",\"data\":{\"excellentStudents\":[],\"focusStudents\":[]}}}").getAsJsonObject(),
                JsonParser.parseString("{\"method\":\"GET\",\"path\":\"/api/TeacherRZZD/GetCourseScoreReportApp\","
                + "\"response\":{\"code\":1,\"message\":\"\",\"data\":{\"StuCount\":0,\"StuReportDetailInfoList\":[]}}}").getAsJsonObject());
        // The three routes in front answer with an empty student list, no top or focus students,
        // and a score report with zero students.
        start(dataFile);

        CognitiveActivity activity = open();
        // The wait lasts until all three panels have switched to their empty page.
        waitFor(() -> EmptyCallback.class.equals(state(child(activity, StudentsFocusOnForBadFragment.class)))
                && EmptyCallback.class.equals(state(child(activity, StudentsFocusOnForGoodFragment.class)))
                && EmptyCallback.class.equals(state(child(activity, StudentCognitiveReportFragment.class))));
        assertEquals(EmptyCallback.class, state(child(activity, StudentsFocusOnForGoodFragment.class)));
        assertEquals(EmptyCallback.class, state(child(activity, StudentsFocusOnForBadFragment.class)));
        assertEquals(EmptyCallback.class, state(child(activity, StudentCognitiveReportFragment.class)));
        // With no report rows, the more/less toggle is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.TvCheckMoreOrLess).getVisibility());

        Dialog students = pick(activity.findViewById(R.id.IvStudentList));
        // The student picker still opens, but with no rows.
        assertEquals(0, ((RecyclerView) students.findViewById(R.id.RvCheckStudent)).getAdapter().getItemCount());
        assertNotNull(students);
    }
}
