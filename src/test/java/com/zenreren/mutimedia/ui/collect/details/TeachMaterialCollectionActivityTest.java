/*
 * Drives TeachMaterialCollectionActivity from the exact intent its static launch method builds.
 * setUp signs in through TeacherSession and points multimediaWebApiUrl at the returned server. The
 * helpers find each lesson fragment by a tag that is its catalogue position, and they wait until
 * that fragment's list has an adapter before reading rows. Between taps, the tests idle the main
 * looper so that posted layout and fragment work runs before the next assertion. The failure test
 * stops the server before the screen is built, which makes the catalogue request fail.
 */
package com.zenreren.mutimedia.ui.collect.details;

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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.mutimedia.R;
import com.zenreren.mutimedia.ui.collect.details.dialog.ChoiceMaterialDialog;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The collected words of a teaching material against the stand-in server: started as its launch
 * starts it, it loads the lesson catalogue (CollectionDetailsPresenter) and shows the first lesson's
 * collected words (WordsCollectionFragment, WordPublicAdapter), whose look-up opens the word's
 * knowledge card; the lesson switch (ChoiceMaterialDialog, CourseWareChoiceAdapter) shows another
 * lesson's words once confirmed; a failed catalogue request shows the network failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeachMaterialCollectionActivityTest {
    /**
     * Set to null by the failure test once it has stopped the server itself.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // TeacherSession.signIn is given the school data and returns the running server that
        // tearDown stops.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // the address that the init data's system 930 entry gives
        HttpConnectionConstants.multimediaWebApiUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        // Skips the server that the failure test already stopped, so it is never stopped twice.
        if (server != null) {
            server.stop();
        }
    }

    private Intent launch() {
        // A bare host Activity lets launch run as app code calls it, while the started intent is
        // captured by the shadow instead of being run.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeachMaterialCollectionActivity.launch(host, "初二英语上册", "TM001", 12);
        // launch starts the screen for a result; request code 200 is expected, and the captured
        // intent is handed to buildActivity by each test.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(200, started.requestCode);
        return started.intent;
    }

    /**
     * Lesson fragments are tagged "0", "1" and so on by their catalogue position; this returns
     * null until the fragment exists and has a view.
     */
    private static View lesson(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    /** Taps a view as the user does: it is shown, has a size and is on the screen. */

    /** The lesson's word list once its words have come. */
    private static RecyclerView words(FragmentActivity activity, String tag) throws Exception {
        // The adapter is set only once the lesson's words have arrived; idling the main looper
        // afterwards lets the list lay out rows so that getChildAt can reach them.
        waitFor(() -> lesson(activity, tag) != null
                && ((RecyclerView) lesson(activity, tag).findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView words = lesson(activity, tag).findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        return words;
    }

    /**
     * getChildAt only sees laid-out rows, so row must be one that is on screen; the short lists
     * used here fit.
     */
    private static String word(RecyclerView words, int row) {
        return ((TextView) words.getChildAt(row).findViewById(R.id.tv_explain)).getText().toString();
    }

    @Test
    public void showsTheFirstLessonAndSwitchesToTheChosenOne() throws Exception {
        // visible() attaches the window so that views get a size, which the tapOnScreen checks
        // need.
        FragmentActivity activity = Robolectric.buildActivity(TeachMaterialCollectionActivity.class, launch())
                .setup().visible().get();
        RecyclerView words = words(activity, "0");
        assertEquals("初二英语上册", ((TextView) activity.findViewById(R.id.lbl_toolbar_title)).getText().toString());
        assertEquals("第1课时", ((TextView) lesson(activity, "0").findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((Toolbar) activity.findViewById(R.id.lbl_toolbar)).getMenu().findItem(R.id.menu_change).isVisible());
        assertEquals(3, words.getAdapter().getItemCount());
        // A row's text joins the number, word, phonetics, meaning and example with newlines, so
        // only its start and its end are matched.
        assertTrue(word(words, 0).startsWith("1. vacation\n美 [veɪˈkeɪʃn]"));
        assertTrue(word(words, 0).endsWith("\nn. 假期；休假\n例：Where did you go on vacation?"));
        assertTrue(word(words, 1).startsWith("2. anyone"));
        // The first word's search icon opens the knowledge card, which is checked by its class
        // name only.
        tapOnScreen(words.getChildAt(0).findViewById(R.id.img_search));
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenreren.klgcourseware.ui.newKlg.KlgCardMainActivity", card.getComponent().getClassName());

        // The menu item is looked up as a view in the activity, so the toolbar must already be
        // laid out.
        tapOnScreen(activity.findViewById(R.id.menu_change));
        shadowOf(Looper.getMainLooper()).idle();
        ChoiceMaterialDialog dialog = (ChoiceMaterialDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("ChoiceMaterialDialog");
        assertNotNull(dialog);
        RecyclerView lessons = dialog.getView().findViewById(R.id.recycler_view);
        assertEquals(2, lessons.getAdapter().getItemCount());
        View second = lessons.getChildAt(1);
        assertEquals("第2课时 How often do you exercise?",
                ((TextView) second.findViewById(R.id.tv_exam_name)).getText().toString());
        // The strike mark starts on the lesson being shown, which is row 0.
        assertEquals(View.VISIBLE, lessons.getChildAt(0).findViewById(R.id.img_strike).getVisibility());

        // Tapping a row only moves the mark inside the dialog; the shown lesson changes on
        // tv_sure.
        tapOnScreen(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, lessons.getChildAt(0).findViewById(R.id.img_strike).getVisibility());
        assertEquals(View.VISIBLE, lessons.getChildAt(1).findViewById(R.id.img_strike).getVisibility());
        Thread.sleep(250);
        tapOnScreen(dialog.getView().findViewById(R.id.tv_sure));
        // The chosen lesson gets its own fragment, tagged "1", while the first lesson's fragment
        // is hidden rather than removed, as the last assertion checks.
        RecyclerView secondWords = words(activity, "1");
        assertEquals("第2课时", ((TextView) lesson(activity, "1").findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, secondWords.getAdapter().getItemCount());
        assertTrue(word(secondWords, 0).startsWith("1. exercise"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0").isHidden());
    }

    @Test
    public void theLessonPickerComesBackWithItsLessonsAfterARotation() throws Exception {
        org.robolectric.android.controller.ActivityController<TeachMaterialCollectionActivity> controller =
                Robolectric.buildActivity(TeachMaterialCollectionActivity.class, launch()).setup().visible();
        words(controller.get(), "0");
        tapOnScreen(controller.get().findViewById(R.id.menu_change));
        shadowOf(Looper.getMainLooper()).idle();
        // recreate builds a new activity, so the dialog is looked up again in the new fragment
        // manager; it must come back with both lessons and with the mark on row 0.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ChoiceMaterialDialog dialog = (ChoiceMaterialDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("ChoiceMaterialDialog");
        RecyclerView lessons = dialog.getView().findViewById(R.id.recycler_view);
        assertEquals(2, lessons.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, lessons.getChildAt(0).findViewById(R.id.img_strike).getVisibility());
    }

    @Test
    public void aFailedCatalogueRequestShowsTheNetworkFailure() throws Exception {
        // Stopping the server before the activity is built makes the catalogue request fail;
        // nulling the field keeps tearDown from stopping it again.
        server.stop();
        server = null;
        FragmentActivity activity = Robolectric.buildActivity(TeachMaterialCollectionActivity.class, launch())
                .setup().visible().get();
        TextView failure = activity.findViewById(R.id.lbl_failure);
        waitFor(() -> failure.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.lbl_load_failure_net), failure.getText().toString());
        // When the catalogue fails, no lesson fragment is added.
        assertEquals(null, lesson(activity, "0"));
    }
}
