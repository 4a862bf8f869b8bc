/*
 * Tests the AI study home under Robolectric against the server from TeacherSession.signIn. Each
 * test first reaches the screen the way a user would, through fromTheModuleGrid: it opens
 * TeaMainActivity, waits for its start-up, drains the intents that start-up started, then taps the
 * third module. The intent from that tap builds AIStudyMainActivity. The tests check the class's
 * modules and latest task, a successful response with its Data removed, and a server that is gone.
 */
package com.zenreren.teacher.aiStudy;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tap;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenreren.teacher.R;
import com.zenreren.teacher.TeacherManager;
import com.zenreren.teacher.main.TeaMainActivity;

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
 * The AI study home against the stand-in server, opened as the teacher main screen's module grid
 * opens it: the class's modules (without the hidden ones) and its latest AI homework, and a failed
 * request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AIStudyMainActivityTest {
    /**
     * Null after the failure test stops it, so tearDown skips stopping it again.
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

    /** Taps a view as the user does: it is shown and has a size. */

    /** Opens the teacher main screen and taps its AI study module; returns the intent it starts. */
    private Intent fromTheModuleGrid() throws Exception {
        // Starts the teacher main screen at the configured screen size, so module positions have
        // bound view holders.
        TeaMainActivity main = Robolectric.buildActivity(TeaMainActivity.class,
                new Intent(context, TeaMainActivity.class)).setup().visible().get();
        RecyclerView tasks = main.findViewById(R.id.recycler_view_task);
        // Waits until both the task list has rows and rl_vp is visible, which this helper takes as
        // the end of start-up.
        waitFor(() -> tasks.getAdapter().getItemCount() > 0
                && main.findViewById(R.id.rl_vp).getVisibility() == View.VISIBLE);
        // Pops recorded intents until none are left, so the next getNextStartedActivity returns
        // only the one started by the module tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start-up itself opened
        }
        RecyclerView modules = main.findViewById(R.id.rv_module);
        // TeacherManager.clickTime is static and outlives a single screen, so it is cleared to
        // keep the time left by an earlier test or tap from affecting this one.
        TeacherManager.clickTime = 0L;
        // Position 2 of the module grid is the one that opens AIStudyMainActivity, as the
        // assertion below checks.
        tap(modules.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_icon));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AIStudyMainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Casts without checking, so the id must name a TextView.
     */
    private static String text(AIStudyMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheModulesAndLatestTaskOfTheClass() throws Exception {
        Intent started = fromTheModuleGrid();
        AIStudyMainActivity activity = Robolectric.buildActivity(AIStudyMainActivity.class, started)
                .setup().visible().get();
        RecyclerView modules = activity.findViewById(R.id.recycler_view);
        // The modules and the latest task arrive separately, so the wait covers both.
        waitFor(() -> modules.getAdapter().getItemCount() > 0 && text(activity, R.id.tv_task_name).length() > 0);
        assertEquals("初二(1)班", text(activity, R.id.tv_class_name));
        // AI微课 (623) is left out
        assertEquals(3, modules.getAdapter().getItemCount());
        // Each module row's item view is itself the TextView.
        assertEquals("AI教材", ((TextView) modules.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("AI课前预习", ((TextView) modules.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        assertEquals("Unit 1 课后作业", text(activity, R.id.tv_task_name));
        assertFalse(activity.findViewById(R.id.lbl_progress).isShown());
    }

    @Test
    public void aSuccessWithoutDataShowsNoModules() throws Exception {
        // Takes the module-info route from teacher.json and removes its "Data", so the response
        // still succeeds but carries no modules.
        JsonObject route = TeacherSession.route("teacher.json", "/api/QueryTask/GetAIStudyModuleInfoApp");
        route.getAsJsonObject("response").remove("Data");
        // The first server is stopped before signIn starts a new one with this route in front, and
        // tearDown stops the new one.
        server.stop();
        server = TeacherSession.signIn(context, TeacherSession.dataWithFront(route));
        Intent started = fromTheModuleGrid();
        AIStudyMainActivity activity = Robolectric.buildActivity(AIStudyMainActivity.class, started)
                .setup().visible().get();
        // The task request is left as it was, so the task name still fills in. The wait ends once
        // loading is over.
        waitFor(() -> !activity.findViewById(R.id.lbl_progress).isShown() && text(activity, R.id.tv_task_name).length() > 0);
        assertFalse(activity.findViewById(R.id.lbl_progress).isShown());
        assertFalse(activity.findViewById(R.id.lbl_failure).isShown());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedRequestShowsTheNetworkFailure() throws Exception {
        Intent started = fromTheModuleGrid();
        // Stopped after the intent is captured, so TeaMainActivity loaded normally and only the AI
        // study screen's requests fail. Setting the field to null keeps tearDown from stopping the
        // server twice.
        server.stop();
        server = null;
        AIStudyMainActivity activity = Robolectric.buildActivity(AIStudyMainActivity.class, started)
                .setup().visible().get();
        waitFor(() -> activity.findViewById(R.id.lbl_failure).isShown());
        TextView failure = activity.findViewById(R.id.lbl_failure);
        assertTrue(failure.isShown());
        assertEquals(context.getString(R.string.lbl_load_failure_net), failure.getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
