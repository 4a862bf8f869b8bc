/*
 * Holds app-wide static state and entry points for this module: startup of shared libraries from
 * an Activity's Application, a reset that rewrites HTTP base URLs in HttpConnectionConstants, and
 * two navigation helpers. The static fields are shared by every caller without synchronization, so
 * any code may read or replace them at any time.
 */
package com.zenreren.toBlibrary;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.example.memberVip.VipManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zenreren.ai.test.AiApp;
import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.cpbase.authentication.utils.ScopedStorageUtil;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.toBlibrary.main.banner.BannerDetailsActivity;
import com.zenreren.znbkk.base.utils.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import zenreren.com.learningbaselib.view.AIDaoConfig;

public class ToBManager {



    /**
     * Shared course-class list; null until some caller assigns it.
     */
    public static List<CourseClassBean.CourseClassModel> courseClassStructList;
    public static String paperSearchUrl;//组卷界面
    public static final String SP_ALERT = "sp_auto_show_dialog";
    /**
     * Timestamp slot shared by callers; this class only declares it, so its meaning and units come
     * from whoever writes it.
     */
    public static long clickTime;

    /**
     * Passes the Application rather than the Activity to every initializer except
     * ScopedStorageUtil, so they are not tied to this screen. MMKV and Fresco must be initialized
     * before their APIs are used, so this has to run before any code that reads MMKV or shows
     * Fresco images.
     */
    public static void init(Activity activity){
        AiApp.initOther(activity.getApplication());
        ScopedStorageUtil.init(activity);
        ToastUtils.init(activity.getApplication());
        MMKV.initialize(activity.getApplication());
        AIDaoConfig.initXUtilDb(activity.getApplication());
        Fresco.initialize(activity.getApplication());
    }

    /**
     * Overwrites twelve service base URLs with one shared address, discarding any values assigned
     * earlier in the session; other fields of HttpConnectionConstants keep their values.
     */
    public static void clear(){
        HttpConnectionConstants.overallScoreUrl = "http://203.0.113.10:8111/";
        HttpConnectionConstants.diagnoseURL = "http://203.0.113.10:8111/";
        HttpConnectionConstants.multimediaWebApiUrl = "http://203.0.113.10:8111/";
        HttpConnectionConstants.PublicLibUrl = "http://203.0.113.10:8111/";
        HttpConnectionConstants.vipUrl = "http://203.0.113.10:8111/";
        HttpConnectionConstants.messageUrl = "http://203.0.113.10:8111/";
        HttpConnectionConstants.P10Url = "http://203.0.113.10:8111/";
        HttpConnectionConstants.P41Url = "http://203.0.113.10:8111/";
        HttpConnectionConstants.P47Url = "http://203.0.113.10:8111/";
        HttpConnectionConstants.classLessonPlanUrl = "http://203.0.113.10:8111/";
        HttpConnectionConstants.homeWorkWebUrl = "http://203.0.113.10:8111/";
        HttpConnectionConstants.previewWebUrl = "http://203.0.113.10:8111/";

    }

    public static void showOneByOneDetails(Context context){
        BannerDetailsActivity.launcher(context);
    }

    public static void gotoOneByOnePage(Context context, LifecycleOwner owner){
        VipManager.gotoTocActivity(context);
    }
}
