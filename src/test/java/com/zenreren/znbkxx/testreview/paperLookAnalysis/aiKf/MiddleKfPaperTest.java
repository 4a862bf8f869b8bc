package com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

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

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The middle-school kaofu paper (the signed-in teacher's grade K8): ActivityTransitManager opens the
 * middle training screen, which loads the student's answers and submits them; the middle result
 * then opens a tapped question in the middle look screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MiddleKfPaperTest {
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
    public void trainsThenLooksAtTheResultAndAQuestion() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTransitManager.INSTANCE.jumpTransitKfActivity(list, "mp001", "s001", "1", "C0801", "640", 2);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent training = shadowOf(list).getNextStartedActivity();
        assertEquals(MiddleKfPaperTrainingActivity.class.getName(), training.getComponent().getClassName());
        assertEquals(2, training.getIntExtra("Layer", 0));

        MiddleKfPaperTrainingActivity activity =
                Robolectric.buildActivity(MiddleKfPaperTrainingActivity.class, training).setup().get();
        PublicViewModel trainingModel = activity.getViewModel();
        waitFor(() -> trainingModel.getStuAnswerDetail().getValue() != null);
        assertEquals("Unit 1 课后测评", ((TextView) activity.findViewById(R.id.tv_paper_name)).getText().toString());

        KfPaperTrainingActivityTest.noAudioRecorded(trainingModel.getStuAnswerDetail().getValue());
        KfPaperTrainingActivityTest.handIn(activity, R.id.iv_answerSheet);
        waitFor(() -> server.items("testreviewSubmittedTests").size() > 0 && activity.isFinishing());
        assertEquals(1, server.items("testreviewSubmittedTests").size());
        Intent resultIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiddleKfLookResultViewActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertEquals("mp001", resultIntent.getStringExtra("PaperID"));

        MiddleKfLookResultViewActivity result =
                Robolectric.buildActivity(MiddleKfLookResultViewActivity.class, resultIntent).setup().get();
        PublicViewModel resultModel = result.getViewModel();
        waitFor(() -> resultModel.getCognitiveGradeKf().getValue() != null);
        assertNotNull("the cognitive grade did not load", resultModel.getCognitiveGradeKf().getValue());

        EventBus.getDefault().post(new ResultChildClickEvent(0, 1, 0));
        Intent look = shadowOf(result).getNextStartedActivity();
        assertEquals(MiddleKfLookPaperActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(1, look.getIntExtra("QuesIndex", -1));
        MiddleKfLookPaperActivity paper = Robolectric.buildActivity(MiddleKfLookPaperActivity.class, look).setup().get();
        assertEquals("Unit 1 课后测评的详情", ((TextView) paper.findViewById(R.id.tv_title)).getText().toString());
    }
}
