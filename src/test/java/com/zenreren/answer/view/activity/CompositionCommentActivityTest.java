package com.zenreren.answer.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;
import static standin.TeacherSession.tapOnScreen;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.answer.R;
import com.zenreren.answer.model.bean.CompositionComment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * A composition's marking as the middle-school paper view opens it: the test-review view model
 * asks the stand-in server for the composition's comment, and CompositionCommentActivity is
 * launched with it (score, category rates, the overall remark, one row per sentence with the first
 * opened on its remarks); then a composition with no remarks and no sentences, which shows the
 * empty panels. The view model is reached by name, as it belongs to another module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CompositionCommentActivityTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(app, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The screen as launch starts it from a host. */
    private FragmentActivity open(CompositionComment data, int type, int commentType) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CompositionCommentActivity.Companion.launch(host, data, type, commentType);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(CompositionCommentActivity.class, started).setup().visible().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view as the user does: it is shown, has a size and is on the screen. */

    @Test
    public void showsTheCompositionsMarkingFromTheServer() throws Exception {
        Object viewModel = Class.forName("com.zenreren.znbkxx.testreview.netHelpPublic.PublicViewModel")
                .getConstructor(Application.class).newInstance(app);
        // child and item are counted from 1, as the paper view sends them
        viewModel.getClass().getMethod("getCommentDetailMiddleKf", String.class, String.class, int.class, int.class)
                .invoke(viewModel, "mp001", "mq009", 1, 1);
        LiveData<?> detail = (LiveData<?>) viewModel.getClass().getMethod("getDetailComment").invoke(viewModel);
        waitFor(() -> detail.getValue() != null);
        assertNotNull("the comment did not load", detail.getValue());

        FragmentActivity activity = open((CompositionComment) detail.getValue(), 1, 0);
        View root = activity.getWindow().getDecorView();

        assertEquals("13.5", text(root, R.id.tv_score));
        // the theme's AppCompat views: the screen is set up after the activity's own creation
        assertTrue(root.findViewById(R.id.tv_score) instanceof androidx.appcompat.widget.AppCompatTextView);
        assertEquals("分", text(root, R.id.tv_unit));
        assertEquals("满分:20分", text(root, R.id.tv_full_sore));
        assertEquals("【评语】文章结构清晰，用词较准确。", text(root, R.id.tv_comment));
        assertEquals(View.GONE, root.findViewById(R.id.cl_empty_comment).getVisibility());
        assertEquals("词汇", text(root, R.id.tv_vocab));
        assertEquals("86", text(root, R.id.tv_score_vocab));
        assertEquals(85, ((ProgressBar) root.findViewById(R.id.pb_vocab)).getProgress());
        assertEquals("内容", text(root, R.id.tv_about));
        assertEquals(View.GONE, root.findViewById(R.id.cl_empty_detail).getVisibility());

        // three sentences; the first is open on its two remarks
        RecyclerView rv = root.findViewById(R.id.rv);
        assertEquals(View.GONE, root.findViewById(R.id.empty_view).getVisibility());
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("1.I like reading books.", text(rv.getChildAt(0), R.id.tv_sentence));
        assertEquals("[词汇]用词准确", text(rv.getChildAt(1), R.id.tv_comment));
        assertEquals("3.Thank you.", text(rv.getChildAt(4), R.id.tv_sentence));

        // the last sentence had no remarks: opening it shows the placeholder
        tapOnScreen(rv.getChildAt(4).findViewById(R.id.cl));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("[]暂无点评", text(rv.getChildAt(5), R.id.tv_comment));
    }

    @Test
    public void aScreenRecreatedWithoutItsCommentClosesWithAMessage() {
        // the process was recreated: the comment that launch kept is gone
        CompositionCommentActivity.Companion.setData(null);
        FragmentActivity activity = Robolectric.buildActivity(CompositionCommentActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCompositionWithNoRemarksShowsTheEmptyPanels() {
        CompositionComment empty = new CompositionComment();
        empty.setEvalScore(0.0);
        empty.setFullScore(20.0);
        FragmentActivity activity = open(empty, 0, 0);
        View root = activity.getWindow().getDecorView();

        assertEquals("0", text(root, R.id.tv_score));
        assertEquals("%", text(root, R.id.tv_unit));
        assertEquals("得分率", text(root, R.id.tv_full_sore));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_empty_comment).getVisibility());
        assertEquals("【评语】暂无", text(root, R.id.tv_comment));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_empty_detail).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
