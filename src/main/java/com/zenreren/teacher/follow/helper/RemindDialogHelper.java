package com.zenreren.teacher.follow.helper;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks before reminding the students of a class who have not handed in a task.
 */
public class RemindDialogHelper {

    public static void showRemindDialog(Context context, String assignmentID, String classID, String sysID) {
        new AlertDialog.Builder(context)
                .setTitle("催交")
                .setMessage("确定提醒未提交的学生尽快提交作业吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->
                        Toast.makeText(context, "已提醒未提交的学生", Toast.LENGTH_SHORT).show())
                .show();
    }
}
