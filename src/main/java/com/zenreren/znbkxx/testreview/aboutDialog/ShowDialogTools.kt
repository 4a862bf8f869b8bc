/*
 * Creates and shows the question-score popup on the activity's UI thread, so callers on any thread
 * can use it.
 */
package com.zenreren.znbkxx.testreview.aboutDialog

import androidx.appcompat.app.AppCompatActivity

object ShowDialogTools {

    fun showQuesScoreInfoDialog(activity: AppCompatActivity, quesScoreInfo: String) {
        activity.runOnUiThread {
            DialogQuesScoreInfor(activity, quesScoreInfo).show()
        }
    }
}
