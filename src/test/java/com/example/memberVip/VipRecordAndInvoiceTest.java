package com.example.memberVip;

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
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The payment records screen and the invoice form after sign-in, against the stand-in server: the
 * teacher has bought nothing, so the records list ends empty; an invoice with a malformed e-mail is
 * refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VipRecordAndInvoiceTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StandInServer.start(new File("stubs/server/data/school.json"), 0);
        context.getSharedPreferences(AddressOperater.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AddressOperater.KEY_LOGIN_ADDRESS, server.baseUrl()).commit();
        FileManager.getInstence().clearMemory();
        FileManager.getInstence().resetFile();
        String result = new LoginOperate(context).loginReWrite(new AddressOperater(context).getLoginAddress(), "t0001",
                EncryptUtil.reverseMD5("Teach1234"), "Teach1234");
        assertTrue(result, result.startsWith("1:"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordsWithoutPurchasesShowTheEmptyPage() throws Exception {
        Activity activity = Robolectric.buildActivity(VipPayForRecordListActivity.class).setup().get();

        waitFor(() -> activity.findViewById(R.id.now_not_data) != null);
        View empty = activity.findViewById(R.id.now_not_data);
        assertNotNull(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无记录", ((TextView) activity.findViewById(R.id.tv_empty_description)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void invoiceWithAMalformedEmailIsRefused() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MemberInvoiceActivity.launcher(host, 7, "T20240001", 68f);
        Activity activity = Robolectric.buildActivity(MemberInvoiceActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.tv_price)).getText().toString().startsWith("68"));

        ((EditText) activity.findViewById(R.id.et_email)).setText("teacher.example.com");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        activity.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("✗ 操作失败！Email格式错误", ShadowToast.getTextOfLatestToast());
    }
}
