package com.zenreren.ai.mark.setting.widget;

import android.content.Context;

import com.zenreren.ai.test.AiApp;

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
}
