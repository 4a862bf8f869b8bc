/*
 * Tests the student and teacher variants of GetStuPaperInfoMobilePhone, each built from an XPaper
 * and run through request with a Result callback. The paper is read straight from the server with
 * OkHttp. The call then runs asynchronously while the test thread polls the Result until a
 * callback sets done. Both variants must, on success, hand back as extra the same marked paper
 * that assertMarked checks. An empty paper, or a stopped server, must end in onFailure instead.
 */
package com.zenreren.ai.test.subject.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.TeacherSession.waitFor;

import android.util.SparseArray;

import com.zenreren.ai.test.AiApp;
import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.net.OnResultCallback;
import com.zenreren.ai.test.question.model.bean.XPaper;
import com.zenreren.ai.test.question.model.entity.PaperInfoX;
import com.zenreren.ai.test.subject.bean.CommentWrapper;
import com.zenreren.answer.model.bean.Child;
import com.zenreren.answer.model.bean.Item;
import com.zenreren.answer.model.bean.Type;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;
import standin.TeacherSession;

/**
 * A student's marked paper, fetched for the student and for the teacher through the module's
 * calls against the stand-in server: the paper from its address, filled with the student's
 * answers, scores, photos and comments.
 */
@RunWith(RobolectricTestRunner.class)
public class GetStuPaperInfoMobilePhoneTest {
    /**
     * Set in setUp. aFailedRequestReachesTheCaller stops it and sets it to null, so tearDown skips
     * it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TeacherSession.signIn(RuntimeEnvironment.getApplication(), new File("stubs/server/data/school.json"));
        AiApp.initOther(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The paper as its address serves it. */
    private XPaper paper() throws Exception {
        // Reads the paper from the same base address the calls are given, so the server must still
        // be running. aFailedRequestReachesTheCaller fetches the paper before stopping the server
        // for this reason.
        Request request = new Request.Builder().url(Constant.sSystemAddress + "paper/P751-0001/paper.json").build();
        // try-with-resources closes the response and its body even when parsing throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonUtil.parseJson(response.body().string(), XPaper.class);
        }
    }

    /**
     * Collects a single outcome of a call for the polling test thread. R is the data type of the
     * variant under test.
     */
    private static class Result<R> implements OnResultCallback<R, String> {
        /**
         * volatile because the callback may run on another thread. data, extra and error are
         * written before done, so a reader that sees done as true also sees those writes.
         */
        volatile boolean done;
        R data;
        Object extra;
        String error;

        @Override
        public void onSuccess(R result, Object extra) {
            data = result;
            this.extra = extra;
            done = true;
        }

        @Override
        public void onFailure(String error) {
            this.error = error;
            done = true;
        }

        /**
         * Always answers false, so this callback never reports itself cancelled.
         */
        @Override
        public boolean isCancel() {
            return false;
        }
    }

    /**
     * The cast is unchecked because the SparseArray's element type is erased at run time.
     */
    @SuppressWarnings("unchecked")
    private static void assertMarked(Object extra) {
        // extra arrives as an Object array: the filled PaperInfoX first, then the comment wrappers
        // keyed by item index.
        Object[] values = (Object[]) extra;
        PaperInfoX info = (PaperInfoX) values[0];
        SparseArray<CommentWrapper> comments = (SparseArray<CommentWrapper>) values[1];
        // The use time is in seconds: 1860 = 31 × 60, the "31分0秒" that ScoreActivityTest reads on
        // the paper screen.
        assertEquals("1860", info.getUseTime());
        assertEquals(2, info.getKindList().size());

        // The first kind holds the choice questions. Its first question has two children: one
        // answered right for 2 points and one answered wrong for 0.
        Type choice = info.getKindList().get(0);
        assertEquals("单项选择", choice.getTypeName());
        Child first = choice.getQuesList().get(0).getChildList().get(0);
        Item right = first.getItemList().get(0);
        assertEquals("A", right.getStuAnswer());
        assertEquals("A", right.getItemAnswer());
        assertEquals(2f, right.getEvalScore(), 0.001f);
        Item wrong = choice.getQuesList().get(0).getChildList().get(1).getItemList().get(0);
        assertEquals("C", wrong.getStuAnswer());
        assertEquals("B", wrong.getItemAnswer());
        assertEquals(0f, wrong.getEvalScore(), 0.001f);

        // The essay is answered in handwriting, as type 2. Its recognized text is filled while
        // stuAnswer stays empty, and its photo path ends with the answer file name.
        Item essay = info.getKindList().get(1).getQuesList().get(0).getChildList().get(0).getItemList().get(0);
        assertEquals(2, essay.getWrittingAnswerType());
        assertTrue(essay.getImgRecognitionTxt().startsWith("My favourite season is autumn."));
        assertEquals("", essay.getStuAnswer());
        assertTrue(essay.getImagePathList().get(0).endsWith("answer/stu01_essay.jpg"));
        assertEquals("结构清晰，语言通顺，个别拼写有误。", essay.getComment());
        assertEquals(12.5f, essay.getEvalScore(), 0.001f);
        // The full score of 15 comes from the comment wrapper looked up by the essay's item index,
        // not from the item itself.
        assertEquals(15.0, comments.get(essay.getItemIndex()).getCompositionComment().getFullScore(), 0.001);
    }

    @Test
    public void studentGetsHisMarkedPaper() throws Exception {
        com.zenreren.ai.test.subject.call.stu.GetStuPaperInfoMobilePhone call =
                new com.zenreren.ai.test.subject.call.stu.GetStuPaperInfoMobilePhone(paper());
        Result<com.zenreren.ai.test.subject.bean.stu.PaperData> result = new Result<>();
        call.setCallback(result);
        // The second value, P751-0001, is the same paper code that paper() fetched. The token is
        // the one held in Constant.
        call.request(Constant.sSystemAddress, new String[]{"E751-0001", "P751-0001", Constant.sToken});
        waitFor(() -> result.done);
        assertNull(result.error);
        // 14.5 is the sum of the item scores checked in assertMarked: 2 + 0 + 12.5.
        assertEquals(14.5, result.data.getStuMarkRecord().getPaperScore(), 0.001);
        assertMarked(result.extra);
    }

    @Test
    public void teacherGetsTheStudentsMarkedPaper() throws Exception {
        com.zenreren.ai.test.subject.call.tea.GetStuPaperInfoMobilePhone call =
                new com.zenreren.ai.test.subject.call.tea.GetStuPaperInfoMobilePhone(paper());
        Result<com.zenreren.ai.test.subject.bean.tea.PaperData> result = new Result<>();
        call.setCallback(result);
        // The teacher variant takes REC-0001 in the second place instead of the paper code. Its
        // data type is different, so only extra is checked.
        call.request(Constant.sSystemAddress, new String[]{"E751-0001", "REC-0001", Constant.sToken});
        waitFor(() -> result.done);
        assertNull(result.error);
        assertMarked(result.extra);
    }

    @Test
    public void anEmptyPaperFails() throws Exception {
        // A paper whose kindList is empty, parsed from inline JSON, must fail with "paper error"
        // even though the server is up.
        XPaper empty = JsonUtil.parseJson("{\"paperCode\":\"P751-0001\",\"kindList\":[]}", XPaper.class);
        com.zenreren.ai.test.subject.call.stu.GetStuPaperInfoMobilePhone call =
                new com.zenreren.ai.test.subject.call.stu.GetStuPaperInfoMobilePhone(empty);
        Result<com.zenreren.ai.test.subject.bean.stu.PaperData> result = new Result<>();
        call.setCallback(result);
        call.request(Constant.sSystemAddress, new String[]{"E751-0001", "P751-0001", Constant.sToken});
        waitFor(() -> result.done);
        assertEquals("paper error", result.error);
        assertNull(result.data);
    }

    @Test
    public void aFailedRequestReachesTheCaller() throws Exception {
        // Fetched while the server still runs, because paper() needs it.
        XPaper paper = paper();
        server.stop();
        // Set to null so tearDown does not stop the server a second time.
        server = null;
        com.zenreren.ai.test.subject.call.tea.GetStuPaperInfoMobilePhone call =
                new com.zenreren.ai.test.subject.call.tea.GetStuPaperInfoMobilePhone(paper);
        Result<com.zenreren.ai.test.subject.bean.tea.PaperData> result = new Result<>();
        call.setCallback(result);
        call.request(Constant.sSystemAddress, new String[]{"E751-0001", "REC-0001", Constant.sToken});
        waitFor(() -> result.done);
        // Any error text passes: the test checks only that onFailure, not onSuccess, is reached.
        assertNotNull(result.error);
        assertNull(result.data);
    }
}
