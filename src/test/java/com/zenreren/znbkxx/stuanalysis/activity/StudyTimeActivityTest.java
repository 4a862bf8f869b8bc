/*
 * Checks the study-time screen against a server that TeacherSession.signIn starts from a data file
 * chosen per test. Each test calls start with its data; open then builds the activity and waits
 * for the personal figure before the hours, the line chart and the empty hint are read. tearDown
 * stops the server when start has run.
 */
package com.zenreren.znbkxx.stuanalysis.activity;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.znbkxx.stuanalysis.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The study-time figure of the student diagnosis, opened as the diagnosis overview opens it, loaded
 * by DiagnosisRepository through DiagnosisService from the stand-in server; then a student with no
 * study time recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyTimeActivityTest {
    /**
     * Null until start runs, which is why tearDown checks it.
     */
    private StandInServer server;
    private Context context;

    private void start(File dataFile) throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, dataFile);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private StudyTimeActivity open() throws InterruptedException {
        StudyTimeActivity activity = Robolectric.buildActivity(StudyTimeActivity.class,
                new Intent(context, StudyTimeActivity.class).putExtra("zsdArea", "C")).setup().visible().get();
        TextView personal = activity.findViewById(R.id.tv_personal);
        // A non-empty personal figure is what open waits on before returning.
        waitFor(() -> personal.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsTheStudentsStudyTimeAndItsTrail() throws Exception {
        start(new File("stubs/server/data/school.json"));
        StudyTimeActivity activity = open();

        // Hours are shown with two decimals and an h; in the empty test a stored 0 reads "0.00h".
        assertEquals("12.46h", ((TextView) activity.findViewById(R.id.tv_personal)).getText().toString());
        assertEquals("10.20h", ((TextView) activity.findViewById(R.id.tv_avg)).getText().toString());
        assertEquals("15.50h", ((TextView) activity.findViewById(R.id.tv_excellent)).getText().toString());
        LineChart chart = activity.findViewById(R.id.chart_time);
        // Four entries in the time chart, and the chart must be laid out with a size, not only
        // bound.
        assertEquals(4, chart.getData().getEntryCount());
        assertTrue(chart.isShown() && chart.getWidth() > 0 && chart.getHeight() > 0);
        // group5 and tv_empty swap: with days recorded group5 shows and the empty hint is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group5).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aStudentWithNoStudyTimeSeesTheEmptyHint() throws Exception {
        // The school data with one route in front: the same answer with no days recorded.
        JsonObject empty = JsonParser.parseString("{\"method\":\"GET\",\"path\":\"/api/StuRZZD/GetStuStudyTimeApp\","
                + "\"response\":{\"code\":1,\"message\":\"\",\"data\":{\"stuStudyTime\":0,\"gradeAvgStudyTime\":10.2,"
                + "\"excellentStudyTime\":15.5,\"studyTimeList\":[]}}}").getAsJsonObject();
        File dataFile = TeacherSession.dataWithFront(empty);
        start(dataFile);

        StudyTimeActivity activity = open();

        // An empty studyTimeList is the case where tv_empty shows and group5 is hidden.
        assertEquals("0.00h", ((TextView) activity.findViewById(R.id.tv_personal)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group5).getVisibility());
    }
}
