/*
 * Exercises TeaPersonActivity and MyClassActivity under Robolectric against the local server from
 * TeacherSession.signIn. setUp writes two EN08 classes into TeacherManager.courseClassStructList
 * and points PublicLibUrl at the server, giving the person screen the state the main screen's
 * start-up would have left. The first test reads the PersonFragment menu, clicks its first entry
 * and feeds the captured intent into a new MyClassActivity, whose first pager page (tag f0) holds
 * the ranking. Views are laid out by hand at 1080 by 2000 px so that RecyclerView children exist.
 * Other tests rebuild the person screen with recreate() and start my class with the server
 * stopped.
 */
package com.zenreren.teacher.main.personalCenter;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.personalCenter.sub.myClass.MyClassActivity;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.TeacherManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The teacher's person centre against the stand-in server: it shows the signed-in teacher, and its
 * "我的班级" opens my class, whose ranking comes through MyClassPresenter and MyClassAdapter; a failed
 * class request shows the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class TeaPersonActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
        // what the teacher main screen's start-up keeps: the teacher's classes and the public
        // platform address (system 629)
        TeacherManager.courseClassStructList = new Gson().fromJson(
                "[{\"CourseClassID\":\"C0801\",\"CourseNO\":\"EN08\",\"CourseClassName\":\"初二(1)班\",\"CourseName\":\"英语\"},"
                        + "{\"CourseClassID\":\"C0802\",\"CourseNO\":\"EN08\",\"CourseClassName\":\"初二(2)班\",\"CourseName\":\"英语\"}]",
                new TypeToken<List<CourseClassBean.CourseClassModel>>() {
                }.getType());
        // Only PublicLibUrl is redirected, the base address of the requests these screens make.
        HttpConnectionConstants.PublicLibUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Returns null while no fragment tagged f0 exists or before it has a view, so waitFor can poll
     * it.
     */
    private static View firstPage(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f0");
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Exact measure specs force a measure and layout pass, after which the RecyclerView has child
     * views for getChildAt.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
    }

    @Test
    public void showsTheTeacherAndOpensMyClassRanking() throws Exception {
        FragmentActivity person = Robolectric.buildActivity(TeaPersonActivity.class,
                new Intent(context, TeaPersonActivity.class)).setup().visible().get();
        // Idling runs the pending fragment work so that the PersonFragment is found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View centre = person.getSupportFragmentManager().findFragmentByTag("PersonFragment").getView();
        assertNotNull(centre);
        assertEquals("王晓明", ((TextView) centre.findViewById(R.id.tv_userName)).getText().toString());

        RecyclerView menu = centre.findViewById(R.id.person_info).findViewById(R.id.recyclerView);
        // Without this layout the menu has no children and getChildAt(0) returns null.
        layout(menu);
        View myClass = menu.getChildAt(0);
        assertEquals("我的班级", ((TextView) myClass.findViewById(R.id.tv_text)).getText().toString());
        myClass.performClick();
        Intent started = shadowOf(person).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MyClassActivity.class.getName(), started.getComponent().getClassName());
        // The extra joins the seeded class IDs with commas in list order: C0801,C0802.
        assertEquals("C0801,C0802", started.getStringExtra("classIds"));

        // Starting from the captured intent hands its extras to MyClassActivity as the click set
        // them.
        FragmentActivity classes = Robolectric.buildActivity(MyClassActivity.class, started).setup().visible().get();
        // Waits for the page fragment and for its list to get an adapter, which happens once the
        // ranking request is answered.
        waitFor(() -> firstPage(classes) != null
                && ((RecyclerView) firstPage(classes).findViewById(R.id.recyclerView)).getAdapter() != null);
        RecyclerView ranking = firstPage(classes).findViewById(R.id.recyclerView);
        // Three students; the first row shows rank "1".
        assertEquals(3, ranking.getAdapter().getItemCount());
        layout(ranking);
        assertEquals("李明", ((TextView) ranking.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) ranking.getChildAt(0).findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void theCentreShowsTheTeacherAgainAfterARotation() throws Exception {
        org.robolectric.android.controller.ActivityController<TeaPersonActivity> controller = Robolectric.buildActivity(
                TeaPersonActivity.class, new Intent(context, TeaPersonActivity.class)).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds it again, as on a rotation; the fragment
        // found by the same tag must show the teacher's name again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View centre = controller.get().getSupportFragmentManager().findFragmentByTag("PersonFragment").getView();
        assertEquals("王晓明", ((TextView) centre.findViewById(R.id.tv_userName)).getText().toString());
    }

    @Test
    public void aFailedClassRequestShowsTheFailure() throws Exception {
        // The server stops before the activity is built, so its first class request fails.
        server.stop();
        server = null;
        // The extras are set by hand, as the person centre would pass them for one class.
        Intent intent = new Intent(context, MyClassActivity.class);
        intent.putExtra("classIds", "C0801");
        intent.putExtra("classNames", "初二(1)班");
        intent.putExtra("examTypeCode", "G");
        FragmentActivity classes = Robolectric.buildActivity(MyClassActivity.class, intent).setup().visible().get();

        waitFor(() -> firstPage(classes) != null
                && firstPage(classes).findViewById(R.id.lbl_failure).getVisibility() == View.VISIBLE);
        TextView failure = firstPage(classes).findViewById(R.id.lbl_failure);
        assertEquals(View.VISIBLE, failure.getVisibility());
        // The label shows the network load failure string resource.
        assertEquals(context.getString(R.string.lbl_load_failure_net), failure.getText().toString());
    }
}
