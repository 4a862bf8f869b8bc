package com.zenreren.ai.test;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Opens the AI exam module at its main screen.
 */
public class OpenAiTest {

    /** The module's main screen; started by name so this class does not depend on it. */
    static final String MAIN_ACTIVITY = "com.zenreren.ai.test.org.MsgMainActivity";

    public static void openAiTest(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, MAIN_ACTIVITY);
        // Module state 0: the main screen, with no target to open.
        intent.putExtra("ModuleState", 0);
        intent.putExtra("ClassIds", "classIds");
        start(context, intent);
    }

    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "暂未开放！", Toast.LENGTH_SHORT).show();
        }
    }
}
