/*
 * Runs the login flow. loginReWrite fetches a salt and posts the salted hash of the raw password.
 * It then fills CurrentUser, the token and the service addresses from the reply and saves the
 * credentials through FileManager. getCurrentUserState replays that login with the saved
 * credentials, and logOut blanks the saved passwords so the replay reports invalid without
 * contacting the server. The static callbacks are registered by goToLoginActivity and are read and
 * cleared by onLoginSuccess and onLoginExit.
 */
package com.zenreren.cpbase.authentication.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenreren.cpbase.authentication.api.LoginApi;
import com.zenreren.cpbase.authentication.entity.LoginBaseResponse;
import com.zenreren.cpbase.authentication.entity.LoginRequestBean;
import com.zenreren.cpbase.authentication.entity.LoginTokenResponse;
import com.zenreren.cpbase.authentication.entity.SaltBean;
import com.zenreren.cpbase.authentication.net.Network;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;
import com.zenreren.cpbase.authentication.utils.Installation;
import com.zenreren.cpbase.authentication.utils.LoginNetUtil;
import com.zenreren.cpbase.authentication.utils.StringUtil;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.znbkk.base.net.URLConstant;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;

/**
 * 登录操作：登录（取盐、加密密码、登录）、保存用户/令牌/地址、查询当前用户状态、打开登录界面、退出登录。
 * 登录结果字符串为 "状态:内容"：状态 1 成功（内容为编码后的用户信息 JSON），2 失败（内容为编码后的服务器提示）。
 */
public class LoginOperate {
    private static final String TAG = "LoginOperate";
    public static final int USER_STATE_VALID = 1;
    public static final int USER_STATE_INVALID = -1;
    // 业务系统id
    private static final String SYS_ID = "000";
    // 登录界面
    private static final String LOGIN_ACTIVITY = "com.zenreren.cpbase.authentication.ui.LoginActivity";

    /**
     * These fields are static so the separately started login screen can reach them. The owner is
     * held weakly so a pending registration does not keep a finished activity in memory.
     */
    private static LoginBack sLoginBack;
    private static ExitBack sExitBack;
    private static WeakReference<Activity> sBackOwner;

    private final Context mContext;

    public LoginOperate(Context context) {
        mContext = context;
    }

