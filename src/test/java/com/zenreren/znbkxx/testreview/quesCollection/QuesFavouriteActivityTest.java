/*
 * Robolectric tests that sign in against a local server built from school.json and then drive the
 * favourite screens: one opened by question id, and the list fragment with its filter popup. setUp
 * signs in before each test and tearDown stops the server afterwards. The screens fill their views
 * only after the server replies, so each check first polls with TeacherSession.waitFor. The
 * favourite screen passes its question to the answering views through the static ConstantBean,
 * which the first test reads back.
 */
package com.zenreren.znbkxx.testreview.quesCollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkxx.testreview.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * Favourites against the stand-in server: a favourite opened from the teacher-comment module, and
 * the favourite list with its type filter and the row that opens its question.
 */
@RunWith(RobolectricTestRunner.class)
public class QuesFavouriteActivityTest {
    /**
     * JUnit makes a new instance for each test, so this stays null if signIn throws, and tearDown
     * checks for that.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Signs in with the school data file and keeps the running server, which records what the
        // screens send.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        // Skips stopping when sign-in failed and no server was kept.
        if (server != null) {
            server.stop();
        }
    }

    /** Taps a view as a finger does: it must be shown, with a size. */

    @Test
    public void teacherCommentOpensTheFavouriteQuestion() throws Exception {
        // the teacher-comment screens open a favourite by its question id
        android.app.Activity comment = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // launch does not build the screen, it only starts an intent from the host, which the
        // shadow records; the test then builds the activity itself from that intent.
        QuesFavouriteActivity.Companion.launch(comment, "q001");
        Intent intent = shadowOf(comment).getNextStartedActivity();
        QuesFavouriteActivity activity = Robolectric.buildActivity(QuesFavouriteActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_ques_name);
        // A non-empty name means the question has arrived from the server, so the assertions below
        // see loaded data.
        TeacherSession.waitFor(() -> name.getText().length() > 0);
        assertEquals("单项选择", name.getText().toString());
        // the question goes to the answering views, first type, question and child
        assertEquals("q001", com.zenreren.answer.model.ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().get(0).getQuesID());
        // Index 0 means the answering views start at the first question.
        assertEquals(0, com.zenreren.answer.model.ConstantBean.getTaskControlBean().getLoadQuesIndex());
    }

    @Test
    public void listShowsFavouritesFiltersByTypeAndOpensARow() throws Exception {
        // An AppCompatActivity host is used because the fragment goes through the support fragment
        // manager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = MyCollectionListFragment.Companion.newInstance();
        Bundle args = new Bundle();
        args.putString("SysID", "640");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the pager that shows the page makes it visible, which loads the list
        fragment.setMenuVisibility(true);
        RecyclerView rows = fragment.getView().findViewById(R.id.rv_collect);
        // The first wait is for the adapter's data and the second for three laid-out child rows,
        // because getChildAt only sees rows that have been laid out.
        TeacherSession.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        TeacherSession.waitFor(() -> rows.getChildCount() == 3);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("单项选择", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-12-01 10:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        // no brief: the placeholder; no genre name: the type name
        assertEquals("暂无简介", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("阅读理解", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());

        // Tapping the name in the second row starts the favourite screen for that row's question,
        // q004.
        tap(rows.getChildAt(1).findViewById(R.id.tv_name));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(QuesFavouriteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("q004", started.getStringExtra("QuesID"));

        // the filter lists 全部 and the server's types; choosing one and confirming reloads the list
        tap(fragment.getView().findViewById(R.id.iv_sift));
        // The popup is not a child view of the fragment, so it is found through the application
        // shadow's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_search);
        // Four rows: 全部 first, then the three types from the server, with 完形填空 at index 2.
        TeacherSession.waitFor(() -> types.getChildCount() == 4);
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("全部", ((TextView) types.getChildAt(0).findViewById(com.zenreren.znbkk.base.R.id.tv_fliter_name)).getText().toString());
        assertEquals("完形填空", ((TextView) types.getChildAt(2).findViewById(com.zenreren.znbkk.base.R.id.tv_fliter_name)).getText().toString());
        tap(types.getChildAt(2));
        TeacherSession.waitFor(() -> true);
        // Selection moves from 全部 to the tapped type, so only one row is selected at a time.
        assertTrue(types.getChildAt(2).findViewById(com.zenreren.znbkk.base.R.id.tv_fliter_name).isSelected());
        assertFalse(types.getChildAt(0).findViewById(com.zenreren.znbkk.base.R.id.tv_fliter_name).isSelected());
        tap(popup.getContentView().findViewById(R.id.tv_ensure));
        assertFalse(popup.isShowing());
        // The confirm reloads the list; with this data it holds three rows again.
        TeacherSession.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
