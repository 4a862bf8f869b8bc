/*
 * Each test signs in, opens WordSpellActivity or ResultAnswerSheetActivity for paper ws201, and
 * reads each word's views from the ViewPager's page fragments. The pager, page and input helpers
 * return null until a page exists, so waitFor can poll them. The tap helper idles a frame and then
 * insists the view is shown and sized, while clickText presses a clickable text found in a dialog.
 * Dictation progress is read from the static BeanHelp.bean: the tests wait for state 1 before
 * spelling and state 2 before reading marks. Hand-ins are checked on the server's recorded
 * wordSpellSubmitted items, and each following screen is built from the intent that the shadow
 * captured.
 */
package com.example.wordSpell;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.wordSpell.helper.BeanHelp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * Word spelling after sign-in, against the stand-in server: the dictation paper ws201 spelt word
 * by word, checked on the answer sheet and submitted; then, once the server has marked it, the
 * result sheet, a wrongly spelt word marked wrong beside a right one, its favourite star, its
 * knowledge points and the back icon; and a dictation rotated while a word is typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WordSpellFlowTest {
    private static final File SCHOOL = new File("stubs/server/data/school.json");
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // No server is started here, because one test signs in with markedData instead of
        // school.json.
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void spellsEachWordChecksTheSheetAndSubmits() throws Exception {
        server = TeacherSession.signIn(context, SCHOOL);
        // as the middle paper list opens a dictation paper
        Intent intent = new Intent(context, WordSpellActivity.class).putExtra("PaperID", "ws201");
        WordSpellActivity activity = Robolectric.buildActivity(WordSpellActivity.class, intent).setup().get();
        // The first page's view appears only after the paper loads; pager(activity) is evaluated
        // afresh each time, because it can be null early on.
        waitFor(() -> pager(activity) != null && pager(activity).getAdapter() != null && input(activity, 0) != null);
        ViewPager pager = pager(activity);
        // Five words; the full score of 10 checked in assertMarked works out to 2 points a word.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Unit 3 单词默写", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("n. 苹果", ((TextView) page(activity, 0).findViewById(R.id.TvParaphrase)).getText().toString());

        // The padding is deliberate: the hand-in below expects "aple", so the spelling is sent
        // trimmed.
        input(activity, 0).setText(" aple ");
        // Moving to page 2 creates its fragment, so its input is awaited before typing.
        pager.setCurrentItem(1);
        waitFor(() -> input(activity, 1) != null);
        assertTrue(((TextView) activity.findViewById(R.id.TvPageIndex)).getText().toString().contains("2"));
        input(activity, 1).setText("library");

        // the answer sheet: five cells, submit offered; three words are still blank, so it asks first
        submit(activity);
        // The first recorded hand-in; QuesList keeps page order, and the untouched third word is
        // sent as an empty string.
        JsonObject body = server.items("wordSpellSubmitted").get(0).getAsJsonObject();
        assertEquals("ws201", body.get("PaperID").getAsString());
        JsonArray ques = body.getAsJsonArray("QuesList");
        assertEquals("aple", ques.get(0).getAsJsonObject().get("StuAnswer").getAsString());
        assertEquals("library", ques.get(1).getAsJsonObject().get("StuAnswer").getAsString());
        assertEquals("", ques.get(2).getAsJsonObject().get("StuAnswer").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultAnswerSheetActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("ws201", result.getStringExtra("PaperID"));
        // The result sheet is opened with the cognition flag set after a hand-in from this screen.
        assertTrue(result.getBooleanExtra("IsShowCognition", false));
        // the result is marked from the words sent: "aple" wrong, "library" right (2 points), 2 of 10
        assertMarked(result, "aple", "再接再厉！", 0, "library", "答对了，干得不错！", 2, "2");

        // a marked paper takes no further hand-in, so the second starts anew, with other words: 4 of 10
        server.stop();
        // A new server from the same file, so the paper can be spelt and handed in again.
        server = TeacherSession.signIn(context, SCHOOL);
        WordSpellActivity again = Robolectric.buildActivity(WordSpellActivity.class, intent).setup().get();
        // State 1 is awaited because the static bean was left at state 2 by assertMarked; reading
        // it too early would see the old paper.
        waitFor(() -> input(again, 1) != null && BeanHelp.bean.getState() == 1);
        input(again, 0).setText("apple");
        pager(again).setCurrentItem(1);
        waitFor(() -> input(again, 1) != null);
        input(again, 1).setText("libary");
        pager(again).setCurrentItem(2);
        waitFor(() -> input(again, 2) != null);
        input(again, 2).setText("beautiful");
        submit(again);
        // Sum 4: "apple" and "beautiful" are right at 2 points each, and "libary" earns 0.
        assertMarked(shadowOf(again).getNextStartedActivity(), "apple", "答对了，干得不错！", 2, "libary", "再接再厉！", 0, "4");
    }

    /** Submits the paper through its answer sheet, which asks first while words are blank. */
    private void submit(WordSpellActivity activity) throws Exception {
        // Counted first, so the wait below needs this hand-in and is not met by earlier ones.
        int submitted = server.items("wordSpellSubmitted").size();
        tap(activity.findViewById(R.id.iv_answer_sheet));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(5, ((RecyclerView) sheet.findViewById(R.id.RvAnswerSheet)).getAdapter().getItemCount());
        TextView submit = sheet.findViewById(R.id.TvEnsureOrSubmit);
        assertEquals("提交", submit.getText().toString());
        tap(submit);
        shadowOf(Looper.getMainLooper()).idle();
        // With blank words a confirmation dialog follows; clickText returns false when it finds no
        // clickable text, which fails the test.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交"));
        // Waits for both the recorded hand-in and the finishing activity, so the next started
        // intent is the result sheet.
        waitFor(() -> server.items("wordSpellSubmitted").size() > submitted && activity.isFinishing());
    }

    /** The result sheet shows the sum; its first two words, as sent, with their verdicts and scores. */
    private static void assertMarked(Intent intent, String first, String firstComment, double firstScore,
                                     String second, String secondComment, double secondScore, String sum) throws Exception {
        ResultAnswerSheetActivity sheet = Robolectric.buildActivity(ResultAnswerSheetActivity.class, intent).setup().get();
        // BeanHelp must report the bean ready and at state 2 before any score is read.
        waitFor(() -> BeanHelp.INSTANCE.isBeanReady() && BeanHelp.bean.getState() == 2);
        // Five seconds of main-looper time let delayed posts fill the score views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(sum, ((TextView) sheet.findViewById(R.id.TvMyScore)).getText().toString());
        assertEquals("10", ((TextView) sheet.findViewById(R.id.TvFullScore)).getText().toString());
        // A delta of 0 makes the scores match exactly.
        assertEquals(firstScore, BeanHelp.bean.getQuesList().get(0).getEvalScore(), 0);
        assertEquals(secondScore, BeanHelp.bean.getQuesList().get(1).getEvalScore(), 0);
        RecyclerView cells = sheet.findViewById(R.id.RvAnswerSheet);
        // Cells exist only after layout; getChildAt(0) is the first shown cell.
        waitFor(() -> cells.getChildCount() > 0);
        tap(cells.getChildAt(0).findViewById(R.id.LayoutItem));
        ResultWordSpellActivity words = Robolectric.buildActivity(ResultWordSpellActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().get();
        // Both pages are read, so the wait needs the second page's comment view as well as the
        // pager.
        waitFor(() -> pager(words) != null && page(words, 1) != null && page(words, 1).findViewById(R.id.TvComment) != null);
        assertEquals(first, ((TextView) page(words, 0).findViewById(R.id.EdtShow)).getText().toString());
        assertEquals(firstComment, ((TextView) page(words, 0).findViewById(R.id.TvComment)).getText().toString());
        assertEquals(second, ((TextView) page(words, 1).findViewById(R.id.EdtShow)).getText().toString());
        assertEquals(secondComment, ((TextView) page(words, 1).findViewById(R.id.TvComment)).getText().toString());
    }

    @Test
    public void markedPaperShowsTheWrongSpellingWrong() throws Exception {
        server = TeacherSession.signIn(context, markedData());
        // as the middle paper list opens a finished dictation paper
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ResultAnswerSheetActivity.Companion.launch(host, false, "ws201");
        ResultAnswerSheetActivity sheet = Robolectric.buildActivity(ResultAnswerSheetActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Same readiness rule as assertMarked: ready and at state 2.
        waitFor(() -> BeanHelp.INSTANCE.isBeanReady() && BeanHelp.bean.getState() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView cells = sheet.findViewById(R.id.RvAnswerSheet);
        // All five cells must be bound before the count is asserted and a cell is tapped.
        waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 5);
        assertEquals(5, cells.getAdapter().getItemCount());

        // the first word opens the marked words
        waitFor(() -> cells.getChildCount() > 0);
        tap(cells.getChildAt(0).findViewById(R.id.LayoutItem));
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ResultWordSpellActivity.class.getName(), next.getComponent().getClassName());
        ResultWordSpellActivity words = Robolectric.buildActivity(ResultWordSpellActivity.class, next).setup().get();
        waitFor(() -> pager(words) != null && page(words, 1) != null
                && page(words, 1).findViewById(R.id.TvComment) != null);
        // markedData spells only "apple" wrong, so page 0 must show its reference answer and page
        // 1, spelt right, must hide it.
        View wrong = page(words, 0);
        assertEquals("aple", ((TextView) wrong.findViewById(R.id.EdtShow)).getText().toString());
        assertEquals("再接再厉！", ((TextView) wrong.findViewById(R.id.TvComment)).getText().toString());
        assertEquals("参考答案：apple", ((TextView) wrong.findViewById(R.id.TvReferenceAnswer)).getText().toString());
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.TvReferenceAnswer).getVisibility());
        View right = page(words, 1);
        assertEquals("答对了，干得不错！", ((TextView) right.findViewById(R.id.TvComment)).getText().toString());
        assertEquals(View.GONE, right.findViewById(R.id.TvReferenceAnswer).getVisibility());

        // the word's favourite star
        tap(words.findViewById(R.id.iv_favorite));
        // The star's request is recorded by the server; the first recorded item must name the word
        // and carry Flag 1.
        waitFor(() -> server.items("testreviewFavourites").size() > 0);
        JsonObject favourite = server.items("testreviewFavourites").get(0).getAsJsonObject();
        assertEquals("wq001", favourite.get("QuesID").getAsString());
        assertEquals(1, favourite.get("Flag").getAsInt());

        // the word's knowledge points
        tap(words.findViewById(R.id.iv_knowledge));
        Intent points = shadowOf(words).getNextStartedActivity();
        // The intent is checked before the list screen is built from it.
        assertEquals("P10", points.getStringExtra("SysID"));
        KnowledgePointListActivity list = Robolectric.buildActivity(KnowledgePointListActivity.class, points).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list.findViewById(R.id.rv_knowledge_point_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView point = rv.getChildAt(0).findViewById(R.id.tv_name);
        assertTrue(point.isShown() && point.getWidth() > 0);
        assertEquals("apple", point.getText().toString());

        // back closes the marked words
        tap(words.findViewById(R.id.iv_back));
        // Back must finish the marked-words screen, not just hide a view.
        assertTrue(words.isFinishing());
    }

    /**
     * The school data with ws201 as the server gives it back once marked: "apple" spelt "aple", the
     * other words spelt right, each word right only when spelt exactly.
     */
    private static File markedData() throws Exception {
        // The lambda rewrites the answer sheet object of the GetDictationAnswerSheet route in
        // reviewhomework.json.
        return TeacherSession.dataWith("reviewhomework.json", "/api/TestQues/GetDictationAnswerSheet", sheet -> {
            sheet.addProperty("State", 2);
            // Score 8: of five words only "apple" is misspelt, so four are right at 2 points each.
            sheet.addProperty("Score", "8");
            for (JsonElement q : sheet.getAsJsonArray("QuesList")) {
                JsonObject ques = q.getAsJsonObject();
                String answer = ques.get("QuesAnswer").getAsString();
                // Only the word whose answer is "apple" is changed; every other word gives back
                // its own answer.
                String given = "apple".equals(answer) ? "aple" : answer;
                ques.addProperty("StuAnswer", given);
                // ScoreRate is 1.0 exactly when the given spelling equals the answer, so only the
                // "aple" word gets 0.0.
                ques.addProperty("ScoreRate", given.equals(answer) ? 1.0 : 0.0);
            }
        });
    }

    private static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.VpWordSpell);
    }

    private static View page(Activity activity, int index) {
        Fragment fragment = ((androidx.fragment.app.FragmentPagerAdapter) pager(activity).getAdapter()).getItem(index);
        // Null until the fragment's view is created; input and the waits treat that as not ready.
        return fragment.getView();
    }

    private static EditText input(Activity activity, int index) {
        // Returns null instead of throwing while the pager or its adapter is missing, so waitFor
        // can keep polling.
        if (pager(activity) == null || pager(activity).getAdapter() == null) {
            return null;
        }
        View page = page(activity, index);
        return page == null ? null : page.findViewById(R.id.EdtInput);
    }

    /** Taps a view as a finger does, once a frame has laid it out: it must be shown, with a size. */
    private static void tap(View view) {
        // Idles first so pending layout runs; the assertion then fails the test rather than
        // clicking a hidden or zero-size view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    private static boolean clickText(View view, String text) {
        List<View> found = TeacherSession.views(view,
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners());
        // performClick returns true only when a click listener was called.
        return !found.isEmpty() && found.get(0).performClick();
    }

    @Test
    public void aRotatedDictationKeepsTheTypedWord() throws Exception {
        server = TeacherSession.signIn(context, SCHOOL);
        Intent intent = new Intent(context, WordSpellActivity.class).putExtra("PaperID", "ws201");
        ActivityController<WordSpellActivity> controller = Robolectric.buildActivity(WordSpellActivity.class, intent).setup().visible();
        waitFor(() -> input(controller.get(), 0) != null);
        input(controller.get(), 0).setText("aple");

        // recreate destroys and rebuilds the activity as a rotation does; the idle below lets the
        // rebuilt pages attach.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Every view of the new window is searched for a shown EditText holding the word, on
        // whichever page it is.
        assertFalse(TeacherSession.views(controller.get().getWindow().getDecorView(),
                v -> v instanceof EditText && "aple".contentEquals(((EditText) v).getText()) && v.isShown()).isEmpty());
    }
}
