/*
 * Walks a class paper's result and look screens against a server started from school.json, or from
 * testreview.json with one route changed. The result activity's view model loads the paper; a
 * ResultChildClickEvent posted on the default EventBus makes it start the look activity, whose
 * Intent is replayed into a new activity. Taps and posts on that screen start further screens,
 * whose Intents are read from its shadow. Some checks read the server's kept items, so a test that
 * stops the server keeps a reference to read them afterwards.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;
import static standin.TeacherSession.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenreren.ai.mark.mark.NotesActivity;
import com.zenreren.answer.model.eventBean.CommentsNoteEventBean;
import com.zenreren.answer.model.eventBean.ResultChildClickEvent;
import com.zenreren.znbkxx.testreview.R;
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * A class (kaofu) paper's result as the training screen opens it after a submit, against the
 * stand-in: the result loads, a tapped question opens the paper look screen, which favourites the
 * question and opens its notes, its knowledge points and its teacher's notations.
 */
@RunWith(RobolectricTestRunner.class)
public class KfLookPaperActivityTest {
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

    @Test
    public void resultOpensTheQuestionWhichIsFavouritedAndNoted() throws Exception {
        // The same five extras open the result in every test.
        Intent intent = new Intent(context, CollegeKfLookResultViewActivity.class)
                .putExtra("PaperID", "kp001").putExtra("ExamType", "1").putExtra("SetID", "s001")
                .putExtra("CourseClassID", "c001").putExtra("SysID", "640");
        CollegeKfLookResultViewActivity result =
                Robolectric.buildActivity(CollegeKfLookResultViewActivity.class, intent).setup().get();
        PublicViewModel resultModel = result.getViewModel();
        // The view model's LiveData being set is the load signal; the paper name is then read from
        // it.
        waitFor(() -> resultModel.getKfPaperLookCollege().getValue() != null);
        assertNotNull("the result did not load", resultModel.getKfPaperLookCollege().getValue());
        assertEquals("Unit 1 课后练习", resultModel.getKfPaperLookCollege().getValue().getPaperName());

        // a question tapped in the result view opens the paper at that question
        EventBus.getDefault().post(new ResultChildClickEvent(0, 0, 0));
        // Read without a wait, so the post must have started the look activity by the time it
        // returns.
        Intent look = shadowOf(result).getNextStartedActivity();
        assertEquals(CollegeKfLookPaperActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("kp001", look.getStringExtra("PaperID"));
        // The default of -1 makes a missing QuesIndex fail rather than pass as 0.
        assertEquals(0, look.getIntExtra("QuesIndex", -1));

        CollegeKfLookPaperActivity paper = Robolectric.buildActivity(CollegeKfLookPaperActivity.class, look).setup().get();
        // The look screen's title is the paper name followed by "的详情".
        assertEquals("Unit 1 课后练习的详情", ((TextView) paper.findViewById(R.id.tv_paper_name)).getText().toString());

        // showing the question asks for its note and favourite state; then the star favourites it
        PublicViewModel paperModel = paper.getViewModel();
        // The star is tapped only after the note-and-favourite state arrives; the next test taps
        // before it can.
        waitFor(() -> paperModel.getNoteAndFav().getValue() != null);
        ImageView star = paper.findViewById(R.id.iv_fav);
        tap(star);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The star's drawable must be created from the selected collection icon.
        assertEquals(R.mipmap.icon_collection_select, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The server's favourites list is waited on before its size is checked to be exactly one.
        waitFor(() -> server.items("testreviewFavourites").size() > 0);
        assertEquals(1, server.items("testreviewFavourites").size());

        // the note icon opens the note list with the question as material
        tap(paper.findViewById(R.id.iv_note));
        Intent notes = shadowOf(paper).getNextStartedActivity();
        assertNotNull(notes);
        // The params extra must be present and Serializable; its content is not checked.
        assertNotNull(notes.getSerializableExtra("params"));

        // the knowledge icon opens the question's knowledge points
        tap(paper.findViewById(R.id.iv_knowledge_point));
        // The notes Intent was already consumed, so the next started Intent is the knowledge
        // list's.
        assertEquals(com.zenreren.answer.view.activity.EvKnowledgeListActivity.class.getName(),
                shadowOf(paper).getNextStartedActivity().getComponent().getClassName());

        // the teacher's notations on an answer open the notes screen
        CommentsNoteEventBean comments = new CommentsNoteEventBean();
        // Only the question ID and the student's answer are set; the answer must come back as the
        // AnswerString extra.
        comments.setQuesID("kq001");
        comments.setStuAnswer("orange");
        EventBus.getDefault().post(comments);
        // Peeked, so the Intent stays queued for the next line.
        waitFor(() -> shadowOf(paper).peekNextStartedActivity() != null);
        Intent noted = shadowOf(paper).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), noted.getComponent().getClassName());
        assertEquals("orange", noted.getStringExtra("AnswerString"));
    }

