package com.example.teacomment.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.example.teacomment.R

/**
 * The names of the students in one score section of the check-score chart. The caller finds
 * rv_student in contentView, gives it the layout manager and the names' adapter, and shows the
 * popup at the tapped bar.
 */
class StudentPopupWindow(context: Context) : PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_student, null)
        isFocusable = true
        // A background drawable lets a touch outside the popup dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
