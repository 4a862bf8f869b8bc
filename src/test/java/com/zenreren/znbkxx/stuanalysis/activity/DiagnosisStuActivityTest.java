/*
 * Drives the student diagnosis screens under Robolectric against a server that
 * TeacherSession.signIn starts from school.json, so every expected text and figure rests on that
 * data. setUp signs in and stores two courses before any screen opens. tearDown stops whichever
 * server the test ended with, since some tests stop the first one and sign in again with changed
 * data. Each test opens the diagnosis with openDiagnosis, taps a row or button, and moves to the
 * next screen with follow, which consumes the started Intent. Screens that load data are awaited
 * through waitFor before anything is read.
 */
package com.zenreren.znbkxx.stuanalysis.activity;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;
import com.zenreren.klgcourseware.ui.newKlg.KlgCardMainActivity;
import com.zenreren.znbkk.base.bean.CourseClassListItem;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkxx.stuanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The student diagnosis as class cognition opens it for a student of the class, against the
 * stand-in server: the overview with its detail rows; the vocabulary row through the weak-word plan
 * (a word's knowledge card, its bubble, the word search with a word found and one not found) and
 * its hint, which a rotation keeps; the
 * grammar row through the weak-grammar plan; the language row's ability chart; the score-trail
 * button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiagnosisStuActivityTest {
    /**
     * Reassigned by the tests that sign in again with changed data, so tearDown stops the last
     * server assigned here.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The overview figures and row texts checked below come from the data file handed to
        // signIn here.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // The teacher grid stores the course list before class cognition (and so this screen) opens.
        ArrayList<CourseClassListItem> courses = new ArrayList<>();
        // The first course's class name is the text tv_grade is expected to show in the overview
        // and recreate tests.
        courses.add(new CourseClassListItem("C0801", "初二(1)班", "EN08", "英语"));
        courses.add(new CourseClassListItem("C0802", "初二(2)班", "EN08", "英语"));
        UserInfoBean.Companion.setCourseClassList(courses);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** A view as the user finds it: shown and with a size. */
    private static View shown(View view) {
        // isShown also needs every ancestor visible and the view attached, and the size check
        // fails for a view never laid out, so a test cannot act on a view a user could not reach.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    private static void tap(View view) {
        // Clicks only after shown passes, so a hidden or zero-size view fails the test instead of
        // firing its listener anyway.
        shown(view).performClick();
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // parent has no view with that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so only rows on
        // the 360x640dp screen can be read; a row off screen fails with NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so each follow
        // consumes one start and the next follow needs a new one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started Intent is replayed into a new controller, so the new screen sees exactly the
        // extras the source screen put.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Started with the extras CognitiveFragment's student picker gives (the class's level and grade). */
    private DiagnosisStuActivity openDiagnosis() throws InterruptedException {
        Intent intent = new Intent(context, DiagnosisStuActivity.class)
                .putExtra("StuName", "李小雨").putExtra("ExamType", "F").putExtra("GlobalGrade", "K8");
        DiagnosisStuActivity activity = Robolectric.buildActivity(DiagnosisStuActivity.class, intent).setup().visible().get();
        // The list having an adapter is the sign openDiagnosis waits on; the overview texts are
        // read only after this returns.
        waitFor(() -> {
            RecyclerView rv = activity.findViewById(R.id.rv);
            return rv != null && rv.getAdapter() != null;
        });
        return activity;
    }

    /** The vocabulary row of the diagnosis, opened once its total shows. */
    private VocabCognitiveActivity openVocabulary() throws InterruptedException {
        DiagnosisStuActivity diagnosis = openDiagnosis();
        // Row 0 is the vocabulary row; rows 1 and 2 lead to grammar and language in the tests
        // below.
        tap(row(diagnosis.findViewById(R.id.rv), 0));
        VocabCognitiveActivity vocab = follow(diagnosis, VocabCognitiveActivity.class);
        // Waits on the "(总共" prefix, not the full text, so the same helper also serves the empty
        // vocabulary, which reads "(总共0个)".
        waitFor(() -> text(vocab, R.id.tv_total).startsWith("(总共"));
        return vocab;
    }

    @Test
    public void showsTheStudentsOverviewAndDetailRows() throws Exception {
        DiagnosisStuActivity activity = openDiagnosis();

        // Each figure is compared as the exact text shown, so a change of format breaks these
        // checks just as a change of data does.
        assertEquals("初二(1)班", text(activity, R.id.tv_grade));
        assertEquals("78", text(activity, R.id.tv_cognitive_score));
        assertEquals("5/23", text(activity, R.id.tv_rank));
        assertEquals("46", text(activity, R.id.tv_day));
        assertEquals("18", text(activity, R.id.tv_answered));
        // The loading dialog shrinks away once the data is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Looked up in the activity's own view tree after a second of main-looper time; null means
        // no view with that id is attached there.
        assertEquals(null, activity.findViewById(R.id.tv_msg));

        RecyclerView rows = activity.findViewById(R.id.rv);
        // Six rows are bound; row 2 is read through tv_info while rows 0 and 1 show their figures
        // in tv_value.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("1860", text(row(rows, 0), R.id.tv_value));
        assertEquals("累计+35个", text(row(rows, 0), R.id.tv_describe));
        assertEquals("68%", text(row(rows, 1), R.id.tv_value));
        assertEquals("一般", text(row(rows, 2), R.id.tv_info));
    }

    @Test
    public void aRecreatedDiagnosisShowsTheStudentAgain() throws Exception {
        Intent intent = new Intent(context, DiagnosisStuActivity.class)
                .putExtra("StuName", "李小雨").putExtra("ExamType", "F").putExtra("GlobalGrade", "K8");
        // The controller is kept, not only the activity, so the same screen can be recreated.
        org.robolectric.android.controller.ActivityController<DiagnosisStuActivity> controller =
                Robolectric.buildActivity(DiagnosisStuActivity.class, intent).setup().visible();
        waitFor(() -> "78".equals(text(controller.get(), R.id.tv_cognitive_score)));
        // recreate destroys the activity and builds a new one, so both waits call controller.get()
        // and read the current instance, not a captured old one.
        controller.recreate();
        waitFor(() -> "78".equals(text(controller.get(), R.id.tv_cognitive_score)));
        // The grade text is checked too, so both the score and the class come back after
        // recreation.
        assertEquals("初二(1)班", text(controller.get(), R.id.tv_grade));
    }

    @Test
    public void theVocabularyHintComesBackAfterARotation() throws Exception {
        DiagnosisStuActivity diagnosis = openDiagnosis();
        tap(row(diagnosis.findViewById(R.id.rv), 0));
        org.robolectric.android.controller.ActivityController<VocabCognitiveActivity> vocab = Robolectric.buildActivity(
                VocabCognitiveActivity.class, shadowOf(diagnosis).getNextStartedActivity()).setup().visible();
        tap(vocab.get().findViewById(R.id.iv_hint));
        // Runs the main looper's queued tasks, so the work the hint tap posted is done before the
        // activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        vocab.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is taken from the new activity's fragment manager, so the check passes only
        // if the hint fragment was restored with it.
        Dialog hint = ((androidx.fragment.app.DialogFragment) vocab.get().getSupportFragmentManager().findFragmentByTag("")).getDialog();
        assertTrue(hint.isShowing());
        assertTrue(((TextView) hint.findViewById(android.R.id.message)).getText().toString().startsWith("词汇认知根据"));
    }

    @Test
    public void vocabularyRowLeadsToThePlanItsWordsAndTheSearch() throws Exception {
        VocabCognitiveActivity vocab = openVocabulary();
        assertEquals("(总共3500个)", text(vocab, R.id.tv_total));
        assertEquals("875", text(vocab, R.id.tv_num1));
        assertEquals("↑", text(vocab, R.id.tv_arrow));
        assertEquals("5%", text(vocab, R.id.tv_last_week));
        assertEquals("86%", text(vocab, R.id.tv_excellent_score_rate));

        tap(vocab.findViewById(R.id.tv_study_plan));
        StudyPlanActivity plan = follow(vocab, StudyPlanActivity.class);
        waitFor(() -> plan.findViewById(R.id.rv_1st) != null);
        assertTrue(text(plan, R.id.tv_hint).endsWith("共有4个薄弱词汇"));
        assertEquals("常考词汇(3个)", text(plan, R.id.tv));
        RecyclerView first = plan.findViewById(R.id.rv_1st);
        assertEquals(3, first.getAdapter().getItemCount());
        // A visible tv_more_1st and a gone tv_more_3rd: the first section has more to fetch, the
        // third has not.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_more_1st).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.tv_more_3rd).getVisibility());

        // A long press shows the word's figures in a bubble; a tap opens its knowledge card.
        View word = row(first, 0).findViewById(R.id.tv_vocab);
        assertEquals("abandon", ((TextView) word).getText().toString());
        // performLongClick runs the long-click listener directly; the bubble is then the latest
        // dialog Robolectric recorded.
        shown(word).performLongClick();
        Dialog bubble = ShadowDialog.getLatestDialog();
        assertTrue(bubble.isShowing());
        assertEquals("0.82", ((TextView) bubble.findViewById(R.id.TvB1)).getText().toString());
        assertEquals("45%", ((TextView) bubble.findViewById(R.id.TvB3)).getText().toString());
        // Dismissed before the tap, so the bubble does not stay open through the rest of the test.
        bubble.dismiss();

        tap(word);
        // peekNextStartedActivity leaves the Intent queued, so the wait consumes nothing and the
        // next line still gets it.
        waitFor(() -> shadowOf(plan).peekNextStartedActivity() != null);
        Intent card = shadowOf(plan).getNextStartedActivity();
        assertEquals(KlgCardMainActivity.class.getName(), card.getComponent().getClassName());
        // The card is not launched; only its Intent's KlgConfigBean extra is read for the tapped
        // word's codes.
        KlgConfigBean config = (KlgConfigBean) card.getSerializableExtra(KlgCardMainActivity.EXTRA_CONFIG);
        assertEquals("KLG-COURSEWARE-0001", config.getKlgCode());
        assertEquals("V-0001", config.getUniqueCode());
        // The base plate address must equal the one AddressOperater gives for this context after
        // sign-in.
        assertEquals(new AddressOperater(context).getBaseAddress(), config.getBasePlateUrl());

        tap(plan.findViewById(R.id.iv_search));
        VocabSearchListActivity search = follow(plan, VocabSearchListActivity.class);
        EditText input = search.findViewById(R.id.edt_search);
        RecyclerView found = search.findViewById(R.id.rv_search);
        input.setText("benefit");
        // onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search key, which
        // is how each search starts here.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The adapter is read inside the lambda on each check, so a list refilled after the search
        // is still seen.
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("benefit", text(row(found, 0), R.id.tv_vocab));
        assertEquals("4分", text(row(found, 0), R.id.tv_index));
        assertEquals("60%", text(row(found, 0), R.id.tv_master));

        // A word that is not among the student's words empties the list.
        input.setText("blossom");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getAdapter().getItemCount() == 0);
        assertEquals(0, found.getAdapter().getItemCount());
    }

    @Test
    public void aStudentWithNoWordsYetSeesTheWholeVocabularyPage() throws Exception {
        // The setUp server is stopped before signing in again, so one server runs and tearDown
        // stops the new one.
        server.stop();
        // dataWith edits the data of one route of stuanalysis.json, here setting both counts to
        // zero, so the vocabulary page gets an empty total.
        server = TeacherSession.signIn(context, TeacherSession.dataWith("stuanalysis.json",
                "/api/StuRZZD/GetStuVocabularyApp", data -> {
                    data.addProperty("vocabularyTotalCount", 0);
                    data.addProperty("masteredCount", 0);
                }));
        // openVocabulary still returns because it waits only for the "(总共" prefix.
        VocabCognitiveActivity vocab = openVocabulary();
        assertEquals("(总共0个)", text(vocab, R.id.tv_total));
        // Filled after the mastered share of the (empty) total.
        assertEquals("↑", text(vocab, R.id.tv_arrow));
        assertEquals("5%", text(vocab, R.id.tv_last_week));
    }

    @Test
    public void moreShowsTheLastPageOfFrequentWords() throws Exception {
        server.stop();
        // Six frequent words, three a page: the page that "more" fetches is the last one.
        server = TeacherSession.signIn(context, TeacherSession.dataWith("stuanalysis.json",
                "/api/StuRZZD/GetStuVocabInfoListApp", data -> data.addProperty("firstVocab", 6)));
        VocabCognitiveActivity vocab = openVocabulary();
        tap(vocab.findViewById(R.id.tv_study_plan));
        StudyPlanActivity plan = follow(vocab, StudyPlanActivity.class);
        waitFor(() -> plan.findViewById(R.id.rv_1st) != null);
        RecyclerView first = plan.findViewById(R.id.rv_1st);
        assertEquals(3, first.getAdapter().getItemCount());

        // With firstVocab 6 and three words a page, the first list starts at 3; after "more" it
        // holds 6 and the button is gone, as no page is left.
        tap(plan.findViewById(R.id.tv_more_1st));
        waitFor(() -> plan.findViewById(R.id.tv_more_1st).getVisibility() == View.GONE);
        assertEquals(6, first.getAdapter().getItemCount());
    }

    @Test
    public void grammarRowLeadsToTheGrammarChartAndPlan() throws Exception {
        DiagnosisStuActivity diagnosis = openDiagnosis();
        // Row 1 is the grammar row.
        tap(row(diagnosis.findViewById(R.id.rv), 1));
        GrammarCognitiveActivity grammar = follow(diagnosis, GrammarCognitiveActivity.class);
        BarChart chart = grammar.findViewById(R.id.chart);
        // The chart's data being set is what the test waits on before reading the texts.
        waitFor(() -> chart.getData() != null);
        assertEquals("整体语法情况", text(grammar, R.id.tv_name));
        assertEquals("↓", text(grammar, R.id.tv_arrow));
        assertEquals("2%", text(grammar, R.id.tv_last_week));
        assertEquals(4, chart.getData().getEntryCount());

        tap(grammar.findViewById(R.id.tv_study_plan));
        StudyPlanActivity plan = follow(grammar, StudyPlanActivity.class);
        waitFor(() -> plan.findViewById(R.id.rv_1st) != null);
        assertEquals("个人薄弱语法", text(plan, R.id.tv_title));
        // The grammar plan reuses StudyPlanActivity: its search icon is gone and its third section
        // is hidden, while the vocabulary plan shows the search.
        assertEquals(View.GONE, plan.findViewById(R.id.iv_search).getVisibility());
        assertEquals("常考语法(2个)", text(plan, R.id.tv));
        assertEquals("次常考语法(1个)", text(plan, R.id.tv_2nd));
        assertEquals(View.GONE, plan.findViewById(R.id.tv_3rd).getVisibility());
        assertTrue(((RecyclerView) plan.findViewById(R.id.rv_1st)).getAdapter().getItemCount() >= 2);
    }

    @Test
    public void languageRowDrawsTheAbilityChart() throws Exception {
        DiagnosisStuActivity diagnosis = openDiagnosis();
        tap(row(diagnosis.findViewById(R.id.rv), 2));
        LanguageAbilityActivity ability = follow(diagnosis, LanguageAbilityActivity.class);
        BarChart chart = ability.findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null);
        // the student's, the class's and the excellent score of each of the four skills
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals(4, chart.getData().getDataSetByIndex(0).getEntryCount());
        // Entry 0 of data set 0 is compared as a float with a tolerance of 0.01.
        assertEquals(22f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        // The x-axis formatter maps index 2 to the third skill's label, so the label order is
        // fixed by these indexes.
        assertEquals("阅读能力", chart.getXAxis().getValueFormatter().getFormattedValue(2f));
    }

    @Test
    public void scoreTrailShowsTheTrailPages() throws Exception {
        DiagnosisStuActivity diagnosis = openDiagnosis();
        // The score trail opens from iv_rank in the overview, not from a row of the list.
        tap(diagnosis.findViewById(R.id.iv_rank));
        HistoryScoreTrailActivity trail = follow(diagnosis, HistoryScoreTrailActivity.class);
        waitFor(() -> ((androidx.viewpager2.widget.ViewPager2) trail.findViewById(R.id.vp_chart)).getAdapter() != null);
        // Fragments are read only once ViewPager2 has an adapter and the fragment manager holds at
        // least one fragment.
        waitFor(() -> !trail.getSupportFragmentManager().getFragments().isEmpty());

        List<String> titles = new ArrayList<>();
        LineChart score = null;
        for (Fragment f : ((FragmentActivity) trail).getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so only pages already created are read;
            // titles.toString() is the failure message below.
            if (f.getView() == null) continue;
            titles.add(text(f.getView(), R.id.tv_title));
            // The position argument picks the score page; score stays null if no page with
            // position 1 has a view, which fails the assertNotNull below.
            if (f.requireArguments().getInt("position") == 1) score = f.getView().findViewById(R.id.chart_score);
        }
        assertTrue(titles.toString(), titles.contains("认知成绩走势图(天)"));
        assertNotNull(score);
        // First point, the whole trail, last point: the predicted scores of the three months.
        assertEquals(3, score.getData().getDataSetByIndex(1).getEntryCount());
        assertEquals(112f, score.getData().getDataSetByIndex(2).getEntryForIndex(0).getY(), 0.01f);
    }
}
