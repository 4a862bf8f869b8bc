/*
 * Opens the student comment screen with a fixed set of extras and checks what it shows once its
 * data has arrived from the server that TeacherSession.signIn starts. There is no setUp: each test
 * calls start itself, with either the school data file or a file from dataWithFront whose failing
 * route comes first, and tearDown stops the server only if start ran. The local text and tap
 * helpers idle the main looper before asserting that a view is shown and has a size, so reads and
 * clicks only touch views a user could see. The second test reaches into the fragment's view model
 * to read the error it recorded.
 */
package com.example.stucomment;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.stucomment.fragment.StuCommentFragment;
import com.google.gson.JsonParser;
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;
import com.zenreren.klgcourseware.ui.newKlg.KlgCardMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The student comment of a wrong question, opened with the extras the wrong-question screen gives,
 * against the stand-in server: the teacher's comment, the classic cases (one opened) and the weak
 * knowledge points (one opened); then the weak-knowledge post failing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StuCommentActivityTest {
    private StandInServer server;
    private Context context;

    /**
     * Must run before open, because open builds its intent from the context set here.
     */
    private void start(File dataFile) throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, dataFile);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The text of a view the user sees, once a frame has laid it out: shown, with a size. */
    private static String text(View parent, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        TextView view = parent.findViewById(id);
        // A view has zero width or height until a layout pass has measured it, so this check fails
        // rather than reading text nobody can see.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view.getText().toString();
    }

    /** Taps a view as a finger does, once a frame has laid it out: it must be shown, with a size. */
    private static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // The click goes through performClick, so the view's own listener handles it just as it
        // would a real tap.
        view.performClick();
    }

    /**
     * Builds a new activity each call, with EvalType 2, class C0801, question Q5001, TypeNo A,
     * ExamType F, and one knowledge code in each list.
     */
    private StuCommentActivity open() {
        Intent intent = new Intent(context, StuCommentActivity.class)
                .putExtra("EvalType", 2).putExtra("CourseClassID", "C0801").putExtra("QuesID", "Q5001")
                .putExtra("TypeNo", "A").putExtra("ExamType", "F")
                .putExtra("ImportKlgList", "K0301").putExtra("MainKlgList", "K0302");
        // setup() takes the screen to resumed, so its requests have been started when this
        // returns.
        return Robolectric.buildActivity(StuCommentActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCommentClassicCasesAndWeakPoints() throws Exception {
        start(new File("stubs/server/data/school.json"));
        StuCommentActivity activity = open();
        // The content layout becomes visible only after the loading ends, so the wait waits on
        // that visibility.
        waitFor(() -> activity.findViewById(R.id.layout_view) != null
                && activity.findViewById(R.id.layout_view).getVisibility() == View.VISIBLE);
        View root = activity.getWindow().getDecorView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_view).getVisibility());
        assertTrue(text(root, R.id.tv_comment).startsWith("本题考查现在完成时"));
        // The photo list stays GONE for this comment.
        assertEquals(View.GONE, root.findViewById(R.id.rv_photo).getVisibility());

        RecyclerView cases = root.findViewById(R.id.rv_classic_case);
        // Two classic cases: position 0 is a recommended answer and position 1 a student's answer.
        assertEquals(2, cases.getAdapter().getItemCount());
        assertEquals("推荐的优秀作答1", text(cases.findViewHolderForAdapterPosition(0).itemView, R.id.tv_classic_from));
        View student = cases.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("来自李小雨的作答", text(student, R.id.tv_classic_from));
        tap(student);
        // ShadowDialog.getLatestDialog returns the dialog shown most recently, which is the one
        // the tap opened.
        Dialog caseDialog = ShadowDialog.getLatestDialog();
        assertTrue(caseDialog.isShowing());
        assertEquals("来自李小雨的作答", ((TextView) caseDialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("have lived", ((TextView) caseDialog.findViewById(R.id.tv_answer)).getText().toString());
        // The answer has no audio, so the audio group is GONE and its icon is not shown.
        assertEquals(View.GONE, caseDialog.findViewById(R.id.group_audio).getVisibility());
        assertFalse(caseDialog.findViewById(R.id.iv_audio).isShown());
        caseDialog.dismiss();

        RecyclerView points = root.findViewById(R.id.rv_knowledge_point);
        assertEquals(2, points.getAdapter().getItemCount());
        // first is the TvZsd TextView itself; text(first, R.id.TvZsd) still works because
        // findViewById returns the view itself when its own id matches.
        TextView first = points.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.TvZsd);
        assertEquals("现在完成时", text(first, R.id.TvZsd));
        assertEquals("一般过去时", text(points.findViewHolderForAdapterPosition(1).itemView, R.id.TvZsd));
        tap(first);
        // The knowledge card's code K0301 is the one passed in the ImportKlgList extra when the
        // screen was opened.
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(KlgCardMainActivity.class.getName(), card.getComponent().getClassName());
        // The card's settings travel as a Serializable KlgConfigBean under EXTRA_CONFIG.
        assertEquals("K0301", ((KlgConfigBean) card.getSerializableExtra(KlgCardMainActivity.EXTRA_CONFIG)).getUniqueCode());
    }

    @Test
    public void aFailedWeakKnowledgePostKeepsTheCommentBehindTheLoading() throws Exception {
        // The school data with the weak-knowledge post failing in front of its route.
        File dataFile = TeacherSession.dataWithFront(
                JsonParser.parseString("{\"method\":\"POST\",\"path\":\"/api/Comment/GetQuesWeakKnowledge\","
                + "\"response\":{\"code\":0,\"message\":\"薄弱知识点获取失败\",\"data\":null}}").getAsJsonObject());
        // The failing route is placed first, so the weak-knowledge post gets code 0 and the
        // message checked below.
        start(dataFile);

        StuCommentActivity activity = open();
        // The wait is on the classic cases instead of layout_view, because in this case the layout
        // never becomes visible.
        waitFor(() -> {
            RecyclerView cases = activity.findViewById(R.id.rv_classic_case);
            return cases != null && cases.getAdapter() != null && cases.getAdapter().getItemCount() == 2;
        });
        // Scans the activity's top-level fragments; if there is more than one StuCommentFragment,
        // the last one wins.
        StuCommentFragment fragment = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StuCommentFragment) fragment = (StuCommentFragment) f;
        }
        assertTrue(fragment != null);
        // An effectively final copy, since the lambda below cannot capture fragment, which the
        // loop reassigns.
        StuCommentFragment comment = fragment;
        waitFor(() -> comment.getViewModel().getErrorMsg().getValue() != null);
        // The message comes from the failing route's response.
        assertEquals("薄弱知识点获取失败", comment.getViewModel().getErrorMsg().getValue());

        // The classic cases arrived, the weak points did not: the content stays hidden, the
        // loading dialog stays up.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_view).getVisibility());
        // The knowledge point list stays empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_knowledge_point)).getAdapter().getItemCount());
        // The latest dialog is the loading dialog, still shown because the weak points never
        // arrived.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
    }
}
