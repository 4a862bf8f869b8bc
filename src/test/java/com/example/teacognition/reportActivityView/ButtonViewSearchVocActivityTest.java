package com.example.teacognition.reportActivityView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.teacognition.R;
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
 * Class cognition's vocabulary search, signed in against the stand-in server: an empty search is
 * refused before any request is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonViewSearchVocActivityTest {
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

    private static void search(EditText input, String text) {
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void refusesAnEmptySearch() throws Exception {
        ButtonViewSearchVocActivity activity = Robolectric.buildActivity(ButtonViewSearchVocActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.EdtSearchText);
        RecyclerView list = activity.findViewById(R.id.RvSearchList);

        search(input, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, list.getAdapter());
    }
}
