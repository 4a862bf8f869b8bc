/*
 * Robolectric tests that sign a teacher in against a local StandInServer built from JSON data
 * files, then walk the wrong-question screens the way a user would. Each screen is built from the
 * intent that the previous screen started: the test reads it from that activity's shadow and
 * passes it to Robolectric.buildActivity, so every screen gets exactly the extras its caller sent.
 * Network answers come back on background threads, so the helpers poll the main looper through
 * TeacherSession.waitFor, which gives up silently after twenty seconds, and then assert
 * separately. The server field is shared with tearDown, which stops it after each test.
 */
package com.zenreren.znbkxx.wrongques.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.stucomment.StuCommentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.personalcenter.personalCenter.sub.note.AINoteManager;
import com.zenreren.personalcenter.personalCenter.sub.note.TocAINoteEditActivity;
import com.zenreren.toBlibrary.main.personalCenter.TobPersonActivity;
import com.zenreren.znbkk.base.data.ReasonDistribut;
import com.zenreren.znbkxx.testreview.quesWrong.WrongFragment;
import com.zenreren.znbkxx.testreview.quesWrong.WrongQuesActivity;
import com.zenreren.znbkxx.testreview.quesWrong.WrongQuesForNoteActivity;
import com.zenreren.znbkxx.wrongques.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The wrong-question book opened from the main grid (system id 640) against the stand-in server:
 * the reasons and types of the list, a type opening its questions with the list's extras, the
 * question on screen with its tutor and same-type buttons, favourite removal (and a removal that
 * fails), the note variant, a note written from the question's note list and edited from 我的笔记,
 * and the empty book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WrongQuesListActivityTest {
    /**
     * Each test gets a fresh directory that is deleted after it; emptyBookData writes its altered
     * copy of the data here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set from signIn by each test and stopped in tearDown; a test that stops the server itself
     * sets this to null so it is not stopped twice.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        // signIn writes the login address into this context's shared preferences and signs in
        // through it.
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stays null when a test failed before signing in or has already stopped the server
        // itself.
        if (server != null) {
            server.stop();
        }
    }

    /** The main grid's module 640 starts the list through WrongQuesListActivity.launch. */
    private WrongQuesListActivity openFromGrid() throws Exception {
        // A bare Activity acts only as the caller of launch; its shadow records the intent launch
        // starts, and that intent builds the list with the extras launch put on it.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        WrongQuesListActivity.Companion.launch(grid);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        WrongQuesListActivity activity = Robolectric.buildActivity(WrongQuesListActivity.class, intent).setup().get();
        // waitFor does not fail on timeout, so callers' later asserts are what catch a list whose
        // abstract group never became visible.
        TeacherSession.waitFor(() -> activity.findViewById(R.id.group_abstract).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The list's rows, once the pager's page has laid them out. */
    private static RecyclerView rows(Activity activity) throws Exception {
        // The rows live in the pager's current page, so the lookup goes through the pager view;
        // waiting for more than one child lets callers index the second row.
        RecyclerView rows = activity.findViewById(R.id.vp).findViewById(R.id.rv);
        TeacherSession.waitFor(() -> rows.getChildCount() > 1);
        return rows;
    }

    /** A view the user sees, once a frame has laid it out: shown, with a size, inside the window. */
    private static void onScreen(View view) {
        // Advancing the main looper's clock by 100 ms runs pending layout passes and posted work,
        // so sizes and positions are final before they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // Only the vertical bounds are checked: the top must not be above the window and the
        // bottom must not pass the root view's height; x is not checked.
        assertTrue(at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    /** Taps a view as a finger does, once it is on screen. */
    private static void tap(View view) {
        // Unlike TeacherSession.tap, this also runs a frame first and requires the view to lie
        // vertically inside the window.
        onScreen(view);
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so with default
     * ids "f0" is the first page.
     */
    private static WrongFragment loadedPage(WrongQuesActivity activity) throws Exception {
        // The page is looked up again on each poll because the fragment and its question detail
        // both appear only after loading.
        TeacherSession.waitFor(() -> {
            WrongFragment page = (WrongFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
            return page != null && page.getMWrongQuesDetail() != null;
        });
        WrongFragment page = (WrongFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // waitFor may return on timeout with the detail still missing, so the condition is
        // asserted here.
        assertNotNull(page.getMWrongQuesDetail());
        return page;
    }

    /**
     * Tapping the row at index 1 opens the first reason's second type, the q003 question that the
     * tests below rely on.
     */
    private WrongQuesActivity openFirstReasonSecondType() throws Exception {
        WrongQuesListActivity list = openFromGrid();
        tap(rows(list).getChildAt(1));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(WrongQuesActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WrongQuesActivity.class, started).setup().get();
    }

    @Test
    public void listOpensTheTypeQuestionsAndTheTutorComment() throws Exception {
        // The full data file: every module's routes are answered as stored.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        WrongQuesListActivity list = openFromGrid();
        assertEquals(View.GONE, list.findViewById(R.id.groupEmpty).getVisibility());
        // These texts come straight from the data file's totals: 12 questions in all, 3 new, 4
        // finished.
        assertEquals("12", text(list, R.id.tv_digit));
        assertEquals("新增3道", text(list, R.id.tv_num_add));
        assertEquals("4", text(list, R.id.tv_num_finish));
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tbl_wrong);
        assertEquals(3, tabs.getTabCount());
        // the reason with most questions (A, 6) is shown first
        assertEquals(0, tabs.getSelectedTabPosition());
        // Each tab has a custom view holding the reason name and its question count, read here for
        // the second tab.
        assertEquals("知识点未掌握", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_wrong_type)).getText().toString());
        assertEquals("4", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_num)).getText().toString());

        RecyclerView rows = rows(list);
        // The adapter count is checked apart from the children, since children are only the rows
        // laid out.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("单项选择", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // no genre name: the type name
        assertEquals("阅读理解", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3道", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_count)).getText().toString());

        tap(rows.getChildAt(1));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(WrongQuesActivity.class.getName(), started.getComponent().getClassName());
        // The "Position" extra carries the tapped row index, and the whole reason travels as a
        // parcel; its type at index 1 starts with q003, the question the page must then load.
        assertEquals(1, started.getIntExtra("Position", -1));
        ReasonDistribut reason = started.getParcelableExtra("ReasonDistribut");
        assertEquals("A", reason.getReason());
        assertEquals("q003", reason.getTypeList().get(1).getQuesList().get(0).getQuestionID());

        // Building from the captured intent gives the question screen exactly the extras the list
        // sent.
        WrongQuesActivity ques = Robolectric.buildActivity(WrongQuesActivity.class, started).setup().get();
        assertEquals("难题", text(ques, com.zenreren.znbkxx.testreview.R.id.btn_reason));
        assertTrue(text(ques, com.zenreren.znbkxx.testreview.R.id.tv_child_index).contains("阅读理解"));
        WrongFragment page = loadedPage(ques);
        assertEquals("q003", page.getMWrongQuesDetail().getQuesID());

        // the question is drawn on screen, above the tutor and same-type buttons
        TeacherSession.waitFor(() -> ((android.view.ViewGroup) page.getView().findViewById(
                com.zenreren.znbkxx.testreview.R.id.frame_layout)).getChildCount() > 0);
        onScreen(page.getView().findViewById(com.zenreren.znbkxx.testreview.R.id.frame_layout));
        tap(page.getView().findViewById(com.zenreren.znbkxx.testreview.R.id.BtnWrongTutorLight));
        // getNextStartedActivity removes the intent it returns from the shadow's record, so each
        // tap's intent is read straight after that tap.
        Intent comment = shadowOf(ques).getNextStartedActivity();
        assertEquals(StuCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("q003", comment.getStringExtra("QuesID"));
        assertEquals("A", comment.getStringExtra("TypeNo"));
        assertEquals(0, comment.getIntExtra("EvalType", -1));
        assertEquals("K001", comment.getStringExtra("ImportKlgList"));
        assertEquals("K003", comment.getStringExtra("MainKlgList"));

        tap(page.getView().findViewById(com.zenreren.znbkxx.testreview.R.id.BtnSameQuesLight));
        Intent same = shadowOf(ques).getNextStartedActivity();
        assertEquals("com.zenreren.znbkxx.testreview.quesSame.SameQuesTrainingActivity", same.getComponent().getClassName());
        assertEquals("q003", same.getStringExtra("PrimitiveQuesID"));

        // a knowledge point tapped in the question opens its card at the signed-in base address
        com.zenreren.answer.model.eventBean.KlgEventBean point = new com.zenreren.answer.model.eventBean.KlgEventBean();
        point.setKlgCode("K003");
        point.setUniqueCode("K003");
        point.setKlgName("现在完成时");
        org.greenrobot.eventbus.EventBus.getDefault().post(point);
        Intent card = shadowOf(ques).getNextStartedActivity();
        assertEquals(com.zenreren.klgcourseware.ui.newKlg.KlgCardMainActivity.class.getName(), card.getComponent().getClassName());
        com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean config = (com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean)
                card.getSerializableExtra(com.zenreren.klgcourseware.ui.newKlg.KlgCardMainActivity.EXTRA_CONFIG);
        assertEquals("K003", config.getKlgCode());
        assertTrue(config.getCloseBasicTrain());
        // The card's base URL must equal what AddressOperater derives for this activity, which
        // follows the login address that signIn stored.
        assertEquals(new com.zenreren.cpbase.authentication.base.AddressOperater(ques).getBaseAddress(), config.getBasePlateUrl());
    }

    @Test
    public void showAnswerShowsTheQuestionsAnswer() throws Exception {
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        WrongQuesActivity ques = openFirstReasonSecondType();
        WrongFragment page = loadedPage(ques);
        // the answer omits ImgRecognitionTxt
        TextView show = ques.findViewById(com.zenreren.znbkxx.testreview.R.id.btn_show_answer);
        // Checked by hand rather than with tap: the button must be shown with a width, but its
        // vertical position is not required.
        assertTrue(show.isShown() && show.getWidth() > 0);
        show.performClick();
        // Runs the work the click posted, so the button text and the answer view are updated
        // before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("隐藏答案", show.getText().toString());
        // TeacherSession.views walks the whole page tree, collecting shown TextViews whose text
        // holds that part of the answer.
        assertTrue(TeacherSession.views(page.getView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains("already 提示用现在完成时")).size() > 0);
    }

    @Test
    public void starRemovesTheFavourite() throws Exception {
        // the note-and-favourite answer says q003 is a favourite
        JsonObject noteAndFav = TeacherSession.route("testreview.json", "/api/Mobile/W_ZNBK_NoteAndFav");
        // The route copy's first data entry is edited in place; dataWithFront then places this
        // route ahead of the module's own, so it answers that path first.
        JsonObject state = noteAndFav.getAsJsonObject("response").getAsJsonArray("data").get(0).getAsJsonObject();
        state.addProperty("IsFavourite", true);
        state.addProperty("QuesID", "q003");
        server = TeacherSession.signIn(context, TeacherSession.dataWithFront(noteAndFav));
        WrongQuesActivity ques = openFirstReasonSecondType();
        loadedPage(ques);
        // The star's action depends on the fetched note-and-favourite state, so the click waits
        // until the view model holds it.
        TeacherSession.waitFor(() -> ques.getViewModel().getNoteAndFav().getValue() != null);

        // the question is a favourite: the star removes it (Flag 0)
        ques.findViewById(com.zenreren.znbkxx.testreview.R.id.btn_collect).performClick();
        // server.items lists the bodies the server received for that collection; it stays empty
        // until the request lands.
        TeacherSession.waitFor(() -> server.items("testreviewFavourites").size() > 0);
        JsonObject sent = server.items("testreviewFavourites").get(0).getAsJsonObject();
        // Flag 0 is the removal request, sent for the question that the edited answer marked as a
        // favourite, with the system id as a string and genre 1.
        assertEquals(0, sent.get("Flag").getAsInt());
        assertEquals("q003", sent.get("QuesID").getAsString());
        assertEquals("640", sent.get("SysID").getAsString());
        assertEquals(1, sent.get("GenreID").getAsInt());
    }

    @Test
    public void starFollowsTheFetchedFavouriteState() throws Exception {
        // The unedited data reports q003 as no favourite.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        WrongQuesActivity ques = openFirstReasonSecondType();
        loadedPage(ques);
        TeacherSession.waitFor(() -> ques.getViewModel().getNoteAndFav().getValue() != null);

        // the note-and-favourite answer says the question is no favourite: the star adds it (Flag 1)
        ques.findViewById(com.zenreren.znbkxx.testreview.R.id.btn_collect).performClick();
        TeacherSession.waitFor(() -> server.items("testreviewFavourites").size() > 0);
        assertEquals(1, server.items("testreviewFavourites").get(0).getAsJsonObject().get("Flag").getAsInt());
    }

    @Test
    public void failedRemovalReachesTheViewModel() throws Exception {
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        WrongQuesActivity ques = openFirstReasonSecondType();
        loadedPage(ques);

        // With the server stopped before the click, the favourite request cannot be answered and
        // has to fail.
        server.stop();
        // The error message starts out null, so a later value can only come from this click.
        assertNull(ques.getViewModel().getErrorMsg().getValue());
        ques.findViewById(com.zenreren.znbkxx.testreview.R.id.btn_collect).performClick();
        TeacherSession.waitFor(() -> ques.getViewModel().getErrorMsg().getValue() != null);
        assertNotNull(ques.getViewModel().getErrorMsg().getValue());
        // The stopped server's record is still readable; empty means no favourite body ever
        // reached it.
        assertEquals(0, server.items("testreviewFavourites").size());
        // Cleared so that tearDown does not stop the server a second time.
        server = null;
    }

    @Test
    public void noteVariantLoadsItsQuestion() throws Exception {
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        WrongQuesListActivity list = openFromGrid();
        // the note editor opens a 640 note's question by reason, question id and name
        WrongQuesForNoteActivity.Companion.launch(list, "A", "q003", "阅读理解");
        Intent started = shadowOf(list).getNextStartedActivity();
        WrongQuesForNoteActivity note = Robolectric.buildActivity(WrongQuesForNoteActivity.class, started).setup().get();
        assertEquals("难题", text(note, com.zenreren.znbkxx.testreview.R.id.btn_reason));
        TeacherSession.waitFor(() -> note.getViewModel().getNoteAndFav().getValue() != null);
        assertEquals("q003", note.getViewModel().getWrongQuesDetail().getValue().getQuesID());
    }

    /** The texts of a note list's rows as shown. */
    private static java.util.List<String> noteTexts(RecyclerView notes) {
        // Only the children laid out at this moment are read, so the result is the rows currently
        // shown, in order.
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < notes.getChildCount(); i++) {
            texts.add(((TextView) notes.getChildAt(i).findViewById(com.zenreren.personalcenter.R.id.tv_note_content)).getText().toString());
        }
        return texts;
    }

    /** Waits until a note list shows these notes, and checks it does. */
    private static void showsNotes(Activity list, String... texts) throws Exception {
        RecyclerView notes = list.findViewById(com.zenreren.personalcenter.R.id.recycler_view);
        // An equal ordered list is required; called with no texts, it waits for a list with no
        // rows.
        TeacherSession.waitFor(() -> noteTexts(notes).equals(java.util.Arrays.asList(texts)));
        assertEquals(java.util.Arrays.asList(texts), noteTexts(notes));
    }

    @Test
    public void noteIconWritesANoteThatMyNotesOpensEditsInPlaceAndTracesBack() throws Exception {
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // the note address that the init data's WsSvrAddr gives
        com.zenreren.publiclib.constants.HttpConnectionConstants.noteUrl = server.baseUrl();
        WrongQuesActivity ques = openFirstReasonSecondType();
        loadedPage(ques);
        tap(ques.findViewById(com.zenreren.znbkxx.testreview.R.id.btn_note));
        org.robolectric.android.controller.ActivityController<AINoteManager.NoteListActivity> listShown =
                Robolectric.buildActivity(AINoteManager.NoteListActivity.class, shadowOf(ques).getNextStartedActivity()).setup().visible();
        // With no texts: the question starts with no notes.
        showsNotes(listShown.get());

        tap(listShown.get().findViewById(com.zenreren.personalcenter.R.id.tv_note_write));
        // Pausing and stopping the list, as happens when the editor covers it, lets restart and
        // resume replay the return to it, after which the new note must appear.
        listShown.pause().stop();
        Activity editor = Robolectric.buildActivity(TocAINoteEditActivity.class, shadowOf(listShown.get()).getNextStartedActivity()).setup().visible().get();
        ((EditText) editor.findViewById(com.zenreren.personalcenter.R.id.et_note_content)).setText("already 提示用现在完成时。");
        tap(editor.findViewById(com.zenreren.personalcenter.R.id.tv_note_save));
        // Saving finishes the editor, which is the sign the save has gone through.
        TeacherSession.waitFor(editor::isFinishing);
        listShown.restart().resume();
        showsNotes(listShown.get(), "already 提示用现在完成时。");

        // 我的笔记 of the person centre: no 做笔记; the note opens with its text and its source
        FragmentActivity person = Robolectric.buildActivity(TobPersonActivity.class).setup().visible().get();
        // The entry is found by its text among all views of the window, taking the first in layout
        // order.
        tap(TeacherSession.views(person.getWindow().getDecorView(), v -> v instanceof TextView
                && "我的笔记".equals(((TextView) v).getText().toString())).get(0));
        org.robolectric.android.controller.ActivityController<AINoteManager.NoteListActivity> myNotes =
                Robolectric.buildActivity(AINoteManager.NoteListActivity.class, shadowOf(person).getNextStartedActivity()).setup().visible();
        showsNotes(myNotes.get(), "already 提示用现在完成时。");
        // Opened from the person centre, the list does not show its write entry.
        assertFalse(myNotes.get().findViewById(com.zenreren.personalcenter.R.id.tv_note_write).isShown());
        tap(((RecyclerView) myNotes.get().findViewById(com.zenreren.personalcenter.R.id.recycler_view)).getChildAt(0));
        myNotes.pause().stop();
        Activity opened = Robolectric.buildActivity(TocAINoteEditActivity.class, shadowOf(myNotes.get()).getNextStartedActivity()).setup().visible().get();
        EditText content = opened.findViewById(com.zenreren.personalcenter.R.id.et_note_content);
        assertEquals("already 提示用现在完成时。", content.getText().toString());
        // The source entry leads back to the note's question screen, with the note's question id
        // as the "QuesID" extra.
        tap(opened.findViewById(com.zenreren.personalcenter.R.id.tv_note_source));
        Intent source = shadowOf(opened).getNextStartedActivity();
        assertEquals(WrongQuesForNoteActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("q003", source.getStringExtra("QuesID"));

        // saved again, the note is replaced
        content.setText("already: 现在完成时。");
        // The same note is saved again with the new text.
        tap(opened.findViewById(com.zenreren.personalcenter.R.id.tv_note_save));
        TeacherSession.waitFor(opened::isFinishing);
        myNotes.restart().resume();
        // A single row with the new text shows the note was replaced, not added as a second one.
        showsNotes(myNotes.get(), "already: 现在完成时。");
    }

    @Test
    public void emptyBookShowsTheEmptyView() throws Exception {
        // The data's wrong-question book has reasons but no questions; see emptyBookData.
        server = TeacherSession.signIn(context, emptyBookData());
        WrongQuesListActivity list = openFromGrid();
        assertEquals(View.VISIBLE, list.findViewById(R.id.groupEmpty).getVisibility());
        // With an empty book the pager is given no adapter at all.
        assertNull(((androidx.viewpager2.widget.ViewPager2) list.findViewById(R.id.vp)).getAdapter());
    }

    /** The stand-in data with a wrong-question book that holds no question. */
    private File emptyBookData() throws Exception {
        // The copy keeps the source layout, with school.json next to a modules folder.
        File dir = tmp.newFolder("data");
        File from = new File("stubs/server/data");
        Files.copy(new File(from, "school.json").toPath(), new File(dir, "school.json").toPath());
        File modules = new File(dir, "modules");
        modules.mkdir();
        for (File part : new File(from, "modules").listFiles((d, n) -> n.endsWith(".json"))) {
            String text = new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8);
            if (part.getName().equals("wrongques.json")) {
                JsonObject all = JsonParser.parseString(text).getAsJsonObject();
                for (JsonElement route : all.getAsJsonArray("routes")) {
                    // endsWith matches the list route whatever prefix its path carries.
                    if (route.getAsJsonObject().get("path").getAsString().endsWith("W_ZNBK_GetWrongItemList")) {
                        JsonObject data = route.getAsJsonObject().getAsJsonObject("response").getAsJsonObject("Data");
                        // Totals go to zero and every reason keeps its entry but gets a zero count
                        // and an empty type list.
                        data.addProperty("TotalCounts", 0);
                        data.addProperty("NewWrongQuesNum", 0);
                        for (JsonElement reason : data.getAsJsonArray("ReasonDistribut")) {
                            reason.getAsJsonObject().addProperty("ReasonQueCount", 0);
                            reason.getAsJsonObject().add("TypeList", new com.google.gson.JsonArray());
                        }
                    }
                }
                // Only wrongques.json is rewritten from the edited tree; every other module is
                // written back as the text that was read.
                text = all.toString();
            }
            Files.write(new File(modules, part.getName()).toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        // The path handed to signIn, whose server then reads the altered modules beside it.
        return new File(dir, "school.json");
    }
}
