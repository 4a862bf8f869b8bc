/*
 * Drives the two LookPaperActivity classes, the marking one and the setting one, under Robolectric
 * against a local server that TeacherSession.signIn starts from school.json. Each success test
 * builds its activity from an Intent and waits until the paper load has filled the static
 * ConstantBean exam bean. It then checks the title view and the loaded Type and Ques fields, and
 * for the marking screen the TaskControlBean position. The failure test stops the server before
 * building, so the very first request fails. setUp clears the exam bean, so a wait can only end on
 * the current test's own load, and tearDown stops whatever server is still set.
 */
package com.zenreren.ai.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static standin.TeacherSession.waitFor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenreren.ai.mark.setting.bean.TaskSetting;
import com.zenreren.ai.test.AiApp;
import com.zenreren.ai.test.base.widget.SateLoader;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.bean.Ques;
import com.zenreren.answer.model.bean.Type;
import com.zenreren.answer.model.entity.TaskControlBean;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The two paper screens of marking against the stand-in server: the server's paper structure is
 * formatted (QuestUtils) into the kind asked for and handed to the answering views at the scoring
 * point asked for; a paper that cannot be loaded shows the failure state.
 */
@RunWith(RobolectricTestRunner.class)
public class LookPaperActivityTest {
    /**
     * Set by setUp for every test; a test that stops it early also nulls it, so tearDown does not
     * stop it a second time.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Must run before markUrl is set, because the server's baseUrl is read on the next line.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // The marking system's address, as the main screen's start-up data gives it.
        HttpConnectionConstants.markUrl = server.baseUrl();
        AiApp.initOther(RuntimeEnvironment.getApplication());
        // ConstantBean is static and outlives each test; clearing it here makes each wait below
        // end only on this test's load, never on a paper left by an earlier test.
        ConstantBean.setConstantExamBean(null);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * KindIndex picks the kind whose fields the first test asserts, and PointIndex 3 is the
     * position later checked through TaskControlBean.
     */
    private Intent markIntent() {
        // As LookPaperActivity.start gives them: the listening kind, at scoring point 3.
        return new Intent(context, com.zenreren.ai.mark.mark.LookPaperActivity.class)
                .putExtra("TaskId", "T751-0001")
                .putExtra("PaperId", "P751-0001")
                .putExtra("KindIndex", 1)
                .putExtra("KindName", "听力理解")
                .putExtra("PointIndex", 3);
    }

    @Test
    public void showsTheKindOfThePaperAtTheScoringPoint() throws Exception {
        // setup() drives the activity through start-up, where the paper is requested; the result
        // arrives later, so the exam bean is polled rather than read at once.
        com.zenreren.ai.mark.mark.LookPaperActivity activity =
                Robolectric.buildActivity(com.zenreren.ai.mark.mark.LookPaperActivity.class, markIntent()).setup().get();
        waitFor(() -> ConstantBean.getConstantExamBean() != null);

        assertEquals("听力理解", ((TextView) activity.findViewById(com.zenreren.ai.test.base.R.id.tv_title)).getText().toString());
        // A GONE cover means the loader has left its loading and failure states after a successful
        // load.
        assertEquals(View.GONE, activity.findViewById(SateLoader.getRootId()).getVisibility());
        List<Type> types = ConstantBean.getConstantExamBean().getTypeList();
        // Only the kind chosen by KindIndex ends up in the exam bean, so exactly one Type is
        // expected.
        assertEquals(1, types.size());
        Type type = types.get(0);
        assertEquals("听力理解", type.getTypeName());
        assertEquals("听下面的对话，回答问题。", type.getTypeLeader());
        Ques second = type.getQuesList().get(1);
        assertEquals("Conversation 2", second.getQuesIndexText());
        assertEquals("听第II段对话，回答问题。", second.getQuesSubLeader());
        assertEquals(15, second.getQuesAnswerTime());
        // Scoring point 3 is the first item of the kind's second question.
        TaskControlBean control = ConstantBean.getTaskControlBean();
        // All three indices are zero-based: question index 1 is the kind's second question, and
        // child 0 and item 0 are its first.
        assertEquals(1, control.getLoadQuesIndex());
        assertEquals(0, control.getLoadChildIndex());
        assertEquals(0, control.getLoadItemIndex());
        assertEquals(1, control.getTrainSence());
    }

    @Test
    public void showsTheFirstPaperOfATaskSetting() throws Exception {
        // Two papers are passed, but only the first one is loaded and used for the title.
        ArrayList<TaskSetting.PaperInfo> papers = new ArrayList<>();
        papers.add(new TaskSetting.PaperInfo("P751-0001", "A卷"));
        papers.add(new TaskSetting.PaperInfo("P751-0002", "B卷"));
        Intent intent = new Intent(context, com.zenreren.ai.mark.setting.LookPaperActivity.class)
                .putExtra("TaskId", "T751-0001")
                .putParcelableArrayListExtra("PaperList", papers)
                .putExtra("KindIndex", 2);
        com.zenreren.ai.mark.setting.LookPaperActivity activity =
                Robolectric.buildActivity(com.zenreren.ai.mark.setting.LookPaperActivity.class, intent).setup().get();
        waitFor(() -> ConstantBean.getConstantExamBean() != null);

        assertEquals("A卷", ((TextView) activity.findViewById(com.zenreren.ai.test.base.R.id.tv_title)).getText().toString());
        // Switching papers is offered once a paper has shown.
        assertEquals(View.VISIBLE, activity.findViewById(com.zenreren.ai.test.base.R.id.iv_right).getVisibility());
        List<Type> types = ConstantBean.getConstantExamBean().getTypeList();
        assertEquals(1, types.size());
        assertEquals("书面表达", types.get(0).getTypeName());
        Ques writing = types.get(0).getQuesList().get(0);
        assertEquals("Q751-W1", writing.getQuesID());
        // A kind of one question shows no question number.
        assertEquals("", writing.getQuesIndexText());
        assertEquals(600, writing.getQuesAnswerTime());
    }

    @Test
    public void aPaperThatCannotLoadShowsTheFailureState() throws Exception {
        // Stopping before the activity is built makes its first paper request fail.
        server.stop();
        server = null;
        com.zenreren.ai.mark.mark.LookPaperActivity activity =
                Robolectric.buildActivity(com.zenreren.ai.mark.mark.LookPaperActivity.class, markIntent()).setup().get();
        View cover = activity.findViewById(SateLoader.getRootId());
        // The loader records its state as the cover view's tag, so the tag is what shows that the
        // failure state was reached.
        waitFor(() -> cover.getTag() == SateLoader.State.STATE_FAIL);

        assertEquals(SateLoader.State.STATE_FAIL, cover.getTag());
        assertEquals(View.VISIBLE, cover.getVisibility());
        // Still null because setUp cleared it and the failed load stored nothing.
        assertNull(ConstantBean.getConstantExamBean());
    }
}
