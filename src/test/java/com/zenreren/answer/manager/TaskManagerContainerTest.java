/*
 * Loads a two-question paper through TaskManager into a bare AppCompatActivity's content view,
 * with the task state set to looking and the control bean asking for question index 1. The test
 * lays the resulting pager out by hand and checks its page count, its current page and that an
 * option-looking child fragment exists. It then marks the shown question and moves to page 0 to
 * see TaskManager report the new index; tearDown() clears the static paper.
 */
package com.zenreren.answer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.TaskState;
import com.zenreren.answer.model.bean.ExamViewBean;
import com.zenreren.answer.model.entity.TaskControlBean;
import com.zenreren.answer.view.fragment.PaperQuesPagerFragment;
import com.zenreren.answer.view.fragment.option.OptionOriginalLookingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A paper screen's container gets the question pages, opened at the control bean's question; the
 * uncertain-mark button flags the shown one.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerContainerTest {

    /**
     * One question's JSON with the given id, one child with two options and an item whose student
     * answer differs from its key; the two questions built from it differ only in id.
     */
    private static String ques(String id) {
        return "{\"QuesID\":\"" + id + "\",\"TypeNo\":\"1\",\"GenreID\":\"1\",\"QuesBody\":\"<p>Choose.</p>\","
                + "\"ChildList\":[{\"ChildAsk\":\"<p>Where is Tom?</p>\",\"ChildOptionList\":[{\"OptionIndex\":\"A\",\"Option\":\"At home\"},"
                + "{\"OptionIndex\":\"B\",\"Option\":\"At school\"}],"
                + "\"ItemList\":[{\"SortIndex\":\"1\",\"ItemSortIndex\":\"1\",\"ItemAnswer\":\"B\",\"StuAnswer\":\"A\"}]}]}";
    }

    @After
    public void tearDown() {
        // ConstantBean holds the paper in a static field, so it is cleared to keep it out of later
        // tests.
        ConstantBean.setConstantExamBean(null);
    }

    @Test
    public void containerHoldsQuestionPageAndFollowsIt() {
        ExamViewBean exam = new Gson().fromJson("{\"PaperID\":\"p001\",\"TypeList\":[{\"GenreID\":\"1\",\"TypeName\":\"单选题\",\"TypeNo\":\"1\","
                + "\"QuesList\":[" + ques("q1") + "," + ques("q2") + "]}]}", ExamViewBean.class);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup() because AppCompat views need an AppCompat theme when they are
        // inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        ConstantBean.setTaskState(TaskState.LOOKING);
        TaskControlBean control = new TaskControlBean();
        // Index 1 is the second question, so the pager must open on item 1, as checked below.
        control.setLoadQuesIndex(1);
        TaskManager manager = new TaskManager();
        manager.loadTaskFragment(activity.getSupportFragmentManager(), control, exam, android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof PaperQuesPagerFragment);
        View root = shown.requireView();
        // Measured and laid out by hand at 1080 by 1920 because ViewPager2, being built on
        // RecyclerView, creates its pages only during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's root view is itself the ViewPager2.
        ViewPager2 pager = (ViewPager2) root;
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        boolean page = false;
        for (Fragment f : shown.getChildFragmentManager().getFragments()) {
            // Any child fragment of the looking kind is enough; the loop does not stop at the
            // first.
            page |= f instanceof OptionOriginalLookingFragment;
        }
        assertTrue(page);
        // the uncertain-mark button flags the shown question
        manager.markQuestion(activity.getSupportFragmentManager());
        // Exactly one text view may start with the flag and the child question text, so marking
        // changed the shown question and nothing else.
        assertEquals(1, standin.TeacherSession.views(root, v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("🚩Where is Tom?")).size());

        // Passing false skips the scroll animation, so one idle is enough for the change to take
        // effect.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // getSecond() of the returned pair is the index now shown, which must follow the pager to
        // page 0.
        assertEquals(0, manager.getCurrentIndex(activity.getSupportFragmentManager()).getSecond().intValue());
    }
}
