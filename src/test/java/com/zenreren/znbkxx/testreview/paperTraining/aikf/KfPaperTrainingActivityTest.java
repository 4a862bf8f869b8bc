package com.zenreren.znbkxx.testreview.paperTraining.aikf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.answer.model.eventBean.SubmitEventBean;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.znbkxx.testreview.R;
import com.zenreren.znbkxx.testreview.aboutDialog.DialogAnswerPause;
import com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.ActivityTransitManager;
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity;

import org.greenrobot.eventbus.EventBus;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * Training on a class (kaofu) paper, opened as the paper lists open it: ActivityTransitManager asks
 * the stand-in for the paper's state and starts the training or overdue screen; the training screen
 * loads the paper, pauses, saves and submits, and tells a refused submit.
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
        File school = new File("stubs/server/data/school.json");
        File dir = Files.createTempDirectory("testreview").toFile();
        File modules = new File(dir, "modules");
        modules.mkdirs();
        Files.copy(school.toPath(), new File(dir, "school.json").toPath());
        for (File part : new File("stubs/server/data/modules").listFiles((d, n) -> n.endsWith(".json"))) {
            String text = new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8);
            if (part.getName().equals("testreview.json")) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (JsonElement route : json.getAsJsonArray("routes")) {
                    JsonObject r = route.getAsJsonObject();
                    for (int i = 0; i < paths.length; i++) {
                        if (r.get("path").getAsString().equals(paths[i])) {
                            r.add("response", responses[i]);
                        }
                    }
                }
                text = json.toString();
            }
            Files.write(new File(modules, part.getName()).toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        return new File(dir, "school.json");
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

    private static void submit() {
        EventBus.getDefault().post(new SubmitEventBean());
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
        activity.findViewById(R.id.chronometerTime).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAnswerPause);
        assertEquals(1, activity.isShowPauseDialog());
        ShadowDialog.getLatestDialog().dismiss();

        // answer the first question in the screen's question view (its third option, C), then
        // submit: the answer reaches the server, the result opens
        android.view.View questions = activity.findViewById(R.id.layout_tm);
        List<android.view.View> options = new ArrayList<>();
        waitFor(() -> {
            options.clear();
            options.addAll(TeacherSession.views(questions,
                    v -> v.getId() == com.zenreren.answer.R.id.btn_option1 && v.isShown()));
            return options.size() == 3;
        });
        options.get(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals("C", activity.getExamViewBean().getTypeList().get(0).getQuesList().get(0).getChildList().get(0)
                .getItemList().get(0).getStuAnswer());
        noAudioRecorded(activity.getExamViewBean());
        submit();
        waitFor(() -> server.items("testreviewSubmittedPapers").size() > 0 && activity.isFinishing());
        JsonObject kept = server.items("testreviewSubmittedPapers").get(0).getAsJsonObject();
        assertEquals("kp001", kept.get("PaperID").getAsString());
        assertEquals("C", kept.getAsJsonArray("TestQuesList").get(0).getAsJsonObject().getAsJsonArray("AnswerList")
                .get(0).getAsJsonObject().getAsJsonArray("ItemList").get(0).getAsJsonObject().get("StuAnswer").getAsString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollegeKfLookResultViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("kp001", result.getStringExtra("PaperID"));
        assertEquals("640", result.getStringExtra("SysID"));

        // save: the back icon saves the answers, then closes the screen
        CollegeKfPaperTrainingActivity again = loaded(intent);
        noAudioRecorded(again.getExamViewBean());
        again.findViewById(R.id.iv_back).performClick();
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
        submit();
        waitFor(() -> "提交出错了，稍后请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交出错了，稍后请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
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
