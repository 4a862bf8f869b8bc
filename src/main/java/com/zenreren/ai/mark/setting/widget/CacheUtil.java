package com.zenreren.ai.mark.setting.widget;

import android.content.Context;

import com.zenreren.ai.test.AiApp;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.entity.TaskControlBean;

import java.io.File;

/**
 * Where a task's paper resources (audio, images) are cached: one folder per task and paper.
 */
public class CacheUtil {

    public static File getCacheDir(String taskId, String paperId) {
        Context context = AiApp.getApplication();
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(new File(new File(root, "paper"), taskId), paperId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A fresh control for viewing a paper whose resources are cached in dir: the answering views
     * keep their local recordings of it there, so none of an earlier paper's stay in reach.
     */
    public static TaskControlBean newTaskControlBean(File dir) {
        ConstantBean.Companion.setAudioLocalPathMap(new java.util.HashMap<>());
        ConstantBean.Companion.setPaperID(dir.getName());
        return new TaskControlBean();
    }
}
