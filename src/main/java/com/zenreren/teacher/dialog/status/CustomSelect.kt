package com.zenreren.teacher.dialog.status

import android.view.View
import com.zenreren.teacher.dialog.subject.SubjectSelectAdapter

/**
 * One section of the status select box: its tip (also its key in the box), its options and their
 * adapter, the chosen index, and who is told when a choice is confirmed.
 */
class CustomSelect<T>(
    var tag: String,
    var selectData: List<T>,
    var adapter: SubjectSelectAdapter<T>,
    var currentSelect: Int = 0,
    var itemSelectChange: OnItemSelectChange<T>? = null
) {
    interface OnItemSelectChange<T> {
        fun onItemSelected(position: Int, item: T, view: View?)
    }
}
