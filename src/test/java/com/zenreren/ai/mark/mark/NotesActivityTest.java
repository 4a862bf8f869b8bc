/*
 * Runs NotesActivity under Robolectric at a fixed 360 by 640 dp screen, against a local server
 * that TeacherSession.signIn starts. openNotes builds the screen for student s0001 at point 0 of
 * task T751-0001. It then waits for a NoteAdapter on the RecyclerView and idles the main looper so
 * the rows are bound. One test edits the second note and leaves with back, then reads what the
 * server stored under ai_mark_notes, and opens the screen again to see the saved text. The other
 * test stops the server after an edit and expects a Tip dialog fragment while the activity stays
 * open.
 */
package com.zenreren.ai.mark.mark;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenreren.ai.mark.R;
import com.zenreren.ai.mark.mark.adapter.NoteAdapter;
import com.zenreren.ai.mark.mark.adapter.NoteViewHolder;
import com.zenreren.ai.test.AiApp;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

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
 * The marking notes screen against the stand-in server: a scoring point's notes load onto the
 * answer, an edited note is saved when leaving, and a note that cannot be saved keeps the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotesActivityTest {
    private static final String ANSWER = "Last weekend I go to the park with my friends.";
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // The marking system's address, as the main screen's start-up data gives it.
        HttpConnectionConstants.markUrl = server.baseUrl();
        AiApp.initOther(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private NotesActivity openNotes() throws InterruptedException {
        // PointIndex is sent as the string "0" here, while the saved record read back later
        // carries it as the number 0.
        Intent intent = new Intent(context, NotesActivity.class)
                .putExtra("AnswerString", ANSWER)
                .putExtra("CanEdit", true)
                .putExtra("TaskId", "T751-0001")
                .putExtra("StuId", "s0001")
                .putExtra("PaperId", "P751-0001")
                .putExtra("PointIndex", "0");
        // visible() attaches the window, so the RecyclerView lays out and
        // findViewHolderForAdapterPosition can return bound rows.
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class, intent).setup().visible().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() instanceof NoteAdapter);
        assertTrue(rv.getAdapter() instanceof NoteAdapter);
        // Runs the layout and binding posted after the adapter was set, so view holders exist when
        // the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loadsNotesAndSavesAnEditedNoteOnLeaving() throws Exception {
        NotesActivity activity = openNotes();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        NoteViewHolder first = (NoteViewHolder) rv.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertEquals("Last weekend", first.getTv_content().getText().toString());
        assertEquals("开头交代时间，很好", first.getEt_input().getText().toString());
        NoteViewHolder second = (NoteViewHolder) rv.findViewHolderForAdapterPosition(1);
        assertEquals("I go", second.getTv_content().getText().toString());

        second.getEt_input().setText("时态错误，应为 went");
        // Back triggers the save, and the activity only reaches finishing once that save succeeds,
        // as the second test shows by failing it.
        activity.onBackPressed();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        JsonArray saves = server.items("ai_mark_notes");
        // The list holds two records, and index 1 is the one this save added.
        assertEquals(2, saves.size());
        JsonObject saved = saves.get(1).getAsJsonObject();
        assertEquals("s0001", saved.get("StuId").getAsString());
        assertEquals(0, saved.get("PointIndex").getAsInt());
        JsonArray notes = saved.getAsJsonArray("Notes");
        assertEquals(2, notes.size());
        assertEquals(13, notes.get(1).getAsJsonObject().get("StartIndex").getAsInt());
        assertEquals("时态错误，应为 went", notes.get(1).getAsJsonObject().get("Notation").getAsString());

        // Opened again, the screen shows the notes as last saved.
        NotesActivity again = openNotes();
        NoteViewHolder row = (NoteViewHolder) ((RecyclerView) again.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1);
        assertEquals("时态错误，应为 went", row.getEt_input().getText().toString());
    }

    @Test
    public void anUnsavedNoteKeepsTheScreenAndAsks() throws Exception {
        NotesActivity activity = openNotes();
        RecyclerView rv = activity.findViewById(R.id.rv);
        NoteViewHolder first = (NoteViewHolder) rv.findViewHolderForAdapterPosition(0);
        first.getEt_input().setText("开头很好");
        // The server is stopped only after the screen has loaded and the note has been edited, so
        // it is the save on leaving that fails, not the load.
        server.stop();
        server = null;

        activity.onBackPressed();
        // Tip is the tag of the dialog shown when the save fails; isFinishing staying false shows
        // that back did not close the screen.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Tip") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Tip"));
        assertFalse(activity.isFinishing());
    }
}
