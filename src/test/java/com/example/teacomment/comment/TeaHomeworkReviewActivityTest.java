package com.example.teacomment.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;
import static standin.TeacherSession.tap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.teacomment.R;
import com.example.teacomment.manager.FeedBackDialogManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The teacher's review of one question, opened as the comment screen's publish button opens it,
 * against the stand-in server: the saved solution and the weak knowledge points; an unchanged
 * review is refused; an edited one is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeaHomeworkReviewActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        // the feedback dialog is one shared object: a later show is ignored while it is showing
        FeedBackDialogManager.INSTANCE.dismissFeedBackDialog();
        if (server != null) {
            server.stop();
        }
    }

    /** Taps a view as the user does: it is shown and has a size. */

    /** The top bar's finish button (it has no id of its own). */
    private static View finish(TeaHomeworkReviewActivity activity) {
        return TeacherSession.views(activity.findViewById(R.id.cl_top_bar),
                v -> v instanceof TextView && "完成".contentEquals(((TextView) v).getText())).get(0);
    }

    /** Opens the review of question Q5001 of the given type as the publish button does, once it shows. */
    private TeaHomeworkReviewActivity open(String typeNo) throws InterruptedException {
        Intent intent = new Intent(context, TeaHomeworkReviewActivity.class)
                .putExtra("CourseID", "CC801").putExtra("Layer", -1).putExtra("PaperID", "P2001")
                .putExtra("QuesID", "Q5001").putExtra("GenreID", "1").putExtra("TypeNo", typeNo)
                .putExtra("ImportKlgList", "K0301").putExtra("MainKlgList", "K0302")
                .putExtra("QuesZsdNameArray", new ArrayList<>(Arrays.asList("现在完成时", "一般过去时")))
                .putExtra("QuesZsdCodeArray", new ArrayList<>(Arrays.asList("K0301", "K0302")));
        TeaHomeworkReviewActivity activity = Robolectric.buildActivity(TeaHomeworkReviewActivity.class, intent).setup().visible().get();
        View page = activity.findViewById(R.id.LayoutFragmentView);
        waitFor(() -> page.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsTheReviewRefusesItUnchangedAndSavesItEdited() throws Exception {
        TeaHomeworkReviewActivity activity = open("A");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LayoutFragmentView).getVisibility());
        TextView solution = activity.findViewById(R.id.EdtMyHardSolution);
        assertEquals("since 引导的时间状语从句，主句用现在完成时。", solution.getText().toString());
        RecyclerView zsd = activity.findViewById(R.id.RvZsdList);
        assertEquals(2, zsd.getAdapter().getItemCount());
        // question type A has no classic cases
        assertEquals(View.GONE, activity.findViewById(R.id.RvClassicCaseList).getVisibility());

        // nothing changed: the finish button refuses to save
        tap(finish(activity));
        TextView feedback = FeedBackDialogManager.INSTANCE.getDialogFeedBack().findViewById(R.id.TvFeedBack);
        assertEquals("讲评未修改", feedback.getText().toString());
        assertEquals(0, server.items("teaHardSolutions").size());
        FeedBackDialogManager.INSTANCE.dismissFeedBackDialog();

        // an edited review is saved with its question and paper
        solution.setText("主句用现在完成时，注意 since 的用法。");
        tap(finish(activity));
        waitFor(() -> server.items("teaHardSolutions").size() > 0);
        JsonArray saved = server.items("teaHardSolutions");
        assertEquals(1, saved.size());
        JsonObject item = saved.get(0).getAsJsonObject();
        assertEquals("主句用现在完成时，注意 since 的用法。", item.get("SolutionContent").getAsString());
        assertEquals("Q5001", item.get("QuesID").getAsString());
        assertEquals("P2001", item.get("PaperID").getAsString());
        assertEquals("CC801", item.get("CourseClassID").getAsString());
        assertTrue(activity.findViewById(R.id.FmgReview) != null);
    }

    @Test
    public void aRefusedSaveClosesTheSavingDialog() throws Exception {
        JsonObject save = TeacherSession.route("teacomment.json", "/api/Comment/SaveHardSolution");
        save.getAsJsonObject("response").addProperty("code", 0);
        save.getAsJsonObject("response").addProperty("message", "保存失败");
        server.stop();
        server = TeacherSession.signIn(context, TeacherSession.dataWithFront(save));
        TeaHomeworkReviewActivity activity = open("A");

        ((TextView) activity.findViewById(R.id.EdtMyHardSolution)).setText("主句用现在完成时。");
        tap(finish(activity));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog saving = FeedBackDialogManager.INSTANCE.getDialogFeedBack();
        assertEquals("讲评保存中...", ((TextView) saving.findViewById(R.id.TvFeedBack)).getText().toString());
        // the refused save gives the page back
        waitFor(() -> !saving.isShowing());
        assertFalse(saving.isShowing());
    }

    @Test
    public void refusesAnEmptyClassicCase() throws Exception {
        // question type G keeps classic cases: the student's, the teacher's and the add row
        TeaHomeworkReviewActivity activity = open("G");

        RecyclerView cases = activity.findViewById(R.id.RvClassicCaseList);
        assertEquals(3, cases.getAdapter().getItemCount());
        RecyclerView.ViewHolder student = cases.findViewHolderForAdapterPosition(0);
        assertEquals("来自李小雨的作答", ((TextView) student.itemView.findViewById(R.id.TvClassicCase)).getText().toString());

        // the add row opens an empty case; saving it with no text and no image is refused
        tap(cases.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.IvClassicCase));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("推荐的优秀作答2", ((TextView) dialog.findViewById(R.id.TvCaseTitle)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog.findViewById(R.id.TvSure));
        shadowOf(Looper.getMainLooper()).idle();
        TextView feedback = FeedBackDialogManager.INSTANCE.getDialogFeedBack().findViewById(R.id.TvFeedBack);
        assertEquals("未制作经典案例，请勿保存", feedback.getText().toString());
        assertEquals(0, server.items("teaClassicCases").size());
    }
}
