package com.zenreren.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * The correction input popup shown inside a paper's own fragment manager (or the activity's when
 * there is none); a missing manager makes show and dismiss do nothing.
 */
@SuppressLint("ValidFragment")
class NewEditInputViewFragment(type: String, context: Context) : NewEditInputView(type, context) {

    fun show(manager: FragmentManager?) {
        if (manager == null || isAdded) return
        showNow(manager, TAG)
    }

    fun dismissAllowingStateLoss(manager: FragmentManager?) {
        if (manager == null || !isAdded) return
        dismissAllowingStateLoss()
    }

    private companion object {
        const val TAG = "NewEditInputViewFragment"
    }
}
