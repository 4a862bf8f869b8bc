package com.example.collegereviewhomework;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenreren.toBlibrary.main.lock.KaofuLockStateBean;
import com.zenreren.znbkk.base.bean.CourseClassListItem;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity;
import com.zenreren.znbkxx.testreview.paperTraining.aikf.CollegeKfPaperTrainingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The college paper list (kaofu homework) and its search after sign-in, against the stand-in
 * server: the teacher's papers and unsubmitted counts, a paper opening training or its result, an
 * empty search refused and a typed word matched against the paper names, its suggestion searched;
 * the filter dialog confirms a chosen state and its cancel restores the one before; a paper not yet
 * started counts down to its start until the list closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CollegePaperListTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // The main grid hands over the teacher's classes before it opens the list.
        ArrayList<CourseClassListItem> classes = new ArrayList<>();
        classes.add(new CourseClassListItem("C0801", "初二(1)班", "EN08", "英语"));
        classes.add(new CourseClassListItem("C0802", "初二(2)班", "EN08", "英语"));
        UserInfoBean.Companion.setCourseClassList(classes);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void listShowsThePapersAndOpensTrainingOrResult() throws Exception {
        Activity activity = openList();

        assertEquals("考辅作业", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_count)).getText().toString().contains("3"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_tips)).getText().toString().contains("共2份"));
        assertTrue(activity.findViewById(R.id.tv_title).isShown());
        RecyclerView rv = list(activity);
        // a paper already started shows no countdown
        assertFalse(rv.getChildAt(0).findViewById(R.id.tv_time).isShown() || rv.getChildAt(0).findViewById(R.id.tv_hour).isShown());

        // an unsubmitted paper opens training with the paper's own ids
        tap(rv.getChildAt(0).findViewById(R.id.cl_paper));
        Intent training = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollegeKfPaperTrainingActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("cp001", training.getStringExtra("PaperID"));
        assertEquals("cs001", training.getStringExtra("SetID"));
        assertEquals("E", training.getStringExtra("ExamType"));
        assertEquals("C0801", training.getStringExtra("CourseClassId"));
        assertEquals("P41", training.getStringExtra("SysId"));

        // a marked paper opens its result view
        tap(rv.getChildAt(2).findViewById(R.id.cl_paper));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollegeKfLookResultViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("cp003", result.getStringExtra("PaperID"));
    }

    @Test
    public void emptySearchIsRefusedAndAWordFindsItsPaper() throws Exception {
        Activity paperList = openList();
        tap(paperList.findViewById(R.id.iv_search));
        Intent intent = shadowOf(paperList).getNextStartedActivity();
        assertEquals(CollegeSearchPaperListActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(CollegeSearchPaperListActivity.class, intent).setup().get();
        EditText word = activity.findViewById(R.id.edt_word);

        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "输入不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_search_paper).getVisibility());

        // the names of all papers came with the first answer: typing suggests the matching one
        waitFor(() -> {
            word.setText("阅读");
            return ((RecyclerView) activity.findViewById(R.id.rv_search_Name)).getAdapter().getItemCount() == 1;
        });
        RecyclerView names = activity.findViewById(R.id.rv_search_Name);
        assertEquals(1, names.getAdapter().getItemCount());
        waitFor(() -> names.getChildCount() == 1);

        // the suggestion searches with its name and shows the papers found
        tap(names.getChildAt(0));
        assertEquals("校本阅读理解专练(第二套)", word.getText().toString());
        RecyclerView found = activity.findViewById(R.id.rv_search_paper);
        waitFor(() -> found.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertTrue(found.getAdapter().getItemCount() > 0);
    }

    @Test
    public void filterConfirmsTheChosenStateAndCancelKeepsIt() throws Exception {
        Activity activity = openList();
        tap(activity.findViewById(R.id.tv_sift));
        View sift = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> sift.getHeight() > 0);
        shown(sift, "筛选");

        tap(shown(sift, "未提交"));
        waitFor(() -> true);
        tap(shown(sift, "确定"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, com.example.collegereviewhomework.dialog.DialogHelper.INSTANCE.getState());
        RecyclerView rv = list(activity);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(3, rv.getAdapter().getItemCount());

        // a choice left with cancel is dropped
        tap(activity.findViewById(R.id.tv_sift));
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> again.getHeight() > 0);
        tap(shown(again, "已提交"));
        tap(shown(again, "取消"));
        assertEquals(0, com.example.collegereviewhomework.dialog.DialogHelper.INSTANCE.getState());
    }

    @Test
    public void aPaperNotYetStartedShowsItsCountdown() throws Exception {
        server.stop();
        // it starts in two hours and ends in a week
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        long now = System.currentTimeMillis();
        server = TeacherSession.signIn(context, TeacherSession.dataWith("reviewhomework.json", "/api/MobilePaper/GetPapersBySearch",
                data -> {
                    data.getAsJsonArray("List").get(0).getAsJsonObject().addProperty("StartTime", format.format(now + 7230_000L));
                    data.getAsJsonArray("List").get(0).getAsJsonObject().addProperty("EndTime", format.format(now + 7 * 86400_000L));
                }));
        Activity activity = openList();
        View row = list(activity).getChildAt(0);
        assertEquals("距离开始:", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_time).isShown() && row.findViewById(R.id.tv_hour).isShown());
        // the countdown runs to the start
        assertEquals("02", ((TextView) row.findViewById(R.id.tv_hour)).getText().toString());
        assertEquals("时", ((TextView) row.findViewById(R.id.tv_unit1)).getText().toString());

        // closing the list stops it
        String seconds = ((TextView) row.findViewById(R.id.tv_second)).getText().toString();
        opened.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(seconds, ((TextView) row.findViewById(R.id.tv_second)).getText().toString());
    }

    /** The shown view whose text is the given one. */
    private static View shown(View root, String text) {
        List<View> found = TeacherSession.views(root,
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown());
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** Taps a view as a finger does: it must be shown, with a size. */

    private ActivityController<CollegePaperListActivity> opened;

    /** As the main grid opens the kaofu homework: its title and lock state. */
    private Activity openList() throws Exception {
        Intent intent = new Intent(context, CollegePaperListActivity.class)
                .putExtra("ModelName", "考辅作业")
                .putExtra("LockControlJson", new Gson().toJson(new KaofuLockStateBean()));
        opened = Robolectric.buildActivity(CollegePaperListActivity.class, intent).setup();
        Activity activity = opened.get();
        waitFor(() -> activity.findViewById(R.id.rv) != null
                && ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount() == 3
                && ((TextView) activity.findViewById(R.id.tv_tips)).getText().length() > 0);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertNotNull(rv);
        return rv;
    }
}
