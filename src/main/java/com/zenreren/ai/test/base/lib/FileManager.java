package com.zenreren.ai.test.base.lib;

import android.content.Context;

import java.io.File;

/**
 * The module's files: one root folder in the app's external files (or internal files when there
 * is no external storage), with named folders under it (download, tmp, crash, ...).
 */
public class FileManager {

    private static String sRootDir;

    public static boolean isInit() {
        return sRootDir != null;
    }

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        sRootDir = getDir(root.getAbsolutePath(), "aitest");
    }

    /** The root folder; set up from Constant.sContext when init was not called yet. */
    public static String getRootDir() {
        if (sRootDir == null && Constant.sContext != null) {
            init(Constant.sContext);
        }
        return sRootDir;
    }

    /** The folder name under parent, made when missing. */
    public static String getDir(String parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static File getFile(String dir, String name) {
        return new File(dir, name);
    }

    /** Deletes a file, or a folder with all it holds; true when nothing is left of it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** The size in bytes of a file, or of all files in a folder. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
