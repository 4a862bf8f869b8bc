/*
 * Signs a teacher in through LoginOperate.loginReWrite against a StandInServer loaded from
 * school.json, then checks what the sign-in leaves behind: the static CurrentUser fields, the
 * stored addresses and the user state. setUp runs before each test and points the stored login
 * address at the server. It also empties FileManager's memory and file and blanks
 * CurrentUser.Token, so no earlier sign-in carries over. A successful sign-in is expected to
 * return a result starting with "1:", and a refused one a result starting with "2:" followed by an
 * encoded server message.
 */
package com.zenreren.cpbase.authentication.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import com.zenreren.cpbase.authentication.utils.EncryptUtil;
import com.zenreren.cpbase.authentication.utils.StringUtil;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.znbkk.base.net.URLConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;

/** Sign-in through LoginOperate / LoginApi against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginOperateTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // No address is hard-coded; every expectation in these tests reads it back through
        // server.baseUrl().
        server = StandInServer.start(new File("stubs/server/data/school.json"), 0);
        context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the login address is stored before AddressOperater
        // reads it in the test.
        context.getSharedPreferences(AddressOperater.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AddressOperater.KEY_LOGIN_ADDRESS, server.baseUrl()).commit();
        FileManager.getInstence().clearMemory();
        FileManager.getInstence().resetFile();
        // CurrentUser's fields are static and outlive a test, so the token is blanked here; the
        // refused case relies on it staying empty.
        CurrentUser.Token = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInStoresUserTokenAndAddresses() throws Exception {
        LoginOperate operate = new LoginOperate(context);
        // The password is passed twice, once through EncryptUtil.reverseMD5 and once as typed.
        String result = operate.loginReWrite(new AddressOperater(context).getLoginAddress(), "t0001",
                EncryptUtil.reverseMD5("Teach1234"), "Teach1234");

        assertTrue(result, result.startsWith("1:"));
        assertEquals("t0001", CurrentUser.UserID);
        assertEquals("王晓明", CurrentUser.UserName);
        assertEquals(2, CurrentUser.UserType);
        assertFalse(TextUtils.isEmpty(CurrentUser.Token));
        assertEquals(server.baseUrl(), new AddressOperater(context).getBaseAddress());
        assertEquals(server.baseUrl(), HttpConnectionConstants.PublicLibUrl);
        assertEquals(server.baseUrl(), HttpConnectionConstants.wrongProblemUrl);
        assertEquals(server.baseUrl(), URLConstant.getURL_P10());
        // the stored sign-in makes the user valid at the next start
        FileManager.getInstence().clearMemory();
        // With the memory cleared, the state can only come from what the sign-in wrote through
        // FileManager.
        assertEquals(LoginOperate.USER_STATE_VALID, operate.getCurrentUserState());
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        LoginOperate operate = new LoginOperate(context);
        String result = operate.loginReWrite(server.baseUrl(), "t0001", EncryptUtil.reverseMD5("wrong123"), "wrong123");

        assertTrue(result, result.startsWith("2:"));
        // substring(2) drops the "2:" prefix, so StringUtil.decode sees only the server's message.
        assertEquals("账号或密码错误", StringUtil.decode(result.substring(2)));
        assertEquals("", CurrentUser.Token);
        assertEquals(LoginOperate.USER_STATE_INVALID, operate.getCurrentUserState());
    }
}
