/*
 * Drives the module's main screen in Robolectric after the sign-in that setUp repeats before each
 * test. The first test follows the real path: a bare host Activity calls OpenAiTest.openAiTest,
 * and the intent it starts is captured and used to build MsgMainActivity. The task list is then
 * polled until it fills, and clicking its first row must start ScoreActivity. The second test
 * stops the server before the screen is built, so the task request fails and the state text takes
 * the list's place. Both tests poll taskPage, because the fragment and its list appear only after
 * asynchronous work.
 */
package com.zenreren.ai.test.org;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.ai.test.AiApp;
import com.zenreren.ai.test.OpenAiTest;
import com.zenreren.ai.test.R;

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
 * Opening the AI exam after sign-in, against the stand-in server: the main screen lists the
 * teacher's exam tasks and a task opens its score screens with its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MsgMainActivityTest {
    /**
     * Set by setUp for each test. A test that stops it early also sets it to null, so tearDown
     * does not stop it a second time.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A relative File resolves against the working directory, so the school data is found only
        // when the tests run from the module root.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // The host hands the module its Application after sign-in.
        AiApp.initOther(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Returns the root view of the fragment tagged main_child only once that view exists and
     * already holds rv_task. It returns null before the fragment is added, before its view is
     * created, or while rv_task is absent, so callers can poll on null.
     */
    private static View taskPage(FragmentActivity activity) {
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("main_child");
        // The ternary is nested: the outer test checks the fragment and its view, and the inner
        // one checks for rv_task. Both must pass for a non-null result.
        return main == null || main.getView() == null ? null : main.getView().findViewById(R.id.rv_task) == null
                ? null : main.getView();
    }

    @Test
    public void listsTheExamTasksAndOpensOne() throws Exception {
        // A plain Activity serves as the caller, so shadowOf(host) records whatever openAiTest
        // starts instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OpenAiTest.openAiTest(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MsgMainActivity.class.getName(), started.getComponent().getClassName());

        // The captured intent is passed on, so MsgMainActivity gets exactly the extras openAiTest
        // put in. visible() attaches the window, so rows get a real layout and size.
        FragmentActivity activity = Robolectric.buildActivity(MsgMainActivity.class, started).setup().visible().get();
        // taskPage is called afresh on each poll because it keeps returning null until the
        // fragment and its list are in place.
        waitFor(() -> taskPage(activity) != null
                && ((RecyclerView) taskPage(activity).findViewById(R.id.rv_task)).getAdapter().getItemCount() > 0);
        RecyclerView tasks = taskPage(activity).findViewById(R.id.rv_task);
        // The school data yields two tasks, and tv_state is hidden once the list has rows.
        assertEquals(2, tasks.getAdapter().getItemCount());
        assertEquals(View.GONE, taskPage(activity).findViewById(R.id.tv_state).getVisibility());

        // getChildAt reads the first laid-out row view, not an adapter position.
        View first = tasks.getChildAt(0);
        assertEquals("八年级英语期中测试", ((TextView) first.findViewById(R.id.tv_task_name)).getText().toString());
        // Checks that the row is on screen with a real size before clicking, so the click matches
        // what a user could tap.
        assertTrue(first.isShown() && first.getWidth() > 0 && first.getHeight() > 0);
        // performClick runs the row's click listener synchronously, so the started intent can be
        // read on the next line.
        first.performClick();
        Intent score = shadowOf(activity).getNextStartedActivity();
        assertNotNull(score);
        assertEquals("com.zenreren.ai.test.teacher.ui.activity.ScoreActivity", score.getComponent().getClassName());
        // The task id rides in the TaskId extra, the same key ScoreActivityTest puts in when it
        // opens ScoreActivity directly.
        assertEquals("T751-0002", score.getStringExtra("TaskId"));
    }

    @Test
    public void aFailedLoadShowsTheFailureInPlaceOfTheList() throws Exception {
        // Stopping the server before the activity is built makes its first load fail. Setting the
        // field to null keeps tearDown from stopping it again.
        server.stop();
        server = null;
        // This activity is built from a bare intent, without openAiTest and without visible(),
        // because only the state text is read.
        Intent intent = new Intent(context, MsgMainActivity.class);
        FragmentActivity activity = Robolectric.buildActivity(MsgMainActivity.class, intent).setup().get();
        // Waits for the failure message itself in tv_state, not merely for the page to appear.
        waitFor(() -> taskPage(activity) != null
                && "数据走丢了，再找找看".contentEquals(((TextView) taskPage(activity).findViewById(R.id.tv_state)).getText()));
        TextView state = taskPage(activity).findViewById(R.id.tv_state);
        assertEquals("数据走丢了，再找找看", state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
    }
}
