/*
 * Launches the knowledge list the same way a paper view does, then checks the rows it shows. Each
 * launch stores a parsed ExamViewBean in ConstantBean, calls loadActivity from a host activity,
 * and starts the captured Intent as the activity under test. tearDown clears the static paper
 * between tests.
 */
package com.zenreren.answer.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenreren.answer.R;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.bean.ExamViewBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The knowledge list as the paper views open it for the question they show: the question's
 * important points, then its main points; a question with none shows "no points".
 */
@RunWith(RobolectricTestRunner.class)
public class EvKnowledgeListActivityTest {

    /**
     * One type with two questions: q1 has no point lists, while q2 has one important point and two
     * main points, the second of which has an empty Name.
     */
    private static final String PAPER = "{\"PaperID\":\"p001\",\"TypeList\":[{\"TypeName\":\"单选题\",\"QuesList\":["
            + "{\"QuesID\":\"q1\"},"
            + "{\"QuesID\":\"q2\",\"ImportKlgList\":[{\"Name\":\"一般现在时\",\"UniqueCode\":\"K01\"}],"
            + "\"MainKlgList\":[{\"Name\":\"主谓一致\",\"UniqueCode\":\"K02\"},{\"Name\":\"\",\"UniqueCode\":\"K03\"}]}]}]}";

    @After
    public void tearDown() {
        ConstantBean.setConstantExamBean(null);
    }

    /**
     * Indices count from 0, so open(0, 1) selects q2. The paper must be stored in ConstantBean
     * before launch because the list is read from there.
     */
    private FragmentActivity open(int typeIndex, int quesIndex) {
        ConstantBean.setConstantExamBean(new Gson().fromJson(PAPER, ExamViewBean.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EvKnowledgeListActivity.Companion.loadActivity(host, typeIndex, quesIndex, false);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(EvKnowledgeListActivity.class, started).setup().get();
    }

    @Test
    public void listsTheQuestionsPointsAndClosesOnBack() {
        FragmentActivity activity = open(0, 1);
        RecyclerView rv = activity.findViewById(R.id.rv_knowledge_list);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        // One important point plus one main point. The main point with an empty name does not
        // appear as a row.
        assertEquals(2, rv.getAdapter().getItemCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling lets the list lay out, so the second row has a height and is on screen.
        assertTrue(rv.getChildAt(1).isShown() && rv.getChildAt(1).getHeight() > 0);
        assertEquals("一般现在时", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("主谓一致", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        View back = activity.findViewById(R.id.tv_back);
        assertTrue(back.isShown() && back.getWidth() > 0);
        // The back view must be shown and sized, so the click is one the user could make.
        back.performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void aQuestionWithoutPointsShowsTheEmptyText() {
        FragmentActivity activity = open(0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_knowledge_list).getVisibility());
    }
}
