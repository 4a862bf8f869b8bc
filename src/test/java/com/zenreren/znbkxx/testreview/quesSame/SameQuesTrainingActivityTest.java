/*
 * Robolectric tests of same-question training against a local server. The first test opens the
 * training screen, answers through the answer and handIn helpers of KfPaperTrainingActivityTest,
 * and checks the posted answers and an uploaded photo as the server recorded them. It then builds
 * the answer sheet with sheet() and checks the marks with assertMarked, repeats the hand-in with a
 * different answer, and posts a click event that opens the analysis. The screens pass their data
 * through the static ConstantBean, which the test reads between steps. The second test stops the
 * server first, so the fetch fails.
 */
package com.zenreren.znbkxx.testreview.quesSame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.bean.Item;
import com.zenreren.answer.model.bean.ItemAsk;
import com.zenreren.answer.model.bean.Ques;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.answer.model.eventBean.ResultChildClickEvent;
import com.zenreren.znbkxx.testreview.R;
import com.zenreren.znbkxx.testreview.paperTraining.aikf.KfPaperTrainingActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * Same-question training of a wrong question against the stand-in server: the questions fetched
 * for it, the submission and its answer sheet, and the analysis of a question tapped there.
 */
@RunWith(RobolectricTestRunner.class)
public class SameQuesTrainingActivityTest {
    /**
     * Null when sign-in threw, or after failedFetchClosesTheTraining has stopped it itself.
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
        if (server != null) {
            server.stop();
        }
    }

    /** The extras the wrong question's same-question button gives (JumpActivityHelp). */
    private Intent trainingIntent() {
        Intent intent = new Intent().setClassName(context, SameQuesTrainingActivity.class.getName());
        // q003 comes back as WrongQuesID in the posted answers and as primitiveQuesId on the
        // answer sheet intent.
        intent.putExtra("PrimitiveQuesID", "q003");
        intent.putExtra("ImportUniqueCode", "K001");
        intent.putExtra("MainUniqueCode", "K003");
        intent.putExtra("TypeNo", "A");
        intent.putExtra("GenreID", 1);
        intent.putExtra("SpecialFeatureCodes", "");
        intent.putExtra("Number", 1);
        return intent;
    }

    @Test
    public void trainingSubmittedShowsItsAnswerSheetAndAnalysis() throws Exception {
        ActivityController<SameQuesTrainingActivity> controller =
                Robolectric.buildActivity(SameQuesTrainingActivity.class, trainingIntent()).setup();
        SameQuesTrainingActivity training = controller.get();
        TextView title = training.findViewById(R.id.tv_title);
        // The title is compared once it matches, because the screen sets it only after loading.
        TeacherSession.waitFor(() -> "同类题训练".contentEquals(title.getText()));
        assertEquals("同类题训练", title.getText().toString());
        assertTrue(((TextView) training.findViewById(R.id.tv_ques_index)).getText().toString().contains("单项选择"));

        // the student answers in the answering views, the first question right (C), the second wrong (A), then hands in
        assertEquals(2, ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().size());
        // The last argument is the option index counted from A: 2 is C (right) and 0 is A (wrong),
        // following the comment above.
        KfPaperTrainingActivityTest.answer(training, R.id.iv_answer_sheet, 0, 2);
        KfPaperTrainingActivityTest.answer(training, R.id.iv_answer_sheet, 1, 0);
        // The photo is attached to the first item of the first child of the first question.
        Item answered = ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().get(0)
                .getChildList().get(0).getItemList().get(0);
        // with a photo of the written answer, which goes to the object store first
        File photo = File.createTempFile("answer", ".jpg");
        // Three known bytes, so the stored object can be compared byte for byte after the upload.
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        ItemAsk ask = new ItemAsk();
        ask.setAsk("");
        ask.setAskTip("");
        ask.setAnswer("");
        ask.setImagePath(photo.getAbsolutePath());
        // The list is a mutable ArrayList rather than the fixed-size singletonList.
        answered.setItemAskList(new ArrayList<>(Collections.singletonList(ask)));
        KfPaperTrainingActivityTest.handIn(training, R.id.iv_answer_sheet);
        // Waits for both the recorded submission and the screen finishing, so the sheet intent has
        // been started before it is read.
        TeacherSession.waitFor(() -> !server.items("wrongquesSameAnswers").isEmpty() && training.isFinishing());
        // the system destroys the finished screen, which stops it hearing later hand-ins
        controller.pause().stop().destroy();
        // The photo is expected under objects/, the SysOBSRelativePathCNT folder, pictures/, the
        // school id and the temp file's own name, and is read back over HTTP.
        String stored = server.baseUrl() + "objects/" + UserInfoBean.SysOBSRelativePathCNT + "/pictures/"
                + CurrentUser.SchoolID + "/" + photo.getName();
        try (java.io.InputStream in = new java.net.URL(stored).openStream()) {
            assertArrayEquals(new byte[]{7, 8, 9}, in.readAllBytes());
        }
        JsonObject sent = server.items("wrongquesSameAnswers").get(0).getAsJsonObject();
        assertEquals("q003", sent.get("WrongQuesID").getAsString());
        // One RecQuesInfo entry for each of the two questions.
        assertEquals(2, sent.getAsJsonArray("RecQuesInfo").size());
        assertTrue(sent.getAsJsonArray("RecQuesInfo").get(0).toString().contains("\"StuAnswer\":\"C\""));
        Intent sheetIntent = shadowOf(training).getNextStartedActivity();
        assertEquals(SameQuesAnswerSheetActivity.class.getName(), sheetIntent.getComponent().getClassName());
        assertEquals("act0001", sheetIntent.getStringExtra("ActID"));
        assertEquals("q003", sheetIntent.getStringExtra("primitiveQuesId"));
        // The recommended question ids are joined with '|', so the sheet gets s001|s002.
        assertEquals("s001|s002", sheetIntent.getStringExtra("RecQues"));

        // First hand-in: C scores 1 and A scores 0, so the sum is 1 of 2 and the correct rate is
        // 50.
        assertMarked(sheet(sheetIntent), "A", 0, "1", "50");
        assertEquals("良好", ConstantBean.getCognitiveBean().getCognitionInfo().getCurrCognitiveGradeName());

        // a second hand-in, the second question now right (B): the sheet follows
        ActivityController<SameQuesTrainingActivity> again =
                Robolectric.buildActivity(SameQuesTrainingActivity.class, trainingIntent()).setup();
        TextView againIndex = again.get().findViewById(R.id.tv_ques_index);
        TeacherSession.waitFor(() -> againIndex.getText().toString().contains("单项选择"));
        KfPaperTrainingActivityTest.answer(again.get(), R.id.iv_answer_sheet, 0, 2);
        KfPaperTrainingActivityTest.answer(again.get(), R.id.iv_answer_sheet, 1, 1);
        KfPaperTrainingActivityTest.handIn(again.get(), R.id.iv_answer_sheet);
        TeacherSession.waitFor(() -> server.items("wrongquesSameAnswers").size() > 1 && again.get().isFinishing());
        again.pause().stop().destroy();
        SameQuesAnswerSheetActivity sheet = sheet(shadowOf(again.get()).getNextStartedActivity());
        // Both answers are now right, so the sum is 2 of 2 and the rate is 100.
        assertMarked(sheet, "B", 1, "2", "100");

        // a question tapped on the sheet opens its analysis
        EventBus.getDefault().post(new ResultChildClickEvent(1, 1, 0));
        Intent analysisIntent = shadowOf(sheet).getNextStartedActivity();
        assertEquals(SameQuesAnalysisActivity.class.getName(), analysisIntent.getComponent().getClassName());
        SameQuesAnalysisActivity analysis = Robolectric.buildActivity(SameQuesAnalysisActivity.class, analysisIntent).setup().get();
        assertEquals("同类题训练的详情", ((TextView) analysis.findViewById(R.id.tv_title)).getText().toString());
        // its question views load half a second after it opens, at the tapped question
        TeacherSession.waitFor(() -> {
            // Each check moves the main looper on by 100 ms, so the half-second delayed load runs
            // within a few polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return ConstantBean.getTaskControlBean().getLoadQuesIndex() == 1;
        });
        assertEquals(1, ConstantBean.getTaskControlBean().getLoadQuesIndex());
        assertEquals("s002", ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().get(1).getQuesID());
    }

