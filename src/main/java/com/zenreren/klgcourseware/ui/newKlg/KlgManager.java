/*
 * Starts the knowledge card screen with its settings attached.
 */
package com.zenreren.klgcourseware.ui.newKlg;

import android.content.Context;
import android.content.Intent;

import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;

/**
 * Opens the knowledge card of a knowledge point.
 */
public class KlgManager {

    public static void gotoKlgCardMainActivity(Context context, KlgConfigBean klgConfigBean) {
        Intent intent = new Intent(context, KlgCardMainActivity.class);
        intent.putExtra(KlgCardMainActivity.EXTRA_CONFIG, klgConfigBean);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; from an Activity, the card joins that task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
