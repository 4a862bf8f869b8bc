/*
 * Runs the same-question and paper result fragments inside a bare AppCompatActivity under
 * Robolectric. Each fragment is fed a CognitiveBean that Gson parses from one JSON template, and
 * only the second question's score rate changes between tests. Each test stores the bean in
 * ConstantBean before the fragment is shown, commits the fragment synchronously, then moves the
 * main looper's clock forward so that posted and delayed work runs before the assertions. tearDown
 * clears the static bean so that no test sees another test's result.
 */
package com.zenreren.answer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenreren.answer.R;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.bean.CognitiveBean;
import com.zenreren.answer.view.xgPaResultView.XgPaResultFragment;
import com.zenreren.answer.view.xgSaResultView.XgSaResultFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The two result views as their screens open them from the result held in ConstantBean: the
 * same-question answer sheet (XgSaResultFragment: correct rate over the first type's questions,
 * one answer-sheet row per type) and the paper result view (XgPaResultFragment, shown once the
 * result has loaded: title from the paper and set names, one answer-sheet row per type, and a
 * reload without cognition info); and a
 * same-question result with an unmarked question, which shows no correct rate; and a paper result
 * left before its level-up dialog's wait is over.
 */
@RunWith(RobolectricTestRunner.class)
public class XgResultFragmentsTest {

    /**
     * Builds a result with two types: the first holds q1 at rate 1.0 and q2 at rate2, and the
     * second holds one q3 at 0.0. rate2 is spliced in unquoted, so it must be a JSON number
     * literal such as "0.5", "0.0" or "-1". The nested SortIndexList rates are fixed and do not
     * follow rate2.
     */
    private static String result(String rate2) {
        return "{\"PaperID\":\"p001\",\"PaperName\":\"期中模拟\",\"SetName\":\"A卷\",\"Score\":\"85.5\",\"FullScore\":\"100\","
                + "\"Duration\":1530,\"GlobalGrade\":\"K8\","
                + "\"CognitionInfo\":{\"ReturnFlag\":false,\"CurrCognitiveGradeName\":\"B\",\"LastCognitiveGradeName\":\"B\","
                + "\"IncrCognitiveIndex\":\"0\",\"IncrEstimateScore\":\"0\"},"
                + "\"TypeList\":["
                + "{\"GenreID\":\"1\",\"TypeName\":\"单选题\",\"TypeNo\":\"A\",\"TypeIndex\":1,\"TotalScore\":\"10\",\"EvalScore\":\"7.5\",\"QuesList\":["
                + "{\"QuesID\":\"q1\",\"ScoreRate\":1.0,\"SortIndexList\":[{\"SortIndex\":\"1\",\"NewSortIndex\":\"1\",\"State\":1,\"ScoreRate\":1.0}]},"
                + "{\"QuesID\":\"q2\",\"ScoreRate\":" + rate2 + ",\"SortIndexList\":[{\"SortIndex\":\"2\",\"NewSortIndex\":\"2\",\"State\":1,\"ScoreRate\":0.5}]}]},"
                + "{\"GenreID\":\"3\",\"TypeName\":\"完形填空\",\"TypeNo\":\"C\",\"TypeIndex\":2,\"TotalScore\":\"5\",\"EvalScore\":\"0\",\"QuesList\":["
                + "{\"QuesID\":\"q3\",\"ScoreRate\":0.0,\"SortIndexList\":[{\"SortIndex\":\"3\",\"NewSortIndex\":\"3\",\"State\":0,\"ScoreRate\":0.0}]}]}]}";
    }

    /**
     * ConstantBean is static state shared by every test in the run, so it is reset after each
     * test.
     */
    @After
    public void tearDown() {
        ConstantBean.setCognitiveBean(null);
    }

