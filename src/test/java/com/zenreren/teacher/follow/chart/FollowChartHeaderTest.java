/*
 * Drives AITaskFollowListActivity under Robolectric against the local server that
 * TeacherSession.signIn starts, and checks the two chart pages in the activity's ViewPager2
 * header. setUp signs in with the school.json data, seeds two English classes through
 * InitDataHelper and points p31Url at the server. open() builds the activity and waits until the
 * follow list has items. page() then switches the pager and fetches that page's fragment by tag.
 * Each test waits for the chart's data to appear before it checks entry counts, values and axis
 * labels.
 */
package com.zenreren.teacher.follow.chart;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tapOnScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.R;
import com.zenreren.teacher.follow.AITaskFollowListActivity;
import com.zenreren.teacher.main.entity.InitBean;
import com.zenreren.teacher.main.init.InitDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The two chart pages of the AI homework follow list's header against the stand-in server: the
 * class's correct-answer rate of its recent homework, the wrong-answer rate per subject, both of the
 * class chosen in the list, and a failed statistics request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FollowChartHeaderTest {
    /**
     * A new server starts in each setUp; a test that stops it sets this to null so that tearDown
     * skips it.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // signIn returns a running server that answers from the routes in school.json.
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // Two classes, C0801 then C0901; the chosen-class test relies on C0901 sitting at position
        // 1 of the selection dialog.
        List<CourseClassBean.CourseClassModel> classes = new Gson().fromJson(
                "[{\"CourseClassID\":\"C0801\",\"CourseNO\":\"EN08\",\"TeacherID\":\"t0001\",\"CourseClassName\":\"初二(1)班\",\"TeacherName\":\"王晓明\",\"CourseName\":\"英语\"},"
                        + "{\"CourseClassID\":\"C0901\",\"CourseNO\":\"EN09\",\"TeacherID\":\"t0001\",\"CourseClassName\":\"初三(1)班\",\"TeacherName\":\"王晓明\",\"CourseName\":\"英语\"}]",
                new TypeToken<List<CourseClassBean.CourseClassModel>>() {
                }.getType());
        // Hands the two classes to InitDataHelper with the zenreren_freeStudy_sp preferences
        // before any activity starts; the InitBean is empty.
        InitDataHelper.initCoursewareData(classes, new InitBean(),
                context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE));
        // Set after signIn, since the base URL exists only once the server runs.
        HttpConnectionConstants.p31Url = server.baseUrl();
    }

    @After
    public void tearDown() {
        // Null after a test that stopped the server itself, so tearDown does not stop it a second
        // time.
        if (server != null) {
            server.stop();
        }
    }

    /** Taps a view as the user does: it is shown, has a size and is on the screen. */

    private AITaskFollowListActivity open() throws Exception {
        AITaskFollowListActivity activity = Robolectric.buildActivity(AITaskFollowListActivity.class,
                new Intent(context, AITaskFollowListActivity.class)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting for a non-empty list means the first server answer has arrived before any test
        // goes on.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * The fragment is found by the tag "f" plus the position, the tag FragmentStateAdapter gives
     * by default; the lookup returns null if no such fragment exists.
     */
    private static Fragment page(AITaskFollowListActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.viewpager2);
        pager.setCurrentItem(position, false);
        // Jumping without a smooth scroll and then idling the main looper lets the page's fragment
        // be created and attached before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void theHeaderPagesChartTheClassRatesFromTheServer() throws Exception {
        AITaskFollowListActivity activity = open();
        HistoryRateChartFragment history = (HistoryRateChartFragment) page(activity, 0);
        LineChart line = history.getView().findViewById(R.id.line_chart);
        // The chart's data stays null until the fragment's request is answered.
        waitFor(() -> line.getData() != null);
        // Three recent homework entries; the second has a rate of 86.5 (checked within 0.01), and
        // x = 0 is labelled with the first homework's title.
        assertEquals(3, line.getData().getEntryCount());
        assertEquals(86.5f, line.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
        assertEquals("期中模拟测试", line.getXAxis().getValueFormatter().getFormattedValue(0f));

        // Page 1 creates the statistics fragment, which loads the wrong-answer rates per subject.
        StudentAnswerStatisticsFragment statistics = (StudentAnswerStatisticsFragment) page(activity, 1);
        BarChart bar = statistics.getView().findViewById(R.id.bar_chart);
        waitFor(() -> bar.getData() != null);
        assertEquals(3, bar.getData().getEntryCount());
        assertEquals(23.5f, bar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        // x = 1 carries the second subject's label.
        assertEquals("数学", bar.getXAxis().getValueFormatter().getFormattedValue(1f));
    }

    @Test
    public void theChartsFollowTheClassChosenInTheList() throws Exception {
        AITaskFollowListActivity activity = open();
        TextView className = activity.findViewById(R.id.tv_class_name);
        // tapOnScreen needs the label shown and on screen; the tap opens a dialog that lists the
        // seeded classes in order.
        tapOnScreen(className);
        shadowOf(Looper.getMainLooper()).idle();
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView classes = box.findViewById(R.id.recyclerView_select);
        // Position 1 is C0901; its view holder exists only because the dialog list was laid out by
        // the idle before.
        View second = classes.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("初三(1)班", ((TextView) second.findViewById(R.id.tv_subject)).getText().toString());
        tapOnScreen(second);
        shadowOf(Looper.getMainLooper()).idle();
        // A hidden progress label means the reload for the chosen class has finished.
        waitFor(() -> !activity.findViewById(R.id.lbl_progress).isShown());
        assertEquals("初三(1)班", className.getText().toString());

        // the statistics of 初三(1)班 (C0901), not of the first class
        StudentAnswerStatisticsFragment statistics = (StudentAnswerStatisticsFragment) page(activity, 1);
        BarChart bar = statistics.getView().findViewById(R.id.bar_chart);
        waitFor(() -> bar.getData() != null);
        // C0901 has two subjects where C0801 has three, so the count shows which class was asked
        // for.
        assertEquals(2, bar.getData().getEntryCount());
        assertEquals(40.5f, bar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }

    @Test
    public void aFailedStatisticsRequestLeavesTheChartEmpty() throws Exception {
        AITaskFollowListActivity activity = open();
        // Stopping the server before page 1 is shown makes its statistics request fail; null keeps
        // tearDown from stopping it again.
        server.stop();
        server = null;
        StudentAnswerStatisticsFragment statistics = (StudentAnswerStatisticsFragment) page(activity, 1);
        BarChart bar = statistics.getView().findViewById(R.id.bar_chart);
        // mNoDataText is a private field of the chart, read by reflection; the test waits until
        // the failure text is stored there.
        waitFor(() -> "数据加载失败".equals(ReflectionHelpers.getField(bar, "mNoDataText")));
        // A failed request leaves the chart without any data.
        assertNull(bar.getData());
    }
}