    private static SameQuesAnswerSheetActivity sheet(Intent intent) throws Exception {
        // Clearing the cognitive bean first means the non-null wait below proves this sheet loaded
        // it, not an earlier one.
        ConstantBean.setCognitiveBean(null);
        SameQuesAnswerSheetActivity sheet = Robolectric.buildActivity(SameQuesAnswerSheetActivity.class, intent).setup().get();
        TeacherSession.waitFor(() -> sheet.getSupportFragmentManager().findFragmentById(R.id.fl_answer_sheet) != null && ConstantBean.getCognitiveBean() != null);
        assertNotNull(sheet.getSupportFragmentManager().findFragmentById(R.id.fl_answer_sheet));
        // Runs delayed main-thread work for three seconds so the sheet's views hold their final
        // text before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        return sheet;
    }

    /** The sheet shows the answers sent (C right, 1 point; the second as given), their sum and the correct rate. */
    private static void assertMarked(SameQuesAnswerSheetActivity sheet, String second, int secondScore, String sum, String rate) {
        // The marks are read from the cognitive bean that the sheet loaded, and the sum and rate
        // from its views.
        java.util.List<Ques> ques = ConstantBean.getCognitiveBean().getTypeList().get(0).getQuesList();
        assertEquals(2, ques.size());
        Item right = ques.get(0).getChildList().get(0).getItemList().get(0);
        Item other = ques.get(1).getChildList().get(0).getItemList().get(0);
        assertEquals("C", right.getStuAnswer());
        assertEquals(1f, right.getEvalScore(), 0f);
        assertEquals(second, other.getStuAnswer());
        assertEquals(secondScore, other.getEvalScore(), 0f);
        android.view.View root = sheet.getWindow().getDecorView();
        assertEquals(rate, ((TextView) TeacherSession.views(root, v -> v.getId() == com.zenreren.answer.R.id.TvCorrectRate).get(0)).getText().toString());
        // Only a shown TvTypeInfor is taken, in case the tree holds hidden copies.
        TextView row = (TextView) TeacherSession.views(root, v -> v.getId() == com.zenreren.answer.R.id.TvTypeInfor && v.isShown()).get(0);
        // For example, a sum of 1 must end the row as " 1/2分".
        assertTrue(row.getText().toString(), row.getText().toString().endsWith(" " + sum + "/2分"));
    }

    @Test
    public void failedFetchClosesTheTraining() throws Exception {
        // Stopping the server before the screen opens makes its fetch fail, and nulling the field
        // keeps tearDown from stopping it again.
        server.stop();
        server = null;
        SameQuesTrainingActivity training = Robolectric.buildActivity(SameQuesTrainingActivity.class, trainingIntent()).setup().get();
        // the screen closes half a second after the failure is shown
        TeacherSession.waitFor(() -> {
            // Advancing 100 ms on each poll lets the half-second close delay elapse.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return training.isFinishing();
        });
        assertTrue(training.isFinishing());
    }
}
