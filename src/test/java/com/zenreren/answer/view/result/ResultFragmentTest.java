/*
 * Shows the finished-paper result fragment under Robolectric and checks its score, class figures,
 * time and answer sheet. add() stores a parsed CognitiveBean in ConstantBean, which the fragment
 * reads its result from, and commits the fragment into a bare themed AppCompatActivity without
 * idling. show() then idles the main looper, so a test that needs control over timing calls add()
 * alone. ConstantBean is not cleared here, so every test sets the bean itself.
 */
package com.zenreren.answer.view.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenreren.answer.R;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.bean.CognitiveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The result sheet of a finished paper, as the result screen shows it from the paper held in
 * ConstantBean: score, class rank among the class, and one answer-sheet row per question type with
 * a cell per question; then a paper with no score and no class figures; and a result with its
 * cognition panel left before the panel is laid out.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {

    /**
     * Two types: the first has two questions scored 5 and 3 with EvalScore 8, and the second has
     * one question with two unanswered parts and EvalScore "--". Duration is given in seconds.
     */
    private static final String PAPER = "{\"PaperID\":\"p001\",\"PaperName\":\"期中模拟\",\"Score\":\"86\",\"FullScore\":\"100\","
            + "\"ScoreRate\":\"86\",\"Rank\":\"5\",\"TotalStu\":40,\"ClassAverageScore\":\"78.5\",\"ClassHighestScore\":\"97\","
            + "\"Duration\":1530,\"State\":1,\"TypeList\":["
            + "{\"GenreID\":\"1\",\"GenreName\":\"单项选择\",\"TypeName\":\"单选题\",\"TypeNo\":\"A\",\"TypeIndex\":1,"
            + "\"TotalScore\":\"10\",\"EvalScore\":\"8\",\"QuesList\":["
            + "{\"GenreID\":\"1\",\"SortIndexList\":[{\"SortIndex\":\"1\",\"NewSortIndex\":\"1\",\"Score\":\"5\",\"IsAnswer\":true,\"State\":1,\"ScoreRate\":1.0}]},"
            + "{\"GenreID\":\"1\",\"SortIndexList\":[{\"SortIndex\":\"2\",\"NewSortIndex\":\"2\",\"Score\":\"3\",\"IsAnswer\":true,\"State\":1,\"ScoreRate\":0.6}]}]},"
            + "{\"GenreID\":\"3\",\"GenreName\":\"\",\"TypeName\":\"完形填空\",\"TypeNo\":\"C\",\"TypeIndex\":2,"
            + "\"TotalScore\":\"10\",\"EvalScore\":\"--\",\"QuesList\":["
            + "{\"GenreID\":\"3\",\"SortIndexList\":[{\"SortIndex\":\"3\",\"NewSortIndex\":\"3\",\"Score\":\"0\",\"IsAnswer\":false,\"State\":0,\"ScoreRate\":0.0},"
            + "{\"SortIndex\":\"4\",\"NewSortIndex\":\"4\",\"Score\":\"0\",\"IsAnswer\":false,\"State\":0,\"ScoreRate\":0.0}]}]}]}";

    /**
     * A paper with no score, empty class figures, zero duration and no types.
     */
    private static final String UNSCORED = "{\"PaperID\":\"p002\",\"PaperName\":\"周测\",\"Score\":\"--\",\"FullScore\":\"100\","
            + "\"ScoreRate\":\"\",\"Rank\":\"\",\"TotalStu\":0,\"ClassAverageScore\":\"\",\"ClassHighestScore\":\"\","
            + "\"Duration\":0,\"State\":0,\"TypeList\":[]}";

    private View show(String paper) {
        ResultFragment fragment = add(paper, false);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /**
     * Adds the fragment instead of replacing content, and returns before the looper runs, so
     * posted work stays pending until the caller idles.
     */
    private ResultFragment add(String paper, boolean isShowCognition) {
        ConstantBean.setCognitiveBean(new Gson().fromJson(paper, CognitiveBean.class));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        ResultFragment fragment = ResultFragment.Companion.loadFragment(isShowCognition);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheScoreRankAndAnswerSheetOfAFinishedPaper() {
        View root = show(PAPER);

        // The rate text wraps ScoreRate "86" with the fixed label and a percent sign.
        assertEquals("(得分率86%)", ((TextView) root.findViewById(R.id.TvMyScoreRate)).getText().toString());
        assertEquals("100", ((TextView) root.findViewById(R.id.TvFullScore)).getText().toString());
        // Rank 5 and TotalStu 40 are shown as 5/40.
        assertEquals("班级排名 5/40", ((TextView) root.findViewById(R.id.TvClassRank)).getText().toString());
        assertEquals("班级平均分 78.5", ((TextView) root.findViewById(R.id.TvClassAverageScore)).getText().toString());
        RecyclerView sheet = root.findViewById(R.id.RvAnswerSheetParent);
        assertEquals(2, sheet.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.AnswerSheetLoading).getVisibility());
        // the time keeps its sized minutes and seconds
        CharSequence time = ((TextView) root.findViewById(R.id.TvUseTime)).getText();
        // 1530 s is 25 min (1500 s) plus 30 s, shown as 25' and 30''.
        assertEquals("用时 25'30''", time.toString());
        // The text carries two AbsoluteSizeSpans, which keep the minutes and seconds at their own
        // size.
        assertEquals(2, ((android.text.Spanned) time).getSpans(0, time.length(), android.text.style.AbsoluteSizeSpan.class).length);
    }

    @Test
    public void aPaperWithNoScoreShowsNoClassFigures() {
        View root = show(UNSCORED);

        assertEquals(View.INVISIBLE, root.findViewById(R.id.TvMyScoreRate).getVisibility());
        // A Score of "--" is shown as it stands, and the rate and class figures are hidden but
        // keep their space.
        assertEquals("--", ((TextView) root.findViewById(R.id.TvMyScore)).getText().toString());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.LlClassScore).getVisibility());
        // A Duration of 0 shows dashes in place of a time.
        assertEquals("用时 - -", ((TextView) root.findViewById(R.id.TvUseTime)).getText().toString());
        RecyclerView sheet = root.findViewById(R.id.RvAnswerSheetParent);
        // An empty TypeList gives no answer-sheet rows.
        assertEquals(0, sheet.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheCognitionPanelIsLaidOutSkipsIt() {
        // replaceFirst matches the paper-level State, which comes before TypeList and so before
        // every SortIndexList State, and inserts the CognitionInfo object right after it.
        ResultFragment fragment = add(PAPER.replaceFirst("\"State\":1,", "\"State\":1,\"CognitionInfo\":{\"ReturnFlag\":true,"
                + "\"CurrCognitiveGradeName\":\"B\",\"LastCognitiveGradeName\":\"C\",\"CurrCognitiveIndex\":62.5,"
                + "\"LastCognitiveIndex\":55.0,\"CurrEstimateScore\":108.0,\"LastEstimateScore\":101.0,\"PassRate\":0.64,"
                + "\"CognitiveRangeList\":[\"0\",\"50\",\"100\"],\"EstimateScoreRangeList\":[\"0\",\"75\",\"150\"]},"), true);
        // Passing true to loadFragment makes the cognition panel visible.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.fmResult2).getVisibility());
        // the user leaves before the panel's 50 ms wait for its layout is over
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        // 100 ms passes the panel's 50 ms layout wait, so the delayed step runs after removal; the
        // test fails if that step throws.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertFalse(fragment.isAdded());
    }
}
