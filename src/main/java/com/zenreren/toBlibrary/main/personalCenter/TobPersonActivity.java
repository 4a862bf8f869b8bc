package com.zenreren.toBlibrary.main.personalCenter;

import android.content.Context;
import android.content.Intent;

import com.zenreren.teacher.TeacherManager;
import com.zenreren.teacher.main.personalCenter.TeaPersonActivity;
import com.zenreren.toBlibrary.ToBManager;

/**
 * The signed-in teacher's person centre, opened from the head of the main screen: the teacher's
 * person screen, fed with the classes and questionnaire address that the main screen's start-up
 * keeps in ToBManager.
 */
public class TobPersonActivity extends TeaPersonActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TobPersonActivity.class));
    }

    @Override
    protected void setUpViewAndData() {
        TeacherManager.courseClassStructList = ToBManager.courseClassStructList;
        TeacherManager.paperSearchUrl = ToBManager.paperSearchUrl;
        super.setUpViewAndData();
    }
}
