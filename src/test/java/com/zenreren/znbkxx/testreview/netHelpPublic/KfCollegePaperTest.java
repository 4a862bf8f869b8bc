/*
 * Reaches PublicViewModel, PaperDetailInfo and the paper-to-bean conversion by reflection: classes
 * by name under PKG, methods by name and parameter types, and LiveData through a no-argument
 * getter. setUp signs in with school.json and builds the view model with the Application. The
 * first test loads a paper, converts it with convert and submits answers whose record the server
 * keeps. The second stops the server before a submit and reads the error LiveData, and the third
 * converts a paper parsed with Gson, with no server call.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenreren.answer.model.bean.ExamViewBean;
import com.zenreren.answer.model.bean.Item;
import com.zenreren.answer.model.bean.Ques;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * A class (kaofu) paper as the training screen joins it: PublicViewModel loads the paper from the
 * stand-in server, BeanUtil turns it into the answering views' bean, and the answers are submitted.
 * Also the error paths the code handles: a submit that cannot reach the server and an empty paper.
 * The test module's classes are reached by name, as they are not all in every build yet.
 */
@RunWith(RobolectricTestRunner.class)
public class KfCollegePaperTest {
    /**
     * Ends with a dot so class names are appended directly.
     */
    private static final String PKG = "com.zenreren.znbkxx.testreview.netHelpPublic.";

    private StandInServer server;
    private Application app;
    private Object viewModel;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(app, new File("stubs/server/data/school.json"));
        // The view model is built through its one-argument constructor, looked up with
        // Application.class.
        viewModel = Class.forName(PKG + "PublicViewModel").getConstructor(Application.class).newInstance(app);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private LiveData<?> liveData(String getter) throws Exception {
        // getMethod with no parameter types finds only a no-argument getter; a name with no such
        // overload throws NoSuchMethodException.
        return (LiveData<?>) viewModel.getClass().getMethod(getter).invoke(viewModel);
    }

    private static ExamViewBean convert(Object paperDetailInfo) throws Exception {
        Class<?> infoClass = Class.forName(PKG + "data.PaperDetailInfo");
        Method convert = Class.forName("com.zenreren.znbkxx.testreview.beanUtil.BeanUtilKt")
                .getMethod("convert2ExamViewBean", infoClass);
        return (ExamViewBean) convert.invoke(null, paperDetailInfo);
    }

    @Test
    public void loadsThePaperIntoTheAnsweringBeanAndSubmitsTheAnswers() throws Exception {
        // The four-String overload of getPaperDetailKfCollege starts the load; liveData below
        // calls the no-argument overload of the same name to get its LiveData.
        viewModel.getClass().getMethod("getPaperDetailKfCollege", String.class, String.class, String.class, String.class)
                .invoke(viewModel, "kp001", "", "1", "c001");
        LiveData<?> paper = liveData("getPaperDetailKfCollege");
        waitFor(() -> paper.getValue() != null);
        assertNotNull("the paper did not load", paper.getValue());

        ExamViewBean bean = convert(paper.getValue());
        assertEquals(1, bean.getTypeList().size());
        assertEquals("单项选择", bean.getTypeList().get(0).getTypeName());
        // The type's full score is the sum of its questions' score points: 2 + 3.
        assertEquals("5.0", bean.getTypeList().get(0).getTotalScore());
        Ques first = bean.getTypeList().get(0).getQuesList().get(0);
        assertEquals("kq001", first.getQuesID());
        assertEquals("1", first.getQuesIndexText());
        // The first item of the first child carries the answer C, and that child has three
        // options.
        Item item = first.getChildList().get(0).getItemList().get(0);
        assertEquals("C", item.getItemAnswer());
        assertEquals(3, first.getChildList().get(0).getChildOptionList().size());
        assertEquals(1, first.getImportKlgList().size());

        String answers = "{\"PaperID\":\"kp001\",\"TestQuesList\":[{\"QuesID\":\"kq001\",\"AnswerList\":[]}]}";
        // The answers go as one JSON string; afterwards the server's testreviewSubmittedPapers
        // list holds the body with its PaperID.
        viewModel.getClass().getMethod("submitPaperKfCollege", String.class).invoke(viewModel, answers);
        LiveData<?> submitted = liveData("getSubmitPaperSuccessKfCollege");
        waitFor(() -> submitted.getValue() != null);
        assertEquals("提交成功", submitted.getValue());
        JsonObject kept = server.items("testreviewSubmittedPapers").get(0).getAsJsonObject();
        assertEquals("kp001", kept.get("PaperID").getAsString());
    }

    @Test
    public void aSubmitThatCannotReachTheServerIsReported() throws Exception {
        server.stop();
        // Set to null so tearDown does not stop it again.
        server = null;
        viewModel.getClass().getMethod("submitPaperKfCollege", String.class).invoke(viewModel, "{\"PaperID\":\"kp001\"}");
        LiveData<?> error = liveData("getErrorMsg");
        waitFor(() -> error.getValue() != null);
        assertNotNull("a failed submit was not reported", error.getValue());
        // A failed submit sets the error and leaves the success LiveData unset.
        assertEquals(null, liveData("getSubmitPaperSuccessKfCollege").getValue());
    }

    @Test
    public void anEmptyPaperGivesAnEmptyAnsweringBean() throws Exception {
        // Gson fills a PaperDetailInfo directly, so no server is needed; Duration 0 comes back as
        // the string "0".
        Object empty = new Gson().fromJson("{\"PaperName\":\"空试卷\",\"Duration\":0,\"TypeList\":[]}",
                Class.forName(PKG + "data.PaperDetailInfo"));
        ExamViewBean bean = convert(empty);
        assertEquals(0, bean.getTypeList().size());
        assertEquals("0", bean.getDuration());
    }
}
