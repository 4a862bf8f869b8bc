package com.example.memberVip;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.bean.MemberInfoBean;
import com.example.memberVip.ui.VipPayForActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * Buying membership after sign-in, against the stand-in server: the prices and the teacher's
 * (non-)membership shown, an order placed for the chosen price, and, back from the payment app
 * with the billing stand-in still unpaid, the order reported unpaid and no membership granted; and
 * the order reported paid once the billing stand-in says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPayForTest {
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

    /** As the person centre opens it for a teacher without membership. */
    private ActivityController<VipPayForActivity> open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VipManager.gotoVipMemberActivity(host, 1);
        ActivityController<VipPayForActivity> controller =
                Robolectric.buildActivity(VipPayForActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        waitFor(() -> controller.get().findViewById(R.id.tv_submit) != null);
        return controller;
    }

    /** Agrees to the terms, then pays the first price with the first pay method. */
    private static void order(VipPayForActivity activity) throws Exception {
        activity.findViewById(R.id.tv_agreement).performClick();
        Thread.sleep(600);
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.frame_layout)).getChildCount() > 0);
    }

    @Test
    public void orderLeftUnpaidIsShownUnpaidAndGrantsNoMembership() throws Exception {
        ActivityController<VipPayForActivity> controller = open();
        VipPayForActivity activity = controller.get();

        TextView submit = activity.findViewById(R.id.tv_submit);
        assertTrue(submit.getText().toString(), submit.getText().toString().startsWith("确定支付¥ 68"));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view_vip)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_date).getVisibility());
        assertNoMembership();

        order(activity);
        assertEquals(1, server.items("vipOrders").size());
        JsonObject order = server.items("vipOrders").get(0).getAsJsonObject();
        assertEquals(101, order.get("VipPriceID").getAsInt());
        assertEquals(68.0, order.get("Price").getAsDouble(), 0.001);
        assertEquals("t0001", order.get("UserID").getAsString());

        // back from the payment app: the order is checked and still unpaid
        controller.pause().resume();
        waitFor(() -> "✗ 订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("✗ 订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_date).getVisibility());
        assertNoMembership();
    }

    @Test
    public void orderPaidIsShownPaid() throws Exception {
        ActivityController<VipPayForActivity> controller = open();
        order(controller.get());

        // back from the payment app, which paid the order
        server.setPaid(true);
        controller.pause().resume();
        waitFor(() -> "✓ 订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("✓ 订单已支付", ShadowToast.getTextOfLatestToast());
    }

    private static void assertNoMembership() {
        assertNotNull(VipManager.memberInfoBeanList);
        for (MemberInfoBean info : VipManager.memberInfoBeanList) {
            assertFalse(info.getIsMember());
        }
    }
}
