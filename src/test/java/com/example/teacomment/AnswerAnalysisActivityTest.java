package com.example.teacomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * A question's answer analysis, against the stand-in server: the choice question's option chart
 * with each option's answer count and share, and the class's rank list.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerAnalysisActivityTest {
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
        String result = new LoginOperate(context).loginReWrite(new AddressOperater(context).getLoginAddress(),
                "t0001", EncryptUtil.reverseMD5("Teach1234"), "Teach1234");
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
    public void showsTheOptionChartAndTheRankList() throws Exception {
        Intent intent = new Intent(context, AnswerAnalysisActivity.class)
                .putExtra("quesID", "Q5001").putExtra("paperID", "P2001")
                .putExtra("courseClassID", "CC801").putExtra("sysID", "");
        AnswerAnalysisActivity activity = Robolectric.buildActivity(AnswerAnalysisActivity.class, intent).setup().get();

        waitFor(() -> activity.findViewById(R.id.rv_rank) != null && activity.findViewById(R.id.chartTitle) != null);
        RecyclerView rank = activity.findViewById(R.id.rv_rank);
        assertNotNull(rank);
        assertEquals(3, rank.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nsv).getVisibility());

        TextView title = activity.findViewById(R.id.chartTitle);
        assertEquals("第1题 各选项作答人数占比图", title.getText().toString());
        assertEquals("2人(67%)", ((TextView) activity.findViewById(R.id.tvNum1)).getText().toString());
        assertEquals("1人(33%)", ((TextView) activity.findViewById(R.id.tvNum2)).getText().toString());
    }
}
