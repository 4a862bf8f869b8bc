/*
 * Drives the message centre and the notice details screen under Robolectric against the server
 * that TeacherSession.signIn starts in setUp; tearDown stops it. Both activity classes are looked
 * up with Class.forName, so a build without them compiles this file and skips the tests. The first
 * test goes from the task tab (fragment tag "0") to the notice tab (tag "1") and follows a notice
 * click into the details screen. It also reads and writes the static counters on
 * PersonCenterManager. The second test starts audio through the details page's web view and checks
 * that the player ends when the activity is destroyed.
 */
package com.zenreren.personalcenter.personalCenter.sub.message;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.R;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.data.model.ImageOnClickListenerForH5;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The message centre after sign-in, against the stand-in server: tasks, notices, a notice's details.
 * The screens are reached by name: while one of them is still left out of the build, the test is
 * skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /**
     * Stays null when setUp stops at the assumption before signIn, which is why tearDown checks
     * it.
     */
    private StandInServer server;
    private Context context;
    private Class<? extends Activity> messageClass;
    private Class<? extends Activity> detailsClass;

    /**
     * Needed because the Class.forName results are cast to Class<? extends Activity>.
     */
    @SuppressWarnings("unchecked")
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        try {
            messageClass = (Class<? extends Activity>) Class.forName("com.zenreren.personalcenter.personalCenter.sub.message.MessageActivity");
            detailsClass = (Class<? extends Activity>) Class.forName("com.zenreren.personalcenter.personalCenter.sub.message.notification.details.NoticeDetailsActivity");
        } catch (ClassNotFoundException e) {
            // assumeNoException throws here, so signIn is not reached and JUnit reports the test
            // as skipped, not failed.
            Assume.assumeNoException("the message screens are not in the build yet", e);
        }
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Returns null until the fragment with that tag is attached and has built its view. Callers
     * call it inside waitFor, so the null check has to come before the adapter is read.
     */
    private static RecyclerView list(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_message);
    }

    @Test
    public void showsTasksThenNoticesAndOpensANotice() throws Exception {
        // Starts the count at 1, so the later check for 0 shows that loading the task tab reset
        // it.
        PersonCenterManager.todoListCount = 1;
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(messageClass,
                new Intent(context, messageClass)).setup().get();

        // The condition calls list twice, and the null check guards the second call.
        waitFor(() -> list(activity, "0") != null && list(activity, "0").getAdapter().getItemCount() > 0);
        RecyclerView tasks = list(activity, "0");
        assertEquals(1, tasks.getAdapter().getItemCount());
        assertEquals(0, PersonCenterManager.todoListCount);

        // Switches tabs by clicking the notification header, which adds the fragment tagged "1".
        activity.findViewById(R.id.tv_notification).performClick();
        waitFor(() -> list(activity, "1") != null && list(activity, "1").getAdapter().getItemCount() > 0);
        RecyclerView notices = list(activity, "1");
        assertEquals(2, notices.getAdapter().getItemCount());
        // The notice count is still 1 here; opening a notice below brings it to 0.
        assertEquals(1, PersonCenterManager.noticeCount);

        // A RecyclerView made under Robolectric binds no rows until it is measured and laid out.
        // An exact 1080×2000 pass lets getChildAt return rows.
        notices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        notices.layout(0, 0, 1080, 2000);
        // the publisher's whole name
        assertEquals("初二英语组", ((TextView) notices.getChildAt(1).findViewById(R.id.tv_msg_content)).getText().toString());
        // Clicking the first row only records an intent on the shadow activity;
        // getNextStartedActivity pops that intent.
        notices.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(detailsClass.getName(), started.getComponent().getClassName());
        assertEquals("n001", started.getStringExtra("noticeID"));
        assertEquals(0, PersonCenterManager.noticeCount);

        // The details screen is built from the recorded intent, so it gets the "n001" noticeID
        // that was checked above.
        Activity details = Robolectric.buildActivity(detailsClass, started).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("关于期末考试安排的通知", title.getText().toString());
        assertEquals("考试安排.pdf", ((TextView) details.findViewById(R.id.tv_add_resource)).getText().toString());
    }

    @Test
    public void leavingANoticeStopsTheAudioItPlays() throws Exception {
        String clip = "https://audio.example/notice.mp3";
        // Registers the clip URL with a 60000 ms duration and no preparation delay, so the shadow
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every shadow player that gets created, so the test can check that exactly one
        // was made for the clip.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<? extends Activity> details = Robolectric.buildActivity(detailsClass,
                new Intent(context, detailsClass).putExtra("noticeID", "n001")).setup();
        ViewGroup page = details.get().findViewById(R.id.framelayout);
        // The page adds its WebView to framelayout only after setup. The next line calls the
        // "webtest" JavaScript interface directly, as the page's script would.
        waitFor(() -> page.getChildCount() > 0);
        ((ImageOnClickListenerForH5) shadowOf((WebView) page.getChildAt(0)).getJavascriptInterface("webtest")).jsAudioPlay(clip);
        // Runs the tasks posted to the main looper, so the player reaches STARTED before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Drives the full teardown lifecycle; END is the state a shadow player reaches once it is
        // released.
        details.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
