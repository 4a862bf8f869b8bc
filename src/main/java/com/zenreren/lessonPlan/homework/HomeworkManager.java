package com.zenreren.lessonPlan.homework;

import android.content.Context;
import android.content.Intent;

import com.zenreren.lessonPlan.homework.entity.HomeworkJumpBean;
import com.zenreren.lessonPlan.homework.ui.main.HomeworkMainActivity;

/**
 * Opens the homework screen on one task: from a recent task (its jump bean) or from the
 * parameters of a message.
 */
public class HomeworkManager {
    public static final String EXTRA_JUMP_BEAN = "homeworkJumpBean";
    public static final String EXTRA_PARAMS = "params";

    public static void startJumpToHomework(Context context, HomeworkJumpBean bean) {
        Intent intent = new Intent(context, HomeworkMainActivity.class);
        intent.putExtra(EXTRA_JUMP_BEAN, bean);
        context.startActivity(intent);
    }

    public static void startJumpToHomework(Context context, String params) {
        Intent intent = new Intent(context, HomeworkMainActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        context.startActivity(intent);
    }
}
