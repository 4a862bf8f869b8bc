/*
 * Reports whether the user allows this app's notifications, through the support library's
 * compatible check.
 */
package com.zenreren.ai.test.base.lib;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications.
 */
public class OpenNotification {

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
