/*
 * Drives two member screens under Robolectric after TeacherSession.signIn has started a server
 * from the school data file and signed the teacher in. setUp creates that server before each test
 * and tearDown stops it, so each test reads the same data through its own server. The records test
 * waits for the empty view and then checks that the list behind it has no rows. The invoice test
 * starts the form through its launcher from a plain host activity, fills in a bad e-mail and a
 * phone number, and checks the toast raised by the submit tap.
 */
package com.example.memberVip;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.ui.invoice.MemberInvoiceActivity;
import com.example.memberVip.ui.record.VipPayForRecordListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The payment records screen and the invoice form after sign-in, against the stand-in server: the
 * teacher has bought nothing, so the records list ends empty; an invoice with a malformed e-mail is
 * refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipRecordAndInvoiceTest {
    /**
     * Set by setUp; it stays null if signIn throws, which is why tearDown checks it before
     * stopping.
     */
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void recordsWithoutPurchasesShowTheEmptyPage() throws Exception {
        // setup() takes the activity through create, start and resume, but the list is filled
        // later, so nothing is read before the wait below.
        Activity activity = Robolectric.buildActivity(VipPayForRecordListActivity.class).setup().get();

        // The waitFor condition holds only once the empty view can be found, so the asserts below
        // never run against a half-built screen.
        waitFor(() -> activity.findViewById(R.id.now_not_data) != null);
        View empty = activity.findViewById(R.id.now_not_data);
        assertNotNull(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无记录", ((TextView) activity.findViewById(R.id.tv_empty_description)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Zero rows shows the empty page is not simply drawn over a filled list.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void invoiceWithAMalformedEmailIsRefused() throws Exception {
        // A bare Activity serves only as the context the launcher starts from; Robolectric records
        // the started intent instead of opening the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The price 68f passed here is what tv_price is checked against after the form opens.
        MemberInvoiceActivity.launcher(host, 7, "T20240001", 68f);
        // The form is built from the exact intent the launcher produced, so it receives the extras
        // the launcher put in.
        Activity activity = Robolectric.buildActivity(MemberInvoiceActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Running the posted main-thread tasks binds the price before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // startsWith lets any formatting after the number pass, for example "68.0".
        assertTrue(((TextView) activity.findViewById(R.id.tv_price)).getText().toString().startsWith("68"));

        ((EditText) activity.findViewById(R.id.et_email)).setText("teacher.example.com");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        // 100 ms of main-looper time lets a layout pass run, so the submit view has a real width
        // and height before the size check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View submit = activity.findViewById(R.id.tv_submit);
        // Requiring the view to be shown and sized makes the click match one a user could make.
        assertTrue(submit.isShown() && submit.getWidth() > 0 && submit.getHeight() > 0);
        submit.performClick();
        // Runs whatever the click posted, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The exact toast text shows the address without an "@" was refused on the form itself.
        assertEquals("✗ 操作失败！Email格式错误", ShadowToast.getTextOfLatestToast());
    }
}
