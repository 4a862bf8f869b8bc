package com.example.memberVip;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.ui.details.MemberOrderDetailsActivity;
import com.example.memberVip.ui.record.VipPayForRecordListActivity;
import com.example.memberVip.ui.refund.VipRefundActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * A teacher with one membership order bought yesterday (the test's own copy of the school data; the
 * membership state stays "not a member" and the paid check unpaid): the records list shows the order,
 * a tap opens its details, and the refund form refuses an empty reason, then sends the request the
 * stand-in takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipOrderDetailsAndRefundTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The pay time is exactly one day before now, written without a zone, so the order looks
        // bought yesterday.
        String payTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        // Order 31 costs 68.0 for a term of 3, which the screens must render as "¥68/3个月". PayType
        // ALI_PAY must render as "支付宝" and IsInvoice false as "未开票".
        File dataFile = TeacherSession.dataWithFront(
                JsonParser.parseString("{\"method\":\"GET\",\"path\":\"/api/Member/ListMemberRecords\","
                + "\"response\":{\"code\":1,\"message\":\"\",\"data\":{\"PageSize\":20,\"PageIndex\":1,\"Count\":1,"
                + "\"List\":[{\"OrderId\":31,\"Name\":\"高中英语会员\",\"PayTime\":\"" + payTime + "\","
                + "\"PayMoney\":68.0,\"Term\":3}]}}}").getAsJsonObject(),
                JsonParser.parseString("{\"method\":\"GET\",\"path\":\"/api/Member/GetOrderDetail\","
                + "\"response\":{\"code\":1,\"message\":\"\",\"data\":{\"OrderId\":31,\"Name\":\"高中英语会员\","
                + "\"PayMoney\":68.0,\"Term\":3,\"PayTime\":\"" + payTime + "\",\"PayType\":\"ALI_PAY\","
                + "\"OutTradeNo\":\"T202503010031\",\"TradeStatus\":\"SUCCESS\",\"IsInvoice\":false}}}").getAsJsonObject(),
                JsonParser.parseString("{\"method\":\"POST\",\"path\":\"/api/Pay/Refund\",\"kind\":\"collection\","
                + "\"collection\":\"vipRefunds\",\"response\":{\"code\":1,\"message\":\"\",\"data\":true}}").getAsJsonObject());
        server = TeacherSession.signIn(context, dataFile);
        // The flag starts false so the later check that it turned true proves the refund set it.
        VipManager.isNeedRefresh = false;
    }

    @After
    public void tearDown() {
        // The server is null when sign-in failed, so there is nothing to stop.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aRecordOpensItsDetailsAndTheRefundIsSent() throws Exception {
        Activity records = Robolectric.buildActivity(VipPayForRecordListActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // Letting the main looper run lays out the rows; before that,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("高中英语会员", ((TextView) row.findViewById(R.id.tv_vip_name)).getText().toString());
        assertEquals("¥68/3个月", ((TextView) row.findViewById(R.id.tv_vip_price)).getText().toString());
        VipManager.clickTime = 0;
        tap(row.findViewById(R.id.rl_main));
        Intent detailsIntent = shadowOf(records).getNextStartedActivity();
        assertEquals(MemberOrderDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        // The details screen is handed the record's OrderId under the key "orderID"; a missing
        // extra would read as the default 0.
        assertEquals(31, detailsIntent.getIntExtra("orderID", 0));

        Activity details = Robolectric.buildActivity(MemberOrderDetailsActivity.class, detailsIntent).setup().get();
        TextView orderNumber = details.findViewById(R.id.tv_order_number);
        // The order number only appears once the detail request has been answered, so this waits
        // for the network round trip.
        waitFor(() -> "T202503010031".equals(orderNumber.getText().toString()));
        assertEquals("T202503010031", orderNumber.getText().toString());
        assertEquals("高中英语会员", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥68/3个月", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("支付宝", ((TextView) details.findViewById(R.id.tv_payfor_type)).getText().toString());
        assertEquals("未开票", ((TextView) details.findViewById(R.id.tv_state)).getText().toString());
        TextView refund = details.findViewById(R.id.tv_refund);
        assertEquals("申请退款", refund.getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.tv_explain).getVisibility());
        tap(refund);
        Intent refundIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(VipRefundActivity.class.getName(), refundIntent.getComponent().getClassName());
        // The refund form takes the same order under the differently cased key "orderId", together
        // with the trade number.
        assertEquals(31, refundIntent.getIntExtra("orderId", 0));
        assertEquals("T202503010031", refundIntent.getStringExtra("outTradeNo"));

        // Email and phone are filled but no reason is chosen, so the first submit must be refused.
        Activity form = Robolectric.buildActivity(VipRefundActivity.class, refundIntent).setup().get();
        ((EditText) form.findViewById(R.id.et_email)).setText("teacher@example.com");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        tap(form.findViewById(R.id.tv_submit));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("✗ 操作失败！退款理由不为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.items("vipRefunds").size());

        RecyclerView reasons = form.findViewById(R.id.rv_reason);
        // The form offers four preset reasons; the first one is chosen below.
        assertEquals(4, reasons.getAdapter().getItemCount());
        tap(reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reason));
        Thread.sleep(600);
        tap(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);

        assertTrue(form.isFinishing());
        assertTrue(VipManager.isNeedRefresh);
        JsonArray sent = server.items("vipRefunds");
        assertEquals(1, sent.size());
        JsonObject body = sent.get(0).getAsJsonObject();
        assertEquals(31, body.get("OrderId").getAsInt());
        assertEquals("T202503010031", body.get("OutTradeNo").getAsString());
        // The sent reason is the chosen preset text followed by a full-width "；", joined by the
        // form.
        assertEquals("我买错了会员；", body.get("Reason").getAsString());
        assertEquals("teacher@example.com", body.get("Email").getAsString());
        assertEquals("13800000000", body.get("Mobile").getAsString());
    }

    /** Taps a view as a finger does, once a frame has laid it out: it must be shown, with a size. */
    private static void tap(View view) {
        // Idling 100 ms of main-looper time runs pending layout and posted work, so the view has
        // its final size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // performClick alone would also click a hidden or zero-sized view, which a finger could
        // not reach.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }
}
