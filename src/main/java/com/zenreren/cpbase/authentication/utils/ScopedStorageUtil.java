/*
 * Holds an application Context set by init and two public page address strings, and builds a fixed
 * path under the external storage root's Android/data area, which Installation uses for its ID
 * file.
 */
package com.zenreren.cpbase.authentication.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ScopedStorageUtil {
    private static Context sContext;
    public static String service_html = "https://static.example/MobileApp/new_app_servicefiles/terms_of_service_pt.html";
    public static String privacy_html = "https://static.example/MobileApp/new_app_servicefiles/privacy_pt.html";
    public static void init(Context context) {
        sContext = context;
    }

    public static File getExternalStorageDirectory() {

        return new File(Environment.getExternalStorageDirectory()
                + "/Android/data/com.zenreren.aiLessonPreparatio.tob/zenreren_login/");
    }
}
