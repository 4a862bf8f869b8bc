package com.zenreren.personalcenter.personalCenter.sub.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.personalcenter.R;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The note editor as its launcher starts it, against the stand-in server: an empty note is refused,
 * a written note is saved to the note service and the editor closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TocAINoteEditActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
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

    @Test
    public void savesTheWrittenNoteToTheNoteService() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TocAINoteEditActivity.Companion.launcher(host, false);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TocAINoteEditActivity.class.getName(), started.getComponent().getClassName());

        Activity editor = Robolectric.buildActivity(TocAINoteEditActivity.class, started).setup().visible().get();
        editor.findViewById(R.id.tv_note_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.items("notes").size());

        ((EditText) editor.findViewById(R.id.et_note_content)).setText("  定语从句的关系词要看先行词。 ");
        editor.findViewById(R.id.tv_note_save).performClick();
        waitFor(editor::isFinishing);
        assertTrue(editor.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonArray notes = server.items("notes");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0).getAsJsonObject();
        assertEquals("定语从句的关系词要看先行词。", note.get("NoteContent").getAsString());
        assertEquals(CurrentUser.UserID, note.get("UserID").getAsString());
    }
}
