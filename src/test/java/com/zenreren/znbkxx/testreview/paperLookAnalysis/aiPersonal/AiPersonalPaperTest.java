/*
 * Runs the AI-personal paper screens end to end under Robolectric, signing in against a server
 * loaded from school.json before each test and stopping it afterwards. The main test gets the
 * training Intent from ActivityTransitManager. handIn builds the training screen from it, answers
 * both questions through the answer sheet helpers shared with the kaofu training test, submits,
 * and builds the result screen from the Intent the training screen starts. assertMarked then
 * checks the marked answers, score, rate and type row. A ResultChildClickEvent on the default
 * EventBus makes the result open the look screen. The notes test launches both note screens from a
 * plain Activity and follows their started Intents. It sets the static CurrentUser.GlobalGrade to
 * K8, which stays set after the test.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiPersonal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenreren.answer.model.bean.CognitiveBean;
import com.zenreren.answer.model.bean.Item;
import com.zenreren.answer.model.bean.Ques;

import com.zenreren.answer.model.eventBean.ResultChildClickEvent;
import com.zenreren.answer.view.activity.EvKnowledgeListActivity;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.znbkxx.testreview.R;
import com.zenreren.znbkxx.testreview.aboutDialog.DialogQuesScoreInfor;
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.ActivityTransitManager;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.KfLookPaperForNoteActivity;
import com.zenreren.znbkxx.testreview.paperTraining.aiPersonal.AiPersonalPaperTrainingActivity;
import com.zenreren.znbkxx.testreview.paperTraining.aikf.KfPaperTrainingActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The AI-personal paper against the stand-in: training opened through ActivityTransitManager and
 * submitted, its result and a question looked at from it; and the notes' variants that open a paper
 * at one question (AI-personal and kaofu).
 */
