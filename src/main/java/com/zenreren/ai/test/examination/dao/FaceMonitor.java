package com.zenreren.ai.test.examination.dao;

import com.zenreren.ai.test.base.lib.FileManager;

import java.io.File;

/**
 * The face photos taken while monitoring an exam, kept under the module's header folder.
 */
public class FaceMonitor {

    /** Deletes the kept face photos. */
    public static void deleteHeader() {
        String root = FileManager.getRootDir();
        if (root == null) {
            return;
        }
        FileManager.deleteFile(new File(root, "header"));
    }
}
