/*
 * Each test signs in with school.json before it runs and stops that server afterwards. It then
 * drives ButtonViewSearchVocActivity by typing into its search box and firing the keyboard's
 * search action. Each outcome is read from the result RecyclerView's rows, a toast, or the load
 * service's current callback.
 */
package com.example.teacognition.reportActivityView;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.teacognition.R;
import com.kingja.loadsir.callback.SuccessCallback;
import com.zenreren.znbkk.base.cognitiveCallBack.EmptyCallback;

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
 * Class cognition's vocabulary search, against the stand-in server: a word of the class's weak
 * vocabulary list is found with its report; a word that is not on it shows the empty page; an
 * empty search is refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonViewSearchVocActivityTest {
    /**
     * Set in setUp from the sign-in; it stays null if signIn throws, which is why tearDown checks
     * it first.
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
     * Fires the same editor action as the keyboard's search key, so the activity's own listener
     * handles the text, including the empty string.
     */
    private static void search(EditText input, String text) {
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesAWordAndShowsItsReport() throws Exception {
        ButtonViewSearchVocActivity activity = Robolectric.buildActivity(ButtonViewSearchVocActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.EdtSearchText);
        RecyclerView list = activity.findViewById(R.id.RvSearchList);

        search(input, "achieve");
        // The result comes back asynchronously, so the test waits for both a bound adapter and
        // exactly one row before asserting on them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
        // Gives the main looper time to lay the row out; before that, getChildAt(0) can be missing
        // or have zero width and height.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View row = list.getChildAt(0);
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        assertEquals("achieve", ((TextView) row.findViewById(R.id.Tv1)).getText().toString());
        assertEquals("1.4分", ((TextView) row.findViewById(R.id.Tv3)).getText().toString());
        assertEquals("42%", ((TextView) row.findViewById(R.id.Tv4)).getText().toString());

        // A found word must leave the load service on its success page, not on a loading or empty
        // page.
        assertEquals(SuccessCallback.class, activity.getLoadService().getCurrentCallback());

        // The second search reuses the same screen, so the switch from success to empty page is
        // tested, not just a fresh empty start.
        search(input, "blossom");
        waitFor(() -> EmptyCallback.class.equals(activity.getLoadService().getCurrentCallback()));
        assertEquals(EmptyCallback.class, activity.getLoadService().getCurrentCallback());
    }

    @Test
    public void refusesAnEmptySearch() throws Exception {
        ButtonViewSearchVocActivity activity = Robolectric.buildActivity(ButtonViewSearchVocActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.EdtSearchText);
        RecyclerView list = activity.findViewById(R.id.RvSearchList);

        search(input, "");
        // Drains the main looper so the toast posted by the refusal is recorded before ShadowToast
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // With no adapter, no result was ever bound to the list.
        assertEquals(null, list.getAdapter());
    }
}