    @Test
    public void aFavouriteBeforeTheStateIsKnownIsRefused() throws Exception {
        Intent intent = new Intent(context, CollegeKfLookResultViewActivity.class)
                .putExtra("PaperID", "kp001").putExtra("ExamType", "1").putExtra("SetID", "s001")
                .putExtra("CourseClassID", "c001").putExtra("SysID", "640");
        CollegeKfLookResultViewActivity result =
                Robolectric.buildActivity(CollegeKfLookResultViewActivity.class, intent).setup().get();
        PublicViewModel resultModel = result.getViewModel();
        waitFor(() -> resultModel.getKfPaperLookCollege().getValue() != null);
        EventBus.getDefault().post(new ResultChildClickEvent(0, 0, 0));
        Intent look = shadowOf(result).getNextStartedActivity();
        // the favourite state cannot be asked for
        StandInServer stopped = server;
        server.stop();
        server = null;
        CollegeKfLookPaperActivity paper = Robolectric.buildActivity(CollegeKfLookPaperActivity.class, look).setup().get();
        // performClick rather than tap, so the click fires with no visibility or size check.
        paper.findViewById(R.id.iv_fav).performClick();
        // The refused favourite shows the error toast and adds nothing to the server's list.
        assertEquals("访问出错...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stopped.items("testreviewFavourites").size());
    }

    @Test
    public void aListeningPaperShowsItsQuestion() throws Exception {
        server.stop();
        // listening changes the result route's data so the paper carries a listening audio.
        server = TeacherSession.signIn(context, listening("/api/MobilePaper/GetPaperRecognitionAndResult"));
        Intent intent = new Intent(context, CollegeKfLookResultViewActivity.class)
                .putExtra("PaperID", "kp001").putExtra("ExamType", "1").putExtra("SetID", "s001")
                .putExtra("CourseClassID", "c001").putExtra("SysID", "640");
        CollegeKfLookResultViewActivity result =
                Robolectric.buildActivity(CollegeKfLookResultViewActivity.class, intent).setup().get();
        waitFor(() -> result.getViewModel().getKfPaperLookCollege().getValue() != null);
        EventBus.getDefault().post(new ResultChildClickEvent(0, 0, 0));
        Intent look = shadowOf(result).getNextStartedActivity();
        // The question's text must appear inside the look screen's fl container.
        showsInFl(Robolectric.buildActivity(CollegeKfLookPaperActivity.class, look).setup().get(), "Which one is red?");
    }

    /** The stand-in data in which the result at path has a listening audio (BigAudioPath). */
    public static File listening(String path) throws Exception {
        // dataWith edits the data of the given route in testreview.json; the BigAudioPath value is
        // passed with ${base} as written.
        return TeacherSession.dataWith("testreview.json", path,
                data -> data.addProperty("BigAudioPath", "${base}files/audio/listening.mp3"));
    }

    /** A look screen shows a listening paper's question, with its text, in its fl container. */
    public static void showsInFl(Activity paper, String question) throws Exception {
        View fl = paper.findViewById(R.id.fl);
        // Matches a shown TextView with a width whose text equals the question; contentEquals
        // compares any CharSequence, so styled text matches too.
        java.util.function.Predicate<View> shown = v -> v instanceof TextView && v.isShown() && v.getWidth() > 0
                && question.contentEquals(((TextView) v).getText());
        // TeacherSession.views searches fl with the predicate; the wait ends once a match exists.
        waitFor(() -> !TeacherSession.views(fl, shown).isEmpty());
        // Checked again after the wait, with the question as the failure message.
        assertTrue(question, !TeacherSession.views(fl, shown).isEmpty());
    }

    /** Taps a view as a finger does: it must be shown, with a size. */
}
