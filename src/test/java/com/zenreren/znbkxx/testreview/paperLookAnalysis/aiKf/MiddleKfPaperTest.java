/*
 * Runs the middle-school kaofu screens end to end under Robolectric, signing in against a server
 * loaded from school.json before each test and stopping it afterwards. The main test gets the
 * training Intent from ActivityTransitManager. handIn builds the training screen from that Intent,
 * answers both questions through the answer sheet, submits, and builds the result screen from the
 * Intent the training screen starts. assertMarked then checks the result's view model and its type
 * row. Handing in twice from the same Intent shows that the result follows the latest submission,
 * and a ResultChildClickEvent posted on the default EventBus makes the result start the look
 * screen.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenreren.answer.model.bean.Item;
import com.zenreren.answer.model.bean.Ques;

import com.zenreren.answer.model.eventBean.ResultChildClickEvent;
import com.zenreren.znbkxx.testreview.R;
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.ActivityTransitManager;
import com.zenreren.znbkxx.testreview.paperTraining.aikf.KfPaperTrainingActivityTest;
import com.zenreren.znbkxx.testreview.paperTraining.aikf.MiddleKfPaperTrainingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The middle-school kaofu paper (the signed-in teacher's grade K8): ActivityTransitManager opens the
 * middle training screen, which loads the student's answers and submits them; the middle result
 * then opens a tapped question in the middle look screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MiddleKfPaperTest {
    /**
     * The listening test replaces this server, so tearDown stops whichever one is current.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The server returned here also records submissions under testreviewSubmittedTests, which
        // handIn counts.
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
        ActivityTransitManager.INSTANCE.jumpTransitKfActivity(list, "mp001", "s001", "1", "C0801", "640", 2);
        // The transit starts its screen only after asking the server for the paper's state, so the
        // test polls until an Intent is queued.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Unlike peekNextStartedActivity, this call removes the Intent from the queue.
        Intent training = shadowOf(list).getNextStartedActivity();
        assertEquals(MiddleKfPaperTrainingActivity.class.getName(), training.getComponent().getClassName());
        assertEquals(2, training.getIntExtra("Layer", 0));

        // the first question answered right (C, 2 points), the second wrong (A): the result is marked from them
        MiddleKfLookResultViewActivity result = handIn(training, 2, 0);
        // The sum "2" is C's 2 points plus 0 for the wrong A.
        assertMarked(result, "A", 0, "2");

        // The result screen listens on the default EventBus; the event's 1 comes back as the
        // QuesIndex extra asserted below.
        EventBus.getDefault().post(new ResultChildClickEvent(0, 1, 0));
        Intent look = shadowOf(result).getNextStartedActivity();
        assertEquals(MiddleKfLookPaperActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(1, look.getIntExtra("QuesIndex", -1));
        MiddleKfLookPaperActivity paper = Robolectric.buildActivity(MiddleKfLookPaperActivity.class, look).setup().get();
        // The look screen's title is the paper name followed by 的详情.
        assertEquals("Unit 1 课后测评的详情", ((TextView) paper.findViewById(R.id.tv_title)).getText().toString());

        // a second hand-in, the second question now right (B): the result follows
        assertMarked(handIn(training, 2, 1), "B", 2, "4");
    }

    @Test
    public void aListeningPaperShowsItsQuestion() throws Exception {
        // Stops the school.json server before a second sign-in starts another.
        server.stop();
        server = TeacherSession.signIn(context, KfLookPaperActivityTest.listening("/api/TestQues/GetStuAnswerDetails"));
        // Opens the result screen directly with PaperID and SetID, without training first.
        Intent intent = new Intent(context, MiddleKfLookResultViewActivity.class).putExtra("PaperID", "mp001").putExtra("SetID", "s001");
        MiddleKfLookResultViewActivity result = Robolectric.buildActivity(MiddleKfLookResultViewActivity.class, intent).setup().get();
        // The click is posted only once the grade has loaded, as handIn also waits for it.
        waitFor(() -> result.getViewModel().getCognitiveGradeKf().getValue() != null);
        EventBus.getDefault().post(new ResultChildClickEvent(0, 0, 0));
        Intent look = shadowOf(result).getNextStartedActivity();
        // Checks that the look screen built from the started Intent shows the question's text.
        KfLookPaperActivityTest.showsInFl(Robolectric.buildActivity(MiddleKfLookPaperActivity.class, look).setup().get(), "Which one is red?");
    }

    /** Trains on the paper, answers its two questions with the given options, hands in and opens the result. */
    private MiddleKfLookResultViewActivity handIn(Intent training, int first, int second) throws Exception {
        // Taken before training, so the wait below sees this hand-in even when earlier ones are
        // stored.
        int handedIn = server.items("testreviewSubmittedTests").size();
        MiddleKfPaperTrainingActivity activity =
                Robolectric.buildActivity(MiddleKfPaperTrainingActivity.class, training).setup().get();
        PublicViewModel trainingModel = activity.getViewModel();
        // The answer detail loads asynchronously; the answer sheet is used only after it arrives.
        waitFor(() -> trainingModel.getStuAnswerDetail().getValue() != null);
        assertEquals("Unit 1 课后测评", ((TextView) activity.findViewById(R.id.tv_paper_name)).getText().toString());
        KfPaperTrainingActivityTest.answer(activity, R.id.iv_answerSheet, 0, first);
        KfPaperTrainingActivityTest.answer(activity, R.id.iv_answerSheet, 1, second);
        // Gives each item an empty audio path where none is set, before the hand-in reads those
        // paths.
        KfPaperTrainingActivityTest.noAudioRecorded(trainingModel.getStuAnswerDetail().getValue());
        KfPaperTrainingActivityTest.handIn(activity, R.id.iv_answerSheet);
        // Waits for both a new stored submission and the training screen finishing, which happens
        // after it starts the result screen.
        waitFor(() -> server.items("testreviewSubmittedTests").size() > handedIn && activity.isFinishing());
        Intent resultIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiddleKfLookResultViewActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertEquals("mp001", resultIntent.getStringExtra("PaperID"));
        MiddleKfLookResultViewActivity result =
                Robolectric.buildActivity(MiddleKfLookResultViewActivity.class, resultIntent).setup().get();
        PublicViewModel resultModel = result.getViewModel();
        waitFor(() -> resultModel.getCognitiveGradeKf().getValue() != null);
        // Fails with a message naming what did not load.
        assertNotNull("the cognitive grade did not load", resultModel.getCognitiveGradeKf().getValue());
        // Advances the main looper 3 seconds of simulated time, so delayed UI work has run before
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return result;
    }

    /** The result shows the answers sent (C right, 2 points; the second as given) and their sum on its type row. */
    private static void assertMarked(MiddleKfLookResultViewActivity result, String second, int secondScore, String sum) {
        // Only the first type is read; each question's first child and first item hold its answer.
        List<Ques> ques = result.getViewModel().getStuAnswerDetail().getValue().getTypeList().get(0).getQuesList();
        Item right = ques.get(0).getChildList().get(0).getItemList().get(0);
        Item other = ques.get(1).getChildList().get(0).getItemList().get(0);
        assertEquals("C", right.getStuAnswer());
        assertEquals(2f, right.getEvalScore(), 0f);
        assertEquals(second, other.getStuAnswer());
        assertEquals(secondScore, other.getEvalScore(), 0f);
        assertEquals(sum, result.getViewModel().getStuAnswerDetail().getValue().getScore());
        // Collects the visible TvTypeInfor views; the first one is the first type's row.
        List<View> row = TeacherSession.views(result.getWindow().getDecorView(),
                v -> v.getId() == com.zenreren.answer.R.id.TvTypeInfor && v.isShown());
        // For example, sum "2" gives "一、单选 2/4分", where 4 is two questions at 2 points each.
        assertEquals("一、单选 " + sum + "/4分", ((TextView) row.get(0)).getText().toString());
    }
}
