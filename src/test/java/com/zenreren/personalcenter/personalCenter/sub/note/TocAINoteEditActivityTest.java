/*
 * Exercises the note editor and the note lists against the server from TeacherSession.signIn, with
 * the note service address pointed at that server. Notes saved through the editor are read back
 * from server.items("notes") and shown through the person centre and NoteManager. The save helper
 * and the question builder set up the stored notes that the list tests then read. The screen
 * qualifiers fix the window size, so tapOnScreen can reach views that are laid out on screen.
 */
package com.zenreren.personalcenter.personalCenter.sub.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;
import static standin.TeacherSession.tapOnScreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.note.entity.create.NoteBuildParamsBean;
import com.zenreren.note.manager.NoteManager;
import com.zenreren.personalcenter.R;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.toBlibrary.main.personalCenter.TobPersonActivity;
import com.zenreren.znbkxx.testreview.quesWrong.WrongQuesForNoteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The note editor as its launcher starts it, against the stand-in server: an empty note is refused,
 * a written note is saved to the note service and the editor closes; 我的笔记 of the person centre
 * lists it, a tap opens it in the editor, whose source line opens its question; a question's note
 * list shows only that question's notes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TocAINoteEditActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Signs in first because the next line needs server.baseUrl().
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // the note address that the init data's WsSvrAddr gives
        HttpConnectionConstants.noteUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Taps a view as the user does: it is shown, has a size and is on the screen. */

    @Test
    public void savesTheWrittenNoteToTheNoteService() throws Exception {
        // A bare Activity gives the launcher something to start from; the editor intent it records
        // is then read off its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TocAINoteEditActivity.Companion.launcher(host, false);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TocAINoteEditActivity.class.getName(), started.getComponent().getClassName());

        Activity editor = Robolectric.buildActivity(TocAINoteEditActivity.class, started).setup().visible().get();
        // Saves with the content field still empty.
        tapOnScreen(editor.findViewById(R.id.tv_note_save));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        // Nothing reached the note service, so the empty note was refused on the device side.
        assertEquals(0, server.items("notes").size());

        ((EditText) editor.findViewById(R.id.et_note_content)).setText("  定语从句的关系词要看先行词。 ");
        // The text has spaces at both ends, and the stored NoteContent checked below has none, so
        // the editor trims before sending.
        tapOnScreen(editor.findViewById(R.id.tv_note_save));
        // The editor finishing marks the end of the save.
        waitFor(editor::isFinishing);
        assertTrue(editor.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonArray notes = server.items("notes");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0).getAsJsonObject();
        assertEquals("定语从句的关系词要看先行词。", note.get("NoteContent").getAsString());
        // The note is stored under the signed-in user's ID.
        assertEquals(CurrentUser.UserID, note.get("UserID").getAsString());
    }

    /** A wrong question's note parameters, as the wrong-question page builds them. */
    private static NoteBuildParamsBean question(String quesID) {
        // The pipe-joined ResourceID ends in "A", and that last part comes back as the "Reason"
        // extra when the source line is tapped. QuesID comes from MaterialID: "Q001" here gives
        // QuesID "Q001".
        NoteBuildParamsBean bean = new NoteBuildParamsBean();
        bean.setSysID("640");
        bean.setMaterialID(quesID);
        bean.setMaterialName("单项选择");
        bean.setResourceName("错题本");
        bean.setResourceID("单选题|单项选择|A");
        return bean;
    }

    /**
     * Opens the editor with the params extra, types the text, saves and waits for the editor to
     * finish. The note stays on the server for the list screens that follow.
     */
    private void save(NoteBuildParamsBean params, String text) throws Exception {
        Activity editor = Robolectric.buildActivity(TocAINoteEditActivity.class,
                new Intent(context, TocAINoteEditActivity.class).putExtra("params", params)).setup().visible().get();
        ((EditText) editor.findViewById(R.id.et_note_content)).setText(text);
        tapOnScreen(editor.findViewById(R.id.tv_note_save));
        waitFor(editor::isFinishing);
    }

    /**
     * Waits only until the list has at least one row, so the exact row counts checked by callers
     * depend on a single load.
     */
    private static RecyclerView loadedList(Activity list) throws Exception {
        RecyclerView notes = list.findViewById(R.id.recycler_view);
        waitFor(() -> notes.getAdapter().getItemCount() > 0);
        return notes;
    }

    @Test
    public void myNotesListsTheSavedNoteWhichOpensInTheEditorAndJumpsToItsQuestion() throws Exception {
        // Saves a note for question Q001 first, so the person centre's list has something to show.
        save(question("Q001"), "定语从句的关系词要看先行词。");
        FragmentActivity person = Robolectric.buildActivity(TobPersonActivity.class,
                new Intent(context, TobPersonActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds every TextView under the decor view whose text is 我的笔记 and taps the first one.
        tapOnScreen(standin.TeacherSession.views(person.getWindow().getDecorView(), v -> v instanceof TextView
                && "我的笔记".equals(((TextView) v).getText().toString())).get(0));
        // The note list is built from the intent that the tap recorded on the person screen.
        Activity list = Robolectric.buildActivity(AINoteManager.NoteListActivity.class,
                shadowOf(person).getNextStartedActivity()).setup().visible().get();
        RecyclerView notes = loadedList(list);
        assertEquals(1, notes.getAdapter().getItemCount());
        View row = notes.getChildAt(0);
        assertEquals("定语从句的关系词要看先行词。", ((TextView) row.findViewById(R.id.tv_note_content)).getText().toString());
        assertEquals("单项选择", ((TextView) row.findViewById(R.id.tv_note_material)).getText().toString());

        // Tapping the row opens the same note in the editor, with its content filled in.
        tapOnScreen(row);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(TocAINoteEditActivity.class.getName(), opened.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(TocAINoteEditActivity.class, opened).setup().visible().get();
        assertEquals("定语从句的关系词要看先行词。", ((EditText) editor.findViewById(R.id.et_note_content)).getText().toString());
        // The source line leads to the wrong-question page; QuesID and Reason come from the params
        // built by question.
        tapOnScreen(editor.findViewById(R.id.tv_note_source));
        Intent source = shadowOf(editor).getNextStartedActivity();
        assertEquals(WrongQuesForNoteActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("A", source.getStringExtra("Reason"));
        assertEquals("Q001", source.getStringExtra("QuesID"));
    }

    @Test
    public void aQuestionsNoteListShowsOnlyThatQuestionsNotes() throws Exception {
        // Two notes for different questions: Q002 is the one the list is opened for, and Q001 must
        // be filtered out.
        save(question("Q001"), "先看先行词。");
        save(question("Q002"), "注意时态。");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the note list for question Q002 through NoteManager; the intent is recorded on the
        // host.
        NoteManager.launcherNoteListActivity(host, question("Q002"));
        Activity list = Robolectric.buildActivity(AINoteManager.NoteListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        RecyclerView notes = loadedList(list);
        assertEquals(1, notes.getAdapter().getItemCount());
        assertEquals("注意时态。", ((TextView) notes.getChildAt(0).findViewById(R.id.tv_note_content)).getText().toString());
    }
}
