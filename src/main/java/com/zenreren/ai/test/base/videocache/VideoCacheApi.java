package com.zenreren.ai.test.base.videocache;

import com.zenreren.ai.test.AiApp;

import java.io.File;

/**
 * The cache of the media that paper screens play: init when such a screen starts, release when it
 * ends. Screens may nest, so the cache lives while any of them does; the last release empties it.
 */
public class VideoCacheApi {

    private static int sUsers;

    public static synchronized void init() {
        sUsers++;
        getCacheDir().mkdirs();
    }

    public static synchronized void release() {
        if (sUsers == 0) {
            return;
        }
        sUsers--;
        if (sUsers == 0) {
            delete(getCacheDir());
        }
    }

    /** Where played media are cached. */
    public static File getCacheDir() {
        return new File(AiApp.getApplication().getCacheDir(), "video-cache");
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
