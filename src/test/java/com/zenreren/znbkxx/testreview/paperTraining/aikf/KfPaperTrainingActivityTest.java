package com.zenreren.znbkxx.testreview.paperTraining.aikf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;
import static standin.TeacherSession.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkxx.testreview.R;
import com.zenreren.znbkxx.testreview.aboutDialog.DialogAnswerPause;
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.ActivityTransitManager;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * Training on a class (kaofu) paper, opened as the paper lists open it: ActivityTransitManager asks
 * the stand-in for the paper's state and starts the training or overdue screen; the training screen
 * loads the paper (a saved answer comes back), hides the key while answering, pauses, saves, hands in
 * through its answer sheet (the result is marked from the answers sent, a recorded answer is served at
 * the address sent), and tells a refused submit.
 */
@RunWith(RobolectricTestRunner.class)
public class KfPaperTrainingActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The school data with the answers of the named testreview routes replaced. */
    private static File dataWith(String[] paths, JsonObject[] responses) throws Exception {
        JsonObject[] routes = new JsonObject[paths.length];
        for (int i = 0; i < paths.length; i++) {
            routes[i] = TeacherSession.route("testreview.json", paths[i]);
            routes[i].add("response", responses[i]);
        }
        return TeacherSession.dataWithFront(routes);
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        response.add("data", data);
        return response;
    }

    /** What ActivityTransitManager starts for kp001 from a paper list. */
    private static Intent transit() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTransitManager.INSTANCE.jumpTransitKfActivity(list, "kp001", "s001", "1", "c001", "640", 2);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull("the transit started no screen", started);
        return started;
    }

    private CollegeKfPaperTrainingActivity loaded(Intent intent) throws Exception {
        CollegeKfPaperTrainingActivity activity =
                Robolectric.buildActivity(CollegeKfPaperTrainingActivity.class, intent).setup().get();
        PublicViewModel viewModel = activity.getViewModel();
        waitFor(() -> activity.getExamViewBean() != null && viewModel.getTaskScan().getValue() != null);
        assertNotNull("the paper did not load", activity.getExamViewBean());
        return activity;
    }

    /**
     * The answering views leave every item with its local audio path ("" when nothing was
     * recorded); the training screens read it with !!. The shared Item bean starts it as null, so
     * it is set here as the answering views would (reported to the lead).
     */
    public static void noAudioRecorded(com.zenreren.answer.model.bean.ExamViewBean bean) {
        for (com.zenreren.answer.model.bean.Type type : bean.getTypeList()) {
            for (com.zenreren.answer.model.bean.Ques ques : type.getQuesList()) {
                for (com.zenreren.answer.model.bean.Child child : ques.getChildList()) {
                    for (com.zenreren.answer.model.bean.Item item : child.getItemList()) {
                        if (item.getAudioLocalPath() == null) {
                            item.setAudioLocalPath("");
                        }
                    }
                }
            }
        }
    }

    /** The question numbers of the answer sheet that the screen's answer-sheet icon opens. */
    private static List<View> openSheet(Activity activity, int icon) {
        tap(activity.findViewById(icon));
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        return TeacherSession.views(sheet, v -> v.getId() == com.zenreren.answer.R.id.TvSortIndex && v.isShown());
    }

    /** Answers question ques (from 0) with its option-th option as the user does: its cell on the sheet, then the option. */
    public static void answer(Activity activity, int icon, int ques, int option) {
        tap((View) openSheet(activity, icon).get(ques).getParent());
        List<View> options;
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            options = TeacherSession.views(activity.findViewById(R.id.layout_tm), v -> v.getId()
                    == com.zenreren.answer.R.id.btn_option1 && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect()));
        } while (options.size() <= option && System.currentTimeMillis() < end);
        tap(options.get(option));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Hands the paper in as the user does: the answer-sheet icon, then the sheet's 交卷 button. */
    public static void handIn(Activity activity, int icon) {
        openSheet(activity, icon);
        TextView button = ShadowDialog.getLatestDialog().findViewById(com.zenreren.answer.R.id.TvEnsureOrSubmit);
        assertTrue(button.isShown() && button.getWidth() > 0);
        assertEquals("交卷", button.getText().toString());
        button.performClick();
    }

    /** Taps a view as a finger does: it must be shown, with a size. */

    private static void submit(Activity activity) {
        handIn(activity, R.id.iv_answerSheet);
        // the teacher has not released the results yet: the code asks before it submits
        Dialog ask = ShadowDialog.getLatestDialog();
        Context c = ask.getContext();
        ask.findViewById(c.getResources().getIdentifier("BtnEnsure", "id", c.getPackageName())).performClick();
    }

    @Test
    public void trainsOnTheCollegePaperThenPausesSavesAndSubmits() throws Exception {
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        CurrentUser.GlobalGrade = "G10";
        Intent intent = transit();
        assertEquals(CollegeKfPaperTrainingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c001", intent.getStringExtra("CourseClassId"));

        CollegeKfPaperTrainingActivity activity = loaded(intent);
        assertEquals("Unit 1 课后练习", ((TextView) activity.findViewById(R.id.tv_paper_name)).getText().toString());
        assertEquals(2, activity.getExamViewBean().getTypeList().get(0).getQuesList().size());

        // pause: the timer opens the pause dialog
        tap(activity.findViewById(R.id.chronometerTime));
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause instanceof DialogAnswerPause);
        assertEquals(1, activity.isShowPauseDialog());
        // its labelled button goes on with the paper
        TextView resume = pause.findViewById(R.id.BtnContinue);
        waitFor(() -> resume.getWidth() > 0);
        assertEquals("继续作答", resume.getText().toString());
        tap(resume);
        assertTrue(!pause.isShowing());
        assertEquals(0, activity.isShowPauseDialog());

        // the answer sheet: question 1 not answered yet, question 2 answered before (its saved B came back)
        List<View> cells = openSheet(activity, R.id.iv_answerSheet);
        assertEquals("2", ((TextView) cells.get(1)).getText().toString());
        assertEquals(Color.parseColor("#333333"), ((TextView) cells.get(0)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) cells.get(1)).getCurrentTextColor());
        tap((View) cells.get(0).getParent());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // question 1 answered in the screen's question view (its first option, A), with no key shown
        View questions = activity.findViewById(R.id.layout_tm);
        List<View> options = new ArrayList<>();
        waitFor(() -> {
            options.clear();
            options.addAll(TeacherSession.views(questions,
                    v -> v.getId() == com.zenreren.answer.R.id.btn_option1 && v.isShown()));
            return options.size() == 3;
        });
        tap(options.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals("A", activity.getExamViewBean().getTypeList().get(0).getQuesList().get(0).getChildList().get(0)
                .getItemList().get(0).getStuAnswer());
        assertTrue(TeacherSession.views(questions,
                v -> v.getId() == com.zenreren.answer.R.id.result_view && v.isShown()).isEmpty());

        // both answered now; a tap on 2 goes there
        cells = openSheet(activity, R.id.iv_answerSheet);
        assertEquals(Color.WHITE, ((TextView) cells.get(0)).getCurrentTextColor());
        tap((View) cells.get(1).getParent());
        assertEquals(1, ConstantBean.getTaskControlBean().getLoadQuesIndex());

        // hand in: the answers reach the server, the result opens, marked from the answers sent
        noAudioRecorded(activity.getExamViewBean());
        submit(activity);
        waitFor(() -> server.items("testreviewSubmittedPapers").size() > 0 && activity.isFinishing());
        JsonObject kept = server.items("testreviewSubmittedPapers").get(0).getAsJsonObject();
        assertEquals("kp001", kept.get("PaperID").getAsString());
        assertEquals("B", kept.getAsJsonArray("TestQuesList").get(1).getAsJsonObject().getAsJsonArray("AnswerList")
                .get(0).getAsJsonObject().getAsJsonArray("ItemList").get(0).getAsJsonObject().get("StuAnswer").getAsString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollegeKfLookResultViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("kp001", result.getStringExtra("PaperID"));
        assertEquals("640", result.getStringExtra("SysID"));
        CollegeKfLookResultViewActivity resultScreen =
                Robolectric.buildActivity(CollegeKfLookResultViewActivity.class, result).setup().get();
        PublicViewModel resultModel = resultScreen.getViewModel();
        waitFor(() -> resultModel.getKfPaperLookCollege().getValue() != null);
        // A is wrong (0 of 2), the saved B right (3 of 3)
        assertEquals("3", resultModel.getKfPaperLookCollege().getValue().getScore());
        assertEquals("60", resultModel.getKfPaperLookCollege().getValue().getScoreRate());

        // save: the back icon saves the answers, then closes the screen
        CollegeKfPaperTrainingActivity again = loaded(intent);
        noAudioRecorded(again.getExamViewBean());
        tap(again.findViewById(R.id.iv_back));
        waitFor(() -> server.items("testreviewSavedPapers").size() > 0 && again.isFinishing());
        assertEquals("kp001", server.items("testreviewSavedPapers").get(0).getAsJsonObject().get("PaperID").getAsString());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRefusedSubmitIsToldAndTheScreenStays() throws Exception {
        server = TeacherSession.signIn(context, dataWith(new String[]{"/api/MobilePaper/SubmitPaper"},
                new JsonObject[]{answer(0, "提交失败", new com.google.gson.JsonPrimitive(""))}));
        CurrentUser.GlobalGrade = "G10";
        CollegeKfPaperTrainingActivity activity = loaded(transit());
        noAudioRecorded(activity.getExamViewBean());
        submit(activity);
        waitFor(() -> "提交出错了，稍后请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交出错了，稍后请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRecordedAnswerIsServedAtTheAddressThePaperSends() throws Exception {
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        CurrentUser.GlobalGrade = "G10";
        // the main screen's start keeps the answer upload path that the stand-in gives (GetAnswerUpLoadPath)
        UserInfoBean.SysOBSRelativePathCollegeToB = "LGFTP_Android_ToC";
        CollegeKfPaperTrainingActivity activity = loaded(transit());
        noAudioRecorded(activity.getExamViewBean());
        // the first question answered by a recording, kept where the recording view keeps it
        File recording = File.createTempFile("answer", ".mp3");
        Files.write(recording.toPath(), new byte[]{4, 5, 6});
        activity.getExamViewBean().getTypeList().get(0).getQuesList().get(0).getChildList().get(0).getItemList().get(0)
                .setAudioLocalPath(recording.getAbsolutePath());
        submit(activity);
        waitFor(() -> server.items("testreviewSubmittedPapers").size() > 0);
        String sent = server.items("testreviewSubmittedPapers").get(0).getAsJsonObject().getAsJsonArray("TestQuesList")
                .get(0).getAsJsonObject().getAsJsonArray("AnswerList").get(0).getAsJsonObject().getAsJsonArray("ItemList")
                .get(0).getAsJsonObject().get("AudioPath").getAsString();
        assertTrue(sent, sent.endsWith("/" + recording.getName()));
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "objects/" + sent).openStream()) {
            assertArrayEquals(new byte[]{4, 5, 6}, in.readAllBytes());
        }
    }

    @Test
    public void aPhotoAnswerAutoSavedOnceCanStillBeHandedIn() throws Exception {
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        CurrentUser.GlobalGrade = "G10";
        CollegeKfPaperTrainingActivity activity = loaded(transit());
        noAudioRecorded(activity.getExamViewBean());
        // the first question answered by a photo of the written answer
        File photo = File.createTempFile("answer", ".jpg");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        com.zenreren.answer.model.bean.ItemAsk ask = new com.zenreren.answer.model.bean.ItemAsk();
        ask.setAsk("");
        ask.setAskTip("");
        ask.setAnswer("");
        ask.setImagePath(photo.getAbsolutePath());
        activity.getExamViewBean().getTypeList().get(0).getQuesList().get(0).getChildList().get(0).getItemList().get(0)
                .setItemAskList(new ArrayList<>(java.util.Collections.singletonList(ask)));
        // a minute on, the auto-save uploads the photo and saves the answers
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        waitFor(() -> server.items("testreviewSavedPapers").size() > 0);
        assertEquals(1, server.items("testreviewSavedPapers").size());
        // the hand-in after it still reaches the server
        submit(activity);
        waitFor(() -> server.items("testreviewSubmittedPapers").size() > 0 && activity.isFinishing());
        assertEquals(1, server.items("testreviewSubmittedPapers").size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOverduePaperOpensTheOverdueScreen() throws Exception {
        server = TeacherSession.signIn(context, dataWith(
                new String[]{"/api/MobilePaper/GetPaperState", "/api/Paper/GetStuPaperState"},
                new JsonObject[]{answer(1, "", new com.google.gson.JsonPrimitive(5)),
                        answer(1, "", new com.google.gson.JsonPrimitive(5))}));
        CurrentUser.GlobalGrade = "G10";
        Intent college = transit();
        assertEquals(CollegeKfPaperOverdueActivity.class.getName(), college.getComponent().getClassName());
        assertEquals("s001", college.getStringExtra("SetID"));
        CollegeKfPaperOverdueActivity overdue =
                Robolectric.buildActivity(CollegeKfPaperOverdueActivity.class, college).setup().get();
        waitFor(() -> "Unit 1 课后练习".contentEquals(((TextView) overdue.findViewById(R.id.tv_paper_name)).getText()));
        assertEquals("Unit 1 课后练习", ((TextView) overdue.findViewById(R.id.tv_paper_name)).getText().toString());
        assertEquals(View.VISIBLE, overdue.findViewById(R.id.iv_answerSheet).getVisibility());

        // a middle-school grade (K) takes the student endpoint and the middle overdue screen
        CurrentUser.GlobalGrade = "K8";
        Intent middle = transit();
        assertEquals(MiddleKfPaperOverdueActivity.class.getName(), middle.getComponent().getClassName());
        assertEquals("kp001", middle.getStringExtra("PaperID"));
    }

    @Test
    public void anEmptyPaperLoadsNoQuestions() throws Exception {
        JsonObject empty = new JsonObject();
        empty.addProperty("PaperID", "kp001");
        empty.addProperty("PaperName", "空试卷");
        empty.addProperty("SetName", "");
        empty.addProperty("Duration", 0);
        empty.addProperty("CurrentIndex", 0);
        empty.add("TypeList", new com.google.gson.JsonArray());
        server = TeacherSession.signIn(context, dataWith(new String[]{"/api/MobilePaper/GetPaperDetail"},
                new JsonObject[]{answer(1, "", empty)}));
        CurrentUser.GlobalGrade = "G10";
        CollegeKfPaperTrainingActivity activity = loaded(transit());
        assertEquals("空试卷", ((TextView) activity.findViewById(R.id.tv_paper_name)).getText().toString());
        assertEquals(0, activity.getExamViewBean().getTypeList().size());
    }
}