    /**
     * setup() runs create, start and resume, so the theme must be set before it; AppCompat refuses
     * to build its decor under a non-AppCompat theme.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists on return, and idle() then
     * runs tasks already due on the main looper; requireView throws if the fragment made no view.
     */
    private static View show(AppCompatActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    @Test
    public void theSameQuestionSheetShowsTheCorrectRateAndOneRowPerType() {
        ConstantBean.setCognitiveBean(new Gson().fromJson(result("0.5"), CognitiveBean.class));
        View root = show(host(), XgSaResultFragment.Companion.loadFragment(true));
        // Runs every main-looper task scheduled within the next 1.5 s, so delayed view updates
        // land before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // rates 1.0 and 0.5 of the first type: 75%
        assertEquals("75", ((TextView) root.findViewById(R.id.TvCorrectRate)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.layoutChangeView).getVisibility());
        RecyclerView sheet = root.findViewById(R.id.RvResultParent);
        // One adapter item for each entry in TypeList, which holds two types.
        assertEquals(2, sheet.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out; without this
        // pass, getChildAt(0) returns null.
        layout(sheet);
        String first = ((TextView) sheet.getChildAt(0).findViewById(R.id.TvTypeInfor)).getText().toString();
        // The first row's text must carry the type name, its EvalScore 7.5 and its TotalScore 10;
        // the text itself is the failure message, so a failed check shows it.
        assertTrue(first, first.contains("单选题") && first.contains("7.5") && first.contains("10"));
    }

    /**
     * Measures at exactly 1080 px wide and at most 4000 px high, then lays the view out at its
     * measured height, so the rows that fit are bound to child views.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void aRefreshedResultShowsItsNewCorrectRate() {
        ConstantBean.setCognitiveBean(new Gson().fromJson(result("0.5"), CognitiveBean.class));
        XgSaResultFragment fragment = XgSaResultFragment.Companion.loadFragment(true);
        View root = show(host(), fragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // the screen reloads the result after a re-mark: rates 1.0 and 0.0 give 50%
        fragment.refreshResultScoreView(new Gson().fromJson(result("0.0"), CognitiveBean.class));
        // Lets the refreshed result's delayed updates run, just as after the first show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The first type now has rates 1.0 and 0.0, and their mean, 0.5, is shown as 50.
        assertEquals("50", ((TextView) root.findViewById(R.id.TvCorrectRate)).getText().toString());
    }

    @Test
    public void anUnmarkedQuestionLeavesTheCorrectRateUnshown() {
        // q2 gets the rate -1, which makes that question count as unmarked.
        ConstantBean.setCognitiveBean(new Gson().fromJson(result("-1"), CognitiveBean.class));
        View root = show(host(), XgSaResultFragment.Companion.loadFragment(true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        TextView rate = root.findViewById(R.id.TvCorrectRate);
        // the rate keeps its unset value
        assertEquals("0", rate.getText().toString());
    }

    @Test
    public void thePaperResultViewShowsItsTitleAndAnswerSheet() {
        ConstantBean.setCognitiveBean(new Gson().fromJson(result("0.5"), CognitiveBean.class));
        // The result is shown by calling showResultView directly, with a 200 ms clock step.
        XgPaResultFragment fragment = XgPaResultFragment.Companion.loadFragment(false, true);
        View root = show(host(), fragment);
        // the result view runs this once the result has loaded
        fragment.showResultView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The title joins PaperName and SetName from the template, with the set name in brackets.
        assertEquals("期中模拟(A卷)的成绩", ((TextView) root.findViewById(R.id.TvTitle)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.clTopBar).getVisibility());
        RecyclerView sheet = root.findViewById(R.id.RvResultParent);
        assertEquals(2, sheet.getAdapter().getItemCount());

        // a reload whose result has no cognition info leaves the score change as it is
        fragment.refreshResultScoreView(new Gson().fromJson(
                result("0.5").replaceFirst("\"CognitionInfo\":\\{[^}]*\\},", ""), CognitiveBean.class));
        // The regex above removes the CognitionInfo object and its trailing comma. Its [^}]*
        // pattern works only because that object holds no nested braces.
        assertEquals(View.GONE, root.findViewById(R.id.LlScoreChangeView).getVisibility());
    }

    @Test
    public void leavingDuringTheWaitForTheLevelDialogSkipsIt() {
        ConstantBean.setCognitiveBean(new Gson().fromJson(result("0.5"), CognitiveBean.class));
        // A literal replace sets ReturnFlag to true and the current grade to C, so the template
        // must keep those two fields in exactly this order.
        CognitiveBean levelledUp = new Gson().fromJson(result("0.5").replace(
                "\"ReturnFlag\":false,\"CurrCognitiveGradeName\":\"B\"",
                "\"ReturnFlag\":true,\"CurrCognitiveGradeName\":\"C\""), CognitiveBean.class);
        // The controller is built here instead of through host() because the test needs it to
        // drive pause, stop and destroy.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        XgPaResultFragment fragment = XgPaResultFragment.Companion.loadFragment(true, true);
        show(controller.setup().get(), fragment);
        // Refreshing with the levelled-up result starts the dialog's 2.5 s wait.
        fragment.refreshResultScoreView(levelledUp);
        // the user leaves before the dialog's 2.5 s wait is over
        controller.get().finish();
        controller.pause().stop().destroy();
        // Three seconds passes the 2.5 s wait, so the delayed dialog step runs after the activity
        // is destroyed; the test fails if that step throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The fragment is no longer attached once its host is destroyed.
        assertFalse(fragment.isAdded());
    }
}
