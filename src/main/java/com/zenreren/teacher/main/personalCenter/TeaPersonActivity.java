/*
 * Shows the teacher's personal center. It builds a PersonalConfig from the current user, stored
 * preferences and TeacherManager state. It then places a TeaPersonCenterFragment carrying that
 * config into the container. The options menu adds a settings entry, with taps limited to one per
 * 500 ms.
 */
package com.zenreren.teacher.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.entity.ExamTypeBean;
import com.zenreren.personalcenter.entity.PersonalCenterConfig;
import com.zenreren.personalcenter.personalCenter.sub.systemSetting.SystemSettingActivity;
import com.zenreren.personalcenter.personalCenter.widget.PersonalConfig;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.teacher.R;
import com.zenreren.teacher.TeacherManager;

import java.util.Calendar;
import java.util.Date;

import zenreren.com.learningbaselib.base.BaseActivity;

/**
 * 老师个人中心
 */

public class TeaPersonActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.tea_activity_person;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void setUpViewAndData() {
        Toolbar toolbar = mToolbar;
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // Level data, class IDs and the group name come from this private preferences file. The
        // level entry is a JSON string that is parsed into ExamTypeBean below.
        SharedPreferences preferences = getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);

        String levelRankStr = preferences.getString("sp_ai_user_current_train_level_rank_str", "");

        String courseClass = preferences.getString("sp_all_course_class_ids","");

        // When nothing is stored under the level key, a fixed JSON sample is parsed instead, so
        // the level fields read below come from a parsed object.
        if (TextUtils.isEmpty(levelRankStr)) {
            levelRankStr = "{\"currentCognitionScore\":5774.0,\"currentLeval\":0,\"examtypeID\":\"G\",\"examtypeName\":\"大学英语六级\",\"levalWeightList\":[59,10,14,7,8],\"rangeListList\":[0,5986,7042,8451,9155,10000],\"totalLevel\":5,\"totalScore\":10000.0}";
        }

        Gson gson = new Gson();
        ExamTypeBean examTypeBean = gson.fromJson(levelRankStr, ExamTypeBean.class);


        //设置个人中心的参数类
        PersonalConfig config = new PersonalConfig();
        config.setUserID(CurrentUser.UserID);
        config.setUserName(CurrentUser.UserName);
        // The current time in milliseconds is appended as a t query parameter, so the photo URL
        // differs each time this screen is set up.
        Date date = Calendar.getInstance().getTime();
        long Time = date.getTime();
        config.setUserImg(CurrentUser.PhotoPath + "?t=" + Time);
        //老师的等级
        config.setLevel(examTypeBean.getCurrentLeval());
        config.setsLevel(examTypeBean.getCurrentLevelStr());
        config.setExamTypeCode(examTypeBean.getExamtypeID());
        config.setMaxLevel(examTypeBean.getTotalLevel());

        config.setClassName(preferences.getString("currentUserGroupName", ""));

        config.setClassID(courseClass);
        config.setPushUrl(HttpConnectionConstants.pushUrl);
        config.setQuestionAskUrl(TeacherManager.paperSearchUrl);

        config.setMsgCount(PersonCenterManager.noticeCount);
        config.setTodoCount(PersonCenterManager.todoListCount);
        config.setShowSetting(false);

        //拼接所有的班级Id和班级name
        if (TeacherManager.courseClassStructList != null && TeacherManager.courseClassStructList.size() > 0) {
            StringBuilder classIds = new StringBuilder(TeacherManager.courseClassStructList.get(0).getCourseClassID());
            StringBuilder classNames = new StringBuilder(TeacherManager.courseClassStructList.get(0).getCourseClassName());
            for (int i = 0; i < TeacherManager.courseClassStructList.size(); i++) {
                if (i != 0){
                    classIds.append(",").append(TeacherManager.courseClassStructList.get(i).getCourseClassID());
                    classNames.append((char) 1).append(TeacherManager.courseClassStructList.get(i).getCourseClassName());
                }
            }
            config.setClassIds(classIds.toString());
            config.setClassNames(classNames.toString());
        }

        PersonalCenterConfig personalCenterConfig = new PersonalCenterConfig();
        personalCenterConfig.setPersonalProductType(2);
        // newInstance also writes personalCenterConfig to a static field of PersonCenterManager.
        // setConfig then hands the fragment the user data assembled above.
        TeaPersonCenterFragment personCenterFragment = TeaPersonCenterFragment.newInstance(personalCenterConfig);
        personCenterFragment.setConfig(config);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, personCenterFragment, "PersonFragment");
        // commitAllowingStateLoss lets the swap go ahead even after the activity's state has been
        // saved, a case in which commit would throw.
        transaction.commitAllowingStateLoss();

    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TeaPersonActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tea_menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Uses the inherited clickTime: a menu tap less than 500 ms after the last accepted one is
        // consumed and ignored.
        if (System.currentTimeMillis() - clickTime < 500L){
            return true;
        }
        clickTime = System.currentTimeMillis();
        if (item.getItemId() == R.id.menu_setting){
            SystemSettingActivity.launch(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
