/*
 * Drives the signed-in main screen through Robolectric against a StandInServer loaded from a JSON
 * data file. Each test calls signInAndOpen first. It starts the server, stores its address as the
 * login address, signs in through LoginOperate, builds ToBMainActivity, polls the main looper
 * until the task list settles, and then empties the queue of started activities. Tests then tap
 * modules, tasks, the head area or the banner and read the intent that was started. clearClickTime
 * must run before each tap so the shared click guard lets it through, and tearDown stops any
 * server a test started.
 */
package com.zenreren.toBlibrary.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TeacherSession.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;
import com.zenreren.lessonPlan.homework.HomeworkManager;
import com.zenreren.lessonPlan.homework.entity.HomeworkJumpBean;
import com.zenreren.personalcenter.personalCenter.sub.myClass.MyClassActivity;
import com.zenreren.personalcenter.personalCenter.sub.note.AINoteManager;
import com.zenreren.toBlibrary.R;
import com.zenreren.toBlibrary.main.personalCenter.TobPersonActivity;

import org.junit.After;
import org.junit.Before;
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
 * The main screen after sign-in, against the stand-in server: grid, recent tasks, their jumps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToBMainActivityTest {
    /**
     * Started only by signInAndOpen, so it stays null in a test that never signs in; tearDown
     * checks for that.
     */
    private StandInServer server;
    private Context context;

    /**
     * The activity class that every intent and builder here uses; set in setUp.
     */
    private Class<? extends Activity> mainClass;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        mainClass = ToBMainActivity.class;
    }

    /** ToBManager.clickTime: the shared 500 ms click guard, cleared before each click. */
    private static void clearClickTime() throws Exception {
        // Zero makes the last click look long past, so the next tap is not swallowed by a guard
        // left from an earlier tap in the same test.
        com.zenreren.toBlibrary.ToBManager.clickTime = 0L;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private Activity signInAndOpen(File data, boolean isCollageSchool) throws Exception {
        server = StandInServer.start(data, 0);
        // The address must be stored before LoginOperate runs, because the sign-in below reads it
        // back through AddressOperater.getLoginAddress.
        context.getSharedPreferences(AddressOperater.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AddressOperater.KEY_LOGIN_ADDRESS, server.baseUrl()).commit();
        // the banner stays closed: the update check and login-state query run at once
        context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_auto_show_dialog", true).commit();
        // Stored user data from an earlier test is dropped so that the sign-in below writes a
        // fresh user.
        FileManager.getInstence().clearMemory();
        FileManager.getInstence().resetFile();
        LoginOperate operate = new LoginOperate(context);
        // Login sends the reverseMD5 form alongside the plain password. A result starting with
        // "1:" is a success, and the assertion message carries the full result when it is not.
        String result = operate.loginReWrite(new AddressOperater(context).getLoginAddress(), "t0001",
                EncryptUtil.reverseMD5("Teach1234"), "Teach1234");
        assertTrue(result, result.startsWith("1:"));

        // The isCollageSchool extra decides which modules the grid offers; in the first test the
        // same account sees 8 modules with it and 3 without.
        Intent intent = new Intent(context, mainClass).putExtra("isCollageSchool", isCollageSchool);
        Activity activity = Robolectric.buildActivity(mainClass, intent).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.recycler_view_task);
        // the start-up chain and the task request run on io threads and answer on the main looper
        long end = System.currentTimeMillis() + 30000;
        // Polls every 50 ms for up to 30 s and stops once tasks arrived, the empty view shows or
        // the no-network view shows; on timeout it simply returns, and the test's own assertions
        // fail.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (tasks.getAdapter().getItemCount() > 0 || shown(activity, R.id.now_not_data) || shown(activity, R.id.network_not_connected)) {
                break;
            }
            Thread.sleep(50);
        }
        // One more idle lets work posted by the last answer run before views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes one intent, so this empty loop drains
        // everything started while opening and later checks see only the intent their own tap
        // caused.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the start itself opened
        }
        return activity;
    }

    /**
     * True when the view exists in this layout and its own visibility is VISIBLE; a parent's
     * visibility is not checked.
     */
    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Taps a view as the user does: it is shown and has a size. */

    private static void layout(Activity activity) {
        // Measuring and laying out the decor view at exactly 1080 by 4000 pixels gives every view
        // a size, which label needs because it matches only views wider than zero; the tall height
        // keeps the lower menu rows inside the laid-out area.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    private static File schoolData() {
        return new File("stubs/server/data/school.json");
    }

    @Test
    public void loadsTasksAndShowsTheModulesAllowed() throws Exception {
        Activity activity = signInAndOpen(schoolData(), true);

        RecyclerView tasks = activity.findViewById(R.id.recycler_view_task);
        // Four tasks and eight modules come from the school data file with isCollageSchool set to
        // true.
        assertEquals(4, tasks.getAdapter().getItemCount());
        TextView first = tasks.getChildAt(0).findViewById(R.id.tv_task_name);
        assertEquals("初二英语上册", first.getText().toString());
        RecyclerView modules = activity.findViewById(R.id.rv_module);
        assertEquals(8, modules.getAdapter().getItemCount());
        assertEquals("王晓明同学，欢迎你~", ((TextView) activity.findViewById(R.id.tv_user_level)).getText().toString());

        // without homework only the kaofu homework, AI exam and wrong-question book stay
        Activity plain = Robolectric.buildActivity(mainClass, new Intent(context, mainClass)).setup().get();
        assertEquals(3, ((RecyclerView) plain.findViewById(R.id.rv_module)).getAdapter().getItemCount());
    }

    @Test
    public void moduleClickOpensItsScreen() throws Exception {
        Activity activity = signInAndOpen(schoolData(), true);
        RecyclerView modules = activity.findViewById(R.id.rv_module);

        // grade K8: kaofu homework is the middle-school paper list
        clearClickTime();
        tap(modules.getChildAt(0).findViewById(R.id.img_icon));
        assertEquals("com.example.middlereviewhomework.MiddlePaperListActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clearClickTime();
        tap(modules.getChildAt(5).findViewById(R.id.tv_name));
        assertEquals("com.zenreren.lessonPlan.homework.ui.main.HomeworkMainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clearClickTime();
        tap(modules.getChildAt(7).findViewById(R.id.img_icon));
        Intent lessonPlan = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenreren.classlessplan.ui.activity.ClassLessonPlanListActivity", lessonPlan.getComponent().getClassName());
        assertEquals("课堂教案", lessonPlan.getStringExtra("title"));
        // The lesson plan screen receives the signed-in server address, which is the one
        // signInAndOpen stored.
        assertEquals(server.baseUrl(), lessonPlan.getStringExtra("baseAddress"));
    }

    @Test
    public void recentTaskJumpsToItsTask() throws Exception {
        Activity activity = signInAndOpen(schoolData(), true);
        RecyclerView tasks = activity.findViewById(R.id.recycler_view_task);

        clearClickTime();
        // the fourth task is below the screen's end: the user scrolls to it
        tasks.scrollToPosition(3);
        // The RecyclerView creates the holder for position 3 only on its next layout pass, which
        // this idle runs; without it findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
        tap(tasks.findViewHolderForAdapterPosition(3).itemView);
        Intent homework = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenreren.lessonPlan.homework.ui.main.HomeworkMainActivity", homework.getComponent().getClassName());
        HomeworkJumpBean bean = (HomeworkJumpBean) homework.getSerializableExtra(HomeworkManager.EXTRA_JUMP_BEAN);
        assertNotNull(bean);
        assertEquals("HW001", bean.getTaskID());
        assertEquals("Unit 1 课后作业", bean.getTaskName());
        assertEquals("C0801", bean.getClassIDs());
    }

    @Test
    public void headOpensThePersonCentreWithMyClassAndMyNotes() throws Exception {
        Activity activity = signInAndOpen(schoolData(), true);
        clearClickTime();
        View head = activity.findViewById(R.id.rl_user_level);
        // performClick skips the checks that tap makes, so the test first asserts that the head is
        // shown and laid out.
        assertTrue(head.isShown() && head.getWidth() > 0);
        head.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TobPersonActivity.class.getName(), started.getComponent().getClassName());

        // visible() attaches the window so views can report isShown, which label relies on.
        FragmentActivity person = Robolectric.buildActivity(TobPersonActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        layout(person);
        // The menu rows belong to the fragment tagged PersonFragment, so they are searched in its
        // view.
        View centre = person.getSupportFragmentManager().findFragmentByTag("PersonFragment").getView();
        assertEquals("王晓明", ((TextView) centre.findViewById(R.id.tv_userName)).getText().toString());
        label(centre, "我的班级").performClick();
        Intent myClass = shadowOf(person).getNextStartedActivity();
        assertEquals(MyClassActivity.class.getName(), myClass.getComponent().getClassName());
        // Both class IDs of the signed-in teacher are passed on, joined by a comma.
        assertEquals("C0801,C0802", myClass.getStringExtra("classIds"));
        label(centre, "我的笔记").performClick();
        assertEquals(AINoteManager.NoteListActivity.class.getName(),
                shadowOf(person).getNextStartedActivity().getComponent().getClassName());
    }

    /** The shown menu label with this text, or the row around it that takes the tap. */
    private static View label(View root, String text) {
        // get(0) takes the first matching text view and throws when none is shown; the loop then
        // climbs the parents until one has a click listener, because the text itself may not take
        // the tap.
        View found = TeacherSession.views(root, v -> v instanceof TextView && v.isShown() && v.getWidth() > 0
                && text.equals(((TextView) v).getText().toString())).get(0);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    @Test
    public void emptyTaskListShowsTheEmptyState() throws Exception {
        // the same data, with a task answer that holds no task
        JsonObject empty = TeacherSession.route("tob.json", "/api/DecryptBusiness/MILastTasks");
        // The MILastTasks answer is read from tob.json and its data replaced by an empty object;
        // dataWithFront turns it into the data file handed to signInAndOpen.
        empty.getAsJsonObject("response").add("data", new JsonObject());
        Activity activity = signInAndOpen(TeacherSession.dataWithFront(empty), true);

        // With no task, the wait in signInAndOpen ends on the empty view rather than on items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view_task)).getAdapter().getItemCount());
        assertTrue(shown(activity, R.id.now_not_data));
        assertEquals("暂无推荐学习", ((TextView) activity.findViewById(R.id.tv_empty_description)).getText().toString());
    }

    @Test
    public void bannerOpensItsDetails() throws Exception {
        Activity first = signInAndOpen(schoolData(), true);
        // The first activity opens with the banner held back; only then is the flag cleared, so
        // the second activity, built from the same intent, is the one that shows the banner.
        context.getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_auto_show_dialog", false).commit();
        ToBMainActivity activity = Robolectric.buildActivity(ToBMainActivity.class, first.getIntent()).setup().get();
        DialogFragment banner = null;
        // Polls up to 200 times at 50 ms, about 10 s, for the dialog tagged TobBannerDialog.
        for (int i = 0; i < 200 && banner == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            banner = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TobBannerDialog");
            Thread.sleep(50);
        }
        assertNotNull(banner);

        clearClickTime();
        tap(banner.requireView().findViewById(R.id.tv_details_look));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.zenreren.toBlibrary.main.banner.BannerDetailsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The dismissal may still be in progress after the idle, so either a removing fragment or
        // a detached one passes.
        assertTrue(banner.isRemoving() || !banner.isAdded());
    }
}
