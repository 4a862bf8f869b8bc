/*
 * Keeps process-wide static state for the teacher module: a click timestamp, a course-class list
 * and a paper search URL that starts empty. init sets up four shared libraries, handing each one
 * the Activity's Application.
 */
package com.zenreren.teacher;

import android.app.Activity;

import com.zenreren.ai.test.AiApp;
import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.cpbase.authentication.utils.ScopedStorageUtil;
import com.zenreren.znbkk.base.utils.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class TeacherManager {

    public static long clickTime;
    public static List< CourseClassBean.CourseClassModel> courseClassStructList;
    public static String paperSearchUrl="";

    public static void init(Activity activity){
        AiApp.initOther(activity.getApplication());
        ScopedStorageUtil.init(activity);
        ToastUtils.init(activity.getApplication());
        MMKV.initialize(activity.getApplication());
    }
}
