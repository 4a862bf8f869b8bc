/*
 * Updates the shared media address in KlgDbConstant for this process and writes it to private
 * preferences under "mediaUrl". apply() saves asynchronously, so the in-memory value is current
 * first.
 */
package com.zenreren.klgcourseware.manager;

import android.content.Context;

import com.zenreren.klgcourseware.entity.bean.KlgDbConstant;

/**
 * Keeps the courseware media address, also across restarts.
 */
public class KlgCourseWareManager {
    private static final String SP_NAME = "zenreren_klg_courseware_sp";

    public static void setMediaUrl(Context context, String mediaUrl) {
        KlgDbConstant.mediaUrl = mediaUrl;
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("mediaUrl", mediaUrl).apply();
    }
}
