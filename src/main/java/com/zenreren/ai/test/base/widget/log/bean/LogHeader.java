/*
 * Records who sent a log upload and from what device. obtain copies the current user id and name
 * from Constant's static fields at call time, together with the maker and model and the Android
 * release, and formats the given date as the upload time.
 */
package com.zenreren.ai.test.base.widget.log.bean;

import android.os.Build;

import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.Util;

import java.util.Date;

/**
 * The head of an uploaded log file: who and which device sent it, and when.
 */
public class LogHeader {
    private String userId;
    private String userName;
    private String device;
    private String system;
    private String uploadTime;

    public static LogHeader obtain(Date date) {
        LogHeader header = new LogHeader();
        header.userId = Constant.sUserID;
        header.userName = Constant.sUserName;
        header.device = Build.MANUFACTURER + " " + Build.MODEL;
        header.system = "Android " + Build.VERSION.RELEASE;
        header.uploadTime = Util.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        return header;
    }
}