    /**
     * 用保存的账号密码重新登录，1 为有效，-1 为无效（未登录过或登录失败）。在子线程调用。
     */
    public int getCurrentUserState() throws IOException {
        FileManager fileManager = FileManager.getInstence();
        String account = fileManager.getAccount();
        String passwordOrg = fileManager.getPasswordOrg();
        // Without a saved account or raw password no request is made; after logOut this is the
        // path taken.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(passwordOrg)) {
            return USER_STATE_INVALID;
        }
        String result = loginReWrite(new AddressOperater(mContext).getLoginAddress(), account,
                fileManager.getPassword(), passwordOrg);
        // Only the status prefix is checked. A success also rewrites CurrentUser, the addresses
        // and the saved file.
        return result.startsWith("1:") ? USER_STATE_VALID : USER_STATE_INVALID;
    }

    /**
     * 在 address 登录并重写保存的登录信息：passwordOrg 为原始密码（加盐加密后提交），password 为保存的密码。
     * 同步请求，在子线程调用。
     */
    public String loginReWrite(String address, String account, String password, String passwordOrg) throws IOException {
        LoginApi loginApi = Network.getJsonData(LoginApi.class, address);
        // blockingFirst waits on the calling thread for the first response.
        LoginBaseResponse<SaltBean> saltResponse = loginApi.getSalt(account).blockingFirst();
        // A non-zero code or a missing salt ends the attempt before anything is changed.
        // String.valueOf turns a null message into the text "null" before encoding.
        if (saltResponse.getCode() != 0 || saltResponse.getData() == null) {
            return "2:" + StringUtil.encode(String.valueOf(saltResponse.getMsg()));
        }
        FileManager fileManager = FileManager.getInstence();
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setUserId(account);
        // The salt is appended to the raw password before hashing. The password argument is never
        // sent, only saved.
        loginRequestBean.setPassword(EncryptUtil.MD5For999(passwordOrg + saltResponse.getData().getSalt()));
        loginRequestBean.setDeviceId(Installation.id(mContext));
        loginRequestBean.setSysId(SYS_ID);
        loginRequestBean.setLoginIp(new LoginNetUtil().getIp(mContext));
        LoginBaseResponse<LoginTokenResponse> loginResponse = loginApi.login(loginRequestBean).blockingFirst();
        LoginTokenResponse loginToken = loginResponse.getData();
        if (loginResponse.getCode() != 0 || loginToken == null) {
            Log.e(TAG, "登录失败：" + loginResponse.getMsg());
            return "2:" + StringUtil.encode(String.valueOf(loginResponse.getMsg()));
        }

        // A reply without user info is treated as an empty object, which resets every CurrentUser
        // field except Token to its default.
        JsonObject userInfo = loginToken.getUserInfo() == null ? new JsonObject() : loginToken.getUserInfo();
        setCurrentUser(userInfo);
        // Token is set separately because setCurrentUser skips it.
        CurrentUser.Token = loginToken.getToken();
        setAddresses(loginToken.getBaseAddress(), loginToken.getServerAddress());

        fileManager.setAccount(account);
        fileManager.setPassword(password);
        fileManager.setPasswordOrg(passwordOrg);
        fileManager.setAddress(loginToken.getBaseAddress());
        // The file is written only after a successful login. If the write throws, CurrentUser and
        // the addresses have already been updated.
        fileManager.write();
        return "1:" + StringUtil.encode(userInfo.toString());
    }

    /**
     * 按字段名填入 CurrentUser；返回中没有的字段清空
     */
    private static void setCurrentUser(JsonObject userInfo) {
        Gson gson = new Gson();
        for (Field field : CurrentUser.class.getFields()) {
            // Instance fields and Token are skipped; every other public static field of
            // CurrentUser is overwritten from the reply.
            if (!Modifier.isStatic(field.getModifiers()) || "Token".equals(field.getName())) {
                continue;
            }
            JsonElement value = userInfo.get(field.getName());
            try {
                // Gson converts the value to the field's type. For example,
                // {"UserID":"u1","UserType":2} sets UserID to u1 and UserType to 2, and resets
                // UserName to an empty string.
                if (value != null && !value.isJsonNull()) {
                    field.set(null, gson.fromJson(value, field.getType()));
                } else if (field.getType() == String.class) {
                    field.set(null, "");
                } else if (field.getType() == int.class) {
                    field.setInt(null, 0);
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(null, false);
                }
            } catch (IllegalAccessException e) {
                // A final field cannot be set this way, so adding one to CurrentUser makes this
                // throw.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * 各服务地址按字段名（HttpConnectionConstants、URLConstant）取自登录返回，返回中没有的取平台基础地址
     */
    private static void setAddresses(String baseAddress, Map<String, String> serverAddress) {
        Map<String, String> addresses = serverAddress == null ? Collections.emptyMap() : serverAddress;
        // Each public field of HttpConnectionConstants is set by its own name, so each one must be
        // static, non-final and accept a String.
        for (Field field : HttpConnectionConstants.class.getFields()) {
            try {
                field.set(null, address(addresses, field.getName(), baseAddress));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // URLConstant is set property by property, so a new address there needs its own line here
        // to be filled.
        URLConstant.Companion.setURL_P14(address(addresses, "URL_P14", baseAddress));
        URLConstant.Companion.setURL_640(address(addresses, "URL_640", baseAddress));
        URLConstant.Companion.setURL_P12(address(addresses, "URL_P12", baseAddress));
        URLConstant.Companion.setURL_P47(address(addresses, "URL_P47", baseAddress));
        URLConstant.Companion.setURL_U11(address(addresses, "URL_U11", baseAddress));
        URLConstant.Companion.setURL_831(address(addresses, "URL_831", baseAddress));
        URLConstant.Companion.setURL_P10(address(addresses, "URL_P10", baseAddress));
        URLConstant.Companion.setURL_P10_STUDENT(address(addresses, "URL_P10_STUDENT", baseAddress));
        URLConstant.Companion.setKAOFU_URL(address(addresses, "KAOFU_URL", baseAddress));
        URLConstant.Companion.setENGLISH_URL(address(addresses, "ENGLISH_URL", baseAddress));
        URLConstant.Companion.setWORDS_URL(address(addresses, "WORDS_URL", baseAddress));
        URLConstant.Companion.setNOTE_URL(address(addresses, "NOTE_URL", baseAddress));
    }

    private static String address(Map<String, String> addresses, String name, String baseAddress) {
        String address = addresses.get(name);
        // A missing or empty entry falls back to the base address. With {"URL_P14":""}, URL_P14
        // gets the base address, as does every name absent from the map, and a null map sends
        // every name to the base address.
        return TextUtils.isEmpty(address) ? baseAddress : address;
    }

    public void goToLoginActivity(Activity activity) {
        Intent intent = new Intent();
        // The login screen is named by a class-name string, so it must be declared in the app for
        // startActivity to find it.
        intent.setClassName(activity, LOGIN_ACTIVITY);
        activity.startActivity(intent);
    }

    public void goToLoginActivity(Activity activity, LoginBack loginBack, ExitBack exitBack) {
        // A new registration replaces any earlier one that was never resolved.
        sLoginBack = loginBack;
        sExitBack = exitBack;
        sBackOwner = new WeakReference<>(activity);
        goToLoginActivity(activity);
    }

    /**
     * 登录界面登录成功时调用：交给打开登录界面的页面的回调；该页面已销毁（或没有回调）时返回 false，
     * 由登录界面重新打开应用。
     */
    public static boolean onLoginSuccess() {
        // The fields are read and cleared before the check, so a callback fires at most once. A
        // stale callback is dropped even when it cannot run.
        LoginBack loginBack = sLoginBack;
        Activity owner = sBackOwner == null ? null : sBackOwner.get();
        sLoginBack = null;
        sExitBack = null;
        sBackOwner = null;
        if (loginBack == null || owner == null || owner.isDestroyed()) {
            return false;
        }
        loginBack.loginSuccess();
        return true;
    }

    /**
     * 登录界面未登录就退出时调用
     */
    public static void onLoginExit() {
        // Clearing the callbacks before calling exit means a second onLoginExit does nothing.
        ExitBack exitBack = sExitBack;
        sLoginBack = null;
        sExitBack = null;
        if (exitBack != null) {
            exitBack.exit();
        }
    }

    /**
     * 退出登录：清除令牌和保存的密码（保留账号），下次启动需重新登录
     */
    public void logOut() {
        // The account and base address stay saved. After this, getCurrentUserState returns invalid
        // because the raw password is empty.
        CurrentUser.Token = "";
        FileManager fileManager = FileManager.getInstence();
        fileManager.setPassword("");
        fileManager.setPasswordOrg("");
        try {
            fileManager.write();
        } catch (IOException e) {
            // A failed write is only logged. The in-memory values are already blank, so
            // getCurrentUserState still reports invalid in this process.
            Log.e(TAG, "退出登录写入失败：" + e);
        }
    }
}
