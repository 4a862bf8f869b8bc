/*
 * A process-wide singleton that caches four login values and reads them from a properties file on
 * the first getter or setter call. Every accessor is synchronized on the instance and calls load
 * first, and load runs at most once until clearMemory resets it. write saves all four cached
 * values, so a setter followed by write keeps the other values from the file.
 */
package com.zenreren.cpbase.authentication.base;

import com.zenreren.cpbase.authentication.utils.ScopedStorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 登录信息文件：账号、密码、原始密码和平台基础地址，保存在登录目录下的 zenreren/login.properties。
 * 读取时若内存中没有则从文件加载；write() 写回文件。
 */
public class FileManager {

    private static FileManager sInstance;

    private final File mFile;
    private boolean mLoaded;
    private String mAccount;
    private String mPassword;
    private String mPasswordOrg;
    private String mAddress;

    private FileManager() {
        File dir = new File(ScopedStorageUtil.getExternalStorageDirectory(), "zenreren");
        dir.mkdirs();
        mFile = new File(dir, "login.properties");
    }

    public static synchronized FileManager getInstence() {
        if (sInstance == null) {
            sInstance = new FileManager();
        }
        return sInstance;
    }

    private synchronized void load() {
        if (mLoaded) {
            return;
        }
        // The flag is set before reading, so a missing or unreadable file is not retried. The
        // fields stay null until they are set or until clearMemory allows another load.
        mLoaded = true;
        if (!mFile.exists()) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(mFile)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mAccount = properties.getProperty("account");
        mPassword = properties.getProperty("password");
        mPasswordOrg = properties.getProperty("passwordOrg");
        mAddress = properties.getProperty("address");
    }

    public synchronized void write() throws IOException {
        // Loading first means that a write with no earlier access rewrites the file's own values
        // rather than an empty set.
        load();
        Properties properties = new Properties();
        put(properties, "account", mAccount);
        put(properties, "password", mPassword);
        put(properties, "passwordOrg", mPasswordOrg);
        put(properties, "address", mAddress);
        mFile.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(mFile)) {
            properties.store(out, null);
        }
    }

    private static void put(Properties properties, String key, String value) {
        // Properties rejects null values, so a field that was never set is simply left out of the
        // file.
        if (value != null) {
            properties.setProperty(key, value);
        }
    }

    /**
     * 清空内存中的登录信息（下次读取时重新从文件加载）
     */
    public synchronized void clearMemory() {
        mAccount = null;
        mPassword = null;
        mPasswordOrg = null;
        mAddress = null;
        mLoaded = false;
    }

    /**
     * 删除登录信息文件
     */
    public synchronized void resetFile() {
        // Only the file is deleted; the cached values survive, and the next write recreates the
        // file from them unless clearMemory came first.
        mFile.delete();
    }

    public synchronized String getAccount() {
        load();
        return mAccount;
    }

    public synchronized void setAccount(String account) {
        // Each setter loads before assigning, so a later load cannot overwrite the new value with
        // the file's old one.
        load();
        mAccount = account;
    }

    public synchronized String getPassword() {
        load();
        return mPassword;
    }

    public synchronized void setPassword(String password) {
        load();
        mPassword = password;
    }

    public synchronized String getPasswordOrg() {
        load();
        return mPasswordOrg;
    }

    public synchronized void setPasswordOrg(String passwordOrg) {
        load();
        mPasswordOrg = passwordOrg;
    }

    public synchronized String getAddress() {
        load();
        return mAddress;
    }

    public synchronized void setAddress(String address) {
        load();
        mAddress = address;
    }
}
