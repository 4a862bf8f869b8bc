// Stand-in for com.luck.picture.lib.PictureCacheManager (PictureSelector 2.x; Maven Central serves
// only 3.x, whose API differs): deletes the files that picking and compressing left in the app's
// cache (the folders PictureSelectionModel writes) and reports each deleted file's path.
package com.luck.picture.lib;

import android.content.Context;

import com.luck.picture.lib.listener.OnCallbackListener;

import java.io.File;

public final class PictureCacheManager {
    private PictureCacheManager() {}

    public static void deleteAllCacheDirFile(Context context, OnCallbackListener<String> listener) {
        for (String name : new String[]{"picture_selector", "picture_compress"}) {
            File[] files = new File(context.getCacheDir(), name).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isFile() && file.delete() && listener != null) {
                    listener.onCall(file.getAbsolutePath());
                }
            }
        }
    }
}
