package com.zenreren.ai.test.examination.dao.file;

import com.zenreren.ai.test.examination.bean.UploadRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the upload tasks of the photo and recording answers in order.
 */
public class UploadFileServer {

    /**
     * Drops the records of one item whose file is gone from the device, so that only answers that
     * can still be shown and uploaded stay, in the list and in the store.
     */
    public static void checkTask(ArrayList<UploadRecord> records, UploadRecordManager dao) {
        Iterator<UploadRecord> iterator = records.iterator();
        while (iterator.hasNext()) {
            UploadRecord record = iterator.next();
            String path = record.getLocalPath();
            if (path == null || !new File(path).exists()) {
                dao.delete(record);
                iterator.remove();
            }
        }
    }
}
