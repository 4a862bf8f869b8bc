/*
 * Opens MessageActivity against the server from TeacherSession.signIn and switches to the
 * system-message tab, the fragment tagged "2". It checks the single row and the hidden empty
 * label, deletes the row through the long-press confirmation dialog, and checks that the empty
 * label then shows its text. page() is the lookup the waits depend on.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.personalCenter.sub.message.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The system messages of the message centre against the stand-in server: the one system message
 * is listed, and once deleted the list is empty and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgFragmentTest {
    /**
     * Stopped in tearDown when setUp got far enough to create it.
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

    /**
     * Returns null both before the fragment is attached and before it has created its view.
     */
    private static View page(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    @Test
    public void deletingTheLastSystemMessageLeavesAnEmptyList() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(MessageActivity.class,
                new Intent(context, MessageActivity.class)).setup().visible().get();
        // Waits for the first tab to be in place before the system tab is clicked.
        waitFor(() -> page(activity, "0") != null);
        Thread.sleep(600);
        activity.findViewById(R.id.tv_system_message).performClick();
        // Waits until tab "2" exists and its list has rows; the inner cast assumes rv_message is a
        // RecyclerView.
        waitFor(() -> page(activity, "2") != null
                && ((RecyclerView) page(activity, "2").findViewById(R.id.rv_message)).getAdapter().getItemCount() > 0);
        RecyclerView messages = page(activity, "2").findViewById(R.id.rv_message);
        assertEquals(1, messages.getAdapter().getItemCount());
        // Measures and lays the list out at 1080×2000, so the first row is a real child view that
        // can be clicked.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 2000);
        View first = messages.getChildAt(0);
        assertEquals("平台将于本周六22:00至24:00进行维护升级。",
                ((TextView) first.findViewById(R.id.tv_msg_content)).getText().toString());
        TextView empty = page(activity, "2").findViewById(R.id.tv_empty);
        // The empty label is GONE while the list has rows; the end of the test checks that it
        // turns VISIBLE.
        assertEquals(View.GONE, empty.getVisibility());

        // A long press opens a confirmation AlertDialog. getLatestDialog returns the most recent
        // one, and its positive button confirms the delete.
        first.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete goes through the server, so the test waits for the adapter to drop to 0
        // before checking the label.
        waitFor(() -> messages.getAdapter().getItemCount() == 0);
        assertEquals(0, messages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无系统消息", empty.getText().toString());
    }
}
