/*
 * Tests PwdModifyActivity against a StandInServer started fresh for each test, so a password
 * changed in one test never reaches the next. setUp stores the server's address as the login
 * address, clears stored user data and signs in as t0001 with the original password. Each test
 * fills the three fields with enter and starts the change from the menu item or the finish button.
 * It then waits on the main looper and checks the toast, whether the activity ends, and what
 * signIn now gets from the server.
 */
package com.zenreren.useraccount.securitysetting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;
import com.zenreren.useraccount.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

/** Change of password through PwdModifyActivity against the stand-in server, after signing in. */
@RunWith(RobolectricTestRunner.class)
public class PwdModifyActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/school.json"), 0);
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(AddressOperater.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AddressOperater.KEY_LOGIN_ADDRESS, server.baseUrl()).commit();
        FileManager.getInstence().clearMemory();
        FileManager.getInstence().resetFile();
        // The token left by an earlier test is cleared, so the one in use comes from this sign-in.
        CurrentUser.Token = "";
        assertTrue(signIn("Teach1234").startsWith("1:"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changesPasswordOnServerAndStored() throws Exception {
        PwdModifyActivity activity = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
        enter(activity, "Teach1234", "Lesson2025", "Lesson2025");
        shadowOf(activity).clickMenuItem(R.id.menu_alert);
        // The change is answered on another thread, so the test waits until the activity finishes.
        waitUntilFinishing(activity);

        assertTrue(activity.isFinishing());
        // On success the activity hands result code 3 to its caller.
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Lesson2025", FileManager.getInstence().getPasswordOrg());
        // the saved password takes the form that signing in saves
        assertEquals(EncryptUtil.reverseMD5("Lesson2025"), FileManager.getInstence().getPassword());
        // the server takes the new password and no longer the old one
        assertTrue(signIn("Teach1234").startsWith("2:"));
        assertTrue(signIn("Lesson2025").startsWith("1:"));
    }

    @Test
    public void confirmMismatchIsRefused() throws Exception {
        PwdModifyActivity activity = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
        enter(activity, "Teach1234", "Lesson2025", "Lesson2026");
        shadowOf(activity).clickMenuItem(R.id.menu_alert);
        // The mismatch is caught before any request is sent, so one idle is enough for its toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The server still accepts the old password because nothing was sent.
        assertTrue(signIn("Teach1234").startsWith("1:"));
    }

    @Test
    public void wrongOldPasswordIsRefusedByServer() throws Exception {
        PwdModifyActivity activity = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
        enter(activity, "Wrong1234", "Lesson2025", "Lesson2025");
        // The finish button starts the same change as the menu item.
        activity.findViewById(R.id.tvFinish).performClick();
        // Polls up to 200 times at 50 ms, about 10 s, until the failure toast appears, since it
        // only comes after the server answers.
        for (int i = 0; i < 200 && !"密码修改失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("密码修改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(signIn("Teach1234").startsWith("1:"));
    }

    private String signIn(String password) throws Exception {
        // Signs in as t0001 with the reverseMD5 form and the plain password, the same pair the
        // activity is expected to store; the result starts with "1:" on success.
        return new LoginOperate(context).loginReWrite(new AddressOperater(context).getLoginAddress(), "t0001",
                EncryptUtil.reverseMD5(password), password);
    }

    /**
     * The three fields are filled in order: old password, new password, confirmation.
     */
    private static void enter(PwdModifyActivity activity, String oldPwd, String newPwd, String affirm) {
        ((EditText) activity.findViewById(R.id.pwdOld)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.pwdNew)).setText(newPwd);
        ((EditText) activity.findViewById(R.id.pwdAffaim)).setText(affirm);
    }

    private static void waitUntilFinishing(PwdModifyActivity activity) throws InterruptedException {
        // Gives up after about 10 s without failing, so callers assert isFinishing themselves.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
