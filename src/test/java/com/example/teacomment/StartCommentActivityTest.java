/*
 * Before each test it resets the shared task-control bean and signs in with school.json. Each test
 * opens StartCommentActivity through the companion launch method from a host activity, then builds
 * the screen from the captured intent. The first test waits for the loading cover to close, then
 * checks the title and loss rate and every extra that the publish button hands to
 * TeaHomeworkReviewActivity. The second test stops the server before opening, so the analysis
 * never loads, and checks that publish starts nothing.
 */
package com.example.teacomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.teacomment.comment.TeaHomeworkReviewActivity;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.entity.TaskControlBean;
import com.zenreren.znbkxx.testreview.databinding.ActivityCommentStartBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * Starting a comment on a paper from the follow list, against the stand-in server: the paper's
 * question analysis, the loss rate of the question shown, and the publish button opening the
 * question's review with its knowledge points.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommentActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // the answering views keep the loaded position in a shared bean: start from the first question
        ConstantBean.Companion.taskControlBeanAssign(new TaskControlBean());
        // Signed in after the bean reset, so no loaded question can land in a bean that is about
        // to be replaced.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void showsTheAnalysisAndPublishesTheQuestionsReview() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StartCommentActivity.Companion.launch(host, "P2001", "SET01", -1, "1", "CC801", "P41");
        Intent intent = shadowOf(host).getNextStartedActivity();
        StartCommentActivity activity = Robolectric.buildActivity(StartCommentActivity.class, intent).setup().get();
        ActivityCommentStartBinding binding = activity.getBinding();
        // The loading cover's root turns GONE once loading ends; waiting on it avoids relying on a
        // fixed delay.
        waitFor(() -> binding.RlGifLoading.getRoot().getVisibility() == View.GONE);

        assertEquals("八年级英语第三单元测验的讲评", binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.ivAnswerSheet.getVisibility());

        // the question shown is told to the screen, which shows its loss rate
        assertEquals("失分率:33%", binding.tvLossRate.getText().toString());
        assertEquals(View.VISIBLE, binding.group.getVisibility());

        // performClick is used directly because this activity was not made visible; the second
        // test, which is, taps instead.
        binding.btnPublish.performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertNotNull(review);
        assertEquals(TeaHomeworkReviewActivity.class.getName(), review.getComponent().getClassName());
        // The question and its type come from the loaded analysis; paper and course class come
        // from the launch arguments.
        assertEquals("Q5001", review.getStringExtra("QuesID"));
        assertEquals("P2001", review.getStringExtra("PaperID"));
        assertEquals("CC801", review.getStringExtra("CourseID"));
        assertEquals("A", review.getStringExtra("TypeNo"));
        assertEquals("1", review.getStringExtra("GenreID"));
        // The important and main lists each hold one code here, while the parallel arrays pair
        // names with codes by index: K0301 with the first name, K0302 with the second.
        assertEquals("K0301", review.getStringExtra("ImportKlgList"));
        assertEquals("K0302", review.getStringExtra("MainKlgList"));
        assertEquals(new ArrayList<>(Arrays.asList("现在完成时", "一般过去时")), review.getStringArrayListExtra("QuesZsdNameArray"));
        assertEquals(new ArrayList<>(Arrays.asList("K0301", "K0302")), review.getStringArrayListExtra("QuesZsdCodeArray"));
    }

    @Test
    public void publishingBeforeTheAnalysisHasLoadedOpensNothing() throws Exception {
        // the analysis never arrives: the publish button stays in reach under the loading cover
        server.stop();
        // Set to null so tearDown does not stop the same server a second time.
        server = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StartCommentActivity.Companion.launch(host, "P2001", "SET01", -1, "1", "CC801", "P41");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // visible() lays out the button so the tap can check that it is shown and sized, as a user
        // would meet it under the cover.
        StartCommentActivity activity = Robolectric.buildActivity(StartCommentActivity.class, intent).setup().visible().get();

        TeacherSession.tap(activity.getBinding().btnPublish);
        // Null means the publish click started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
