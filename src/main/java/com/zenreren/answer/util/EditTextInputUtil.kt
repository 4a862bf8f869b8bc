/*
 * Blocks copy and paste in an EditText by turning off long press and selection and by refusing the
 * selection action mode.
 */
package com.zenreren.answer.util

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/** Keeps an answer field from copy and paste. */
object EditTextInputUtil {
    @JvmStatic
    fun disableCopyAndPaste(editText: EditText) {
        editText.isLongClickable = false
        editText.setTextIsSelectable(false)
        // Returning false from onCreateActionMode keeps the copy and paste toolbar from ever
        // opening, even if some selection does happen.
        editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
    }
}
