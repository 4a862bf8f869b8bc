/*
 * Instances hold only a context. Every read goes to SharedPreferences or to the FileManager
 * singleton, so separate instances see the same addresses.
 */
package com.zenreren.cpbase.authentication.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenreren.aiLessonPreparatio.R;

import java.io.IOException;

/**
 * 地址管理：登录服务器地址取自设置（SharedPreferences "zenreren_login_sp" 的 "login_address"，
 * 默认值为字符串资源 login_server_address）；平台基础地址由登录返回，保存在登录信息文件中。
 */
public class AddressOperater {

    public static final String SP_NAME = "zenreren_login_sp";
    public static final String KEY_LOGIN_ADDRESS = "login_address";

    private final Context mContext;

    public AddressOperater(Context context) {
        mContext = context;
    }

    /**
     * 登录服务器地址
     */
    public String getLoginAddress() {
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_LOGIN_ADDRESS, mContext.getString(R.string.login_server_address));
    }

    /**
     * 平台基础地址；未登录时为空
     */
    public String getBaseAddress() {
        // The first read loads the login file through FileManager. A missing file or missing key
        // gives an empty string.
        String address = FileManager.getInstence().getAddress();
        return address == null ? "" : address;
    }

    public void writeAddress(String address) throws IOException {
        FileManager fileManager = FileManager.getInstence();
        // write saves every field FileManager holds, so the account and passwords are rewritten
        // along with the address. A failed write is passed on to the caller.
        fileManager.setAddress(address);
        fileManager.write();
    }
}