@RunWith(RobolectricTestRunner.class)
public class AiPersonalPaperTest {
    /**
     * The listening test replaces this server, so tearDown stops whichever one is current.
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
        // Stays null if signIn threw in setUp; without the check tearDown would add a
        // NullPointerException on top of that failure.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void trainsThenLooksAtTheResultAndAQuestion() throws Exception {
        // A plain started Activity takes the place of the paper list; only the Intents it is asked
        // to start are read.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTransitManager.INSTANCE.jumpTransitPersonalActivity(list, "mp001", "3", "C0801");
        // The transit starts its screen asynchronously, so the test polls until an Intent is
        // queued.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent training = shadowOf(list).getNextStartedActivity();
        assertEquals(AiPersonalPaperTrainingActivity.class.getName(), training.getComponent().getClassName());
        // The fourth argument passed to the transit comes back as CourseClassID.
        assertEquals("C0801", training.getStringExtra("CourseClassID"));

        // the first question answered right (C, 2 points), the second wrong (A): the result is marked from them
        AiPersonalLookResultViewActivity result = handIn(training, 2, 0);
        // Sum "2" is 2 + 0 out of 4 points, and the rate "50" is 2/4 as a percentage.
        assertMarked(result, "A", 0, "2", "50");

        // The event's 1 comes back as the quesIndex extra below; this screen's key is lower-case,
        // unlike the middle kaofu screen's QuesIndex.
        EventBus.getDefault().post(new ResultChildClickEvent(0, 1, 0));
        Intent look = shadowOf(result).getNextStartedActivity();
        assertEquals(AiPersonalLookPaperActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(1, look.getIntExtra("quesIndex", -1));
        AiPersonalLookPaperActivity paper = Robolectric.buildActivity(AiPersonalLookPaperActivity.class, look).setup().get();
        // The title is the paper name followed by 的详情.
        assertEquals("个性化学习 第1套的详情", ((TextView) paper.findViewById(R.id.tv_title)).getText().toString());

        // a second hand-in, the second question now right (B): the result follows
        assertMarked(handIn(training, 2, 1), "B", 2, "4", "100");
    }

    /** Trains on the paper, answers its two questions with the given options, hands in and opens the result. */
    private AiPersonalLookResultViewActivity handIn(Intent training, int first, int second) throws Exception {
        // Taken before training, so the wait below sees this hand-in even when an earlier one is
        // stored.
        int handedIn = server.items("testreviewSubmittedPersonal").size();
        AiPersonalPaperTrainingActivity activity =
                Robolectric.buildActivity(AiPersonalPaperTrainingActivity.class, training).setup().get();
        PublicViewModel trainingModel = activity.getViewModel();
        // The paper detail loads asynchronously; the answer sheet is used only after it arrives.
        waitFor(() -> trainingModel.getPersonalPaperDetail().getValue() != null);
        assertEquals("个性化学习 第1套", ((TextView) activity.findViewById(R.id.tv_paper_name)).getText().toString());
        KfPaperTrainingActivityTest.answer(activity, R.id.iv_answerSheet, 0, first);
        KfPaperTrainingActivityTest.answer(activity, R.id.iv_answerSheet, 1, second);
        // Gives each item an empty audio path where none is set, before the hand-in reads those
        // paths.
        KfPaperTrainingActivityTest.noAudioRecorded(trainingModel.getPersonalPaperDetail().getValue());
        KfPaperTrainingActivityTest.handIn(activity, R.id.iv_answerSheet);
        // Waits for both a new stored submission and the training screen finishing, which happens
        // after it starts the result screen.
        waitFor(() -> server.items("testreviewSubmittedPersonal").size() > handedIn && activity.isFinishing());
        // Reads the first stored submission; on the second hand-in that is still the earlier one,
        // which also carries mp001.
        assertEquals("mp001", server.items("testreviewSubmittedPersonal").get(0).getAsJsonObject().get("PaperID").getAsString());
        Intent resultIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiPersonalLookResultViewActivity.class.getName(), resultIntent.getComponent().getClassName());
        // "3" is the second argument given to jumpTransitPersonalActivity, passed through to the
        // result screen.
        assertEquals("3", resultIntent.getStringExtra("ExamType"));
        AiPersonalLookResultViewActivity result =
                Robolectric.buildActivity(AiPersonalLookResultViewActivity.class, resultIntent).setup().get();
        waitFor(() -> result.getViewModel().getPersonalPaperLook().getValue() != null);
        // Advances the main looper 3 seconds of simulated time, so delayed UI work has run before
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return result;
    }

    /** The result shows the answers sent (C right, 2 points; the second as given), their sum and rate. */
    private static void assertMarked(AiPersonalLookResultViewActivity result, String second, int secondScore,
                                     String sum, String rate) {
        // The marks are read from the recognition-and-result data the result screen loaded, not
        // from the answers kept by the training screen.
        CognitiveBean marked = result.getViewModel().getPersonalPaperLook().getValue();
        // Only the first type is read; each question's first child and first item hold its answer.
        List<Ques> ques = marked.getTypeList().get(0).getQuesList();
        Item right = ques.get(0).getChildList().get(0).getItemList().get(0);
        Item other = ques.get(1).getChildList().get(0).getItemList().get(0);
        assertEquals("C", right.getStuAnswer());
        assertEquals(2f, right.getEvalScore(), 0f);
        assertEquals(second, other.getStuAnswer());
        assertEquals(secondScore, other.getEvalScore(), 0f);
        assertEquals(sum, marked.getScore());
        // Score and rate are both strings, such as "2" and "50".
        assertEquals(rate, marked.getScoreRate());
        List<View> row = TeacherSession.views(result.getWindow().getDecorView(),
                v -> v.getId() == com.zenreren.answer.R.id.TvTypeInfor && v.isShown());
        // For example, sum "4" gives "一、单选 4/4分".
        assertEquals("一、单选 " + sum + "/4分", ((TextView) row.get(0)).getText().toString());
    }

    @Test
    public void aListeningPaperShowsItsQuestion() throws Exception {
        // Stops the school.json server before a second sign-in starts another.
        server.stop();
        server = TeacherSession.signIn(context, com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.KfLookPaperActivityTest
                .listening("/api/Paper/GetPaperRecognitionAndResult"));
        // Opens the result screen directly with PaperID and ExamType, without training first.
        Intent intent = new Intent(context, AiPersonalLookResultViewActivity.class).putExtra("PaperID", "mp001").putExtra("ExamType", "3");
        AiPersonalLookResultViewActivity result = Robolectric.buildActivity(AiPersonalLookResultViewActivity.class, intent).setup().get();
        // The click is posted only once the paper has loaded, as handIn also waits for it.
        waitFor(() -> result.getViewModel().getPersonalPaperLook().getValue() != null);
        EventBus.getDefault().post(new ResultChildClickEvent(0, 0, 0));
        Intent look = shadowOf(result).getNextStartedActivity();
        com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.KfLookPaperActivityTest.showsInFl(
                Robolectric.buildActivity(AiPersonalLookPaperActivity.class, look).setup().get(), "Which one is red?");
    }

    @Test
    public void theNotesOpenAPaperAtTheirQuestion() throws Exception {
        Activity notes = Robolectric.buildActivity(Activity.class).setup().get();
        // Launches the note screen for paper mp001 at question mq002; the launch only queues an
        // Intent on the given Activity.
        AiPersonalPaperAnalysisForNoteActivity.Companion.launch(notes, "mp001", "mq002");
        Intent personal = shadowOf(notes).getNextStartedActivity();
        AiPersonalPaperAnalysisForNoteActivity analysis =
                Robolectric.buildActivity(AiPersonalPaperAnalysisForNoteActivity.class, personal).setup().get();
        PublicViewModel analysisModel = analysis.getViewModel();
        waitFor(() -> analysisModel.getPersonalPaperLook().getValue() != null);
        // This screen's title view is tv_tittle, not tv_title.
        assertEquals("个性化学习 第1套的详情", ((TextView) analysis.findViewById(R.id.tv_tittle)).getText().toString());

        // the kaofu variant: a middle-school grade reads the student's answer details
        CurrentUser.GlobalGrade = "K8";
        KfLookPaperForNoteActivity.Companion.launch(notes, "s001", "mp001", "mq002", "1", "C0801", "640");
        Intent kf = shadowOf(notes).getNextStartedActivity();
        // The question id passed to launch comes back as the QuesId extra.
        assertEquals("mq002", kf.getStringExtra("QuesId"));
        KfLookPaperForNoteActivity kfPaper = Robolectric.buildActivity(KfLookPaperForNoteActivity.class, kf).setup().get();
        PublicViewModel kfModel = kfPaper.getViewModel();
        // The answer detail loads asynchronously, so the test waits before reading it.
        waitFor(() -> kfModel.getStuAnswerDetail().getValue() != null);
        assertNotNull("the answer details did not load", kfModel.getStuAnswerDetail().getValue());
        assertEquals("Unit 1 课后测评", kfModel.getStuAnswerDetail().getValue().getPaperName());

        // the question's score line opens the score dialog; the knowledge icon its knowledge list
        kfPaper.findViewById(R.id.TvQuesInfor).performClick();
        // The score line's click shows a DialogQuesScoreInfor, found as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogQuesScoreInfor);
        // Dismissed so the knowledge icon is tapped with no dialog still showing.
        ShadowDialog.getLatestDialog().dismiss();
        kfPaper.findViewById(R.id.BtnZsd).performClick();
        // The knowledge icon starts EvKnowledgeListActivity, read from the Intents this screen
        // queued.
        assertEquals(EvKnowledgeListActivity.class.getName(),
                shadowOf(kfPaper).getNextStartedActivity().getComponent().getClassName());
    }
}
