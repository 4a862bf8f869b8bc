/*
 * Builds, in code, a scroll view holding two radio groups, marking states and then classes, and
 * reports the checked positions when the user confirms. The caller uses the four-argument
 * constructor and then pop. When the fragment framework recreates the dialog it uses the
 * no-argument constructor, which leaves empty lists, a selection of 0 and 0, and no listener.
 */
package com.zenreren.ai.mark.track.widget

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenreren.ai.mark.track.bean.StateTaskClass
import com.zenreren.ai.mark.track.bean.StuMarkState

/**
 * The filter of a task's answer papers: one marking state and one class, the current selection
 * (indexFilter: state index, class index) checked. Confirming tells the listener the indexes.
 */
class TrackDataScreen() : DialogFragment() {

    interface OnTrackDataScreenFilterListener {
        /**
         * Both indexes are positions in the lists given to the constructor. An index is -1 when
         * its group has no checked button.
         */
        fun call(stateIndex: Int, classIndex: Int)
    }

    private var mStates: List<StuMarkState> = emptyList()
    private var mClasses: List<StateTaskClass> = emptyList()
    private var mIndexFilter = intArrayOf(0, 0)
    private var mListener: OnTrackDataScreenFilterListener? = null

    constructor(
        states: List<StuMarkState>, classes: List<StateTaskClass>, indexFilter: IntArray,
        listener: OnTrackDataScreenFilterListener
    ) : this() {
        mStates = states
        mClasses = classes
        mIndexFilter = indexFilter
        mListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        // The padding is 16 dp in pixels, for example 32 at a density of 2. The top gets half of
        // it and the bottom gets none.
        val padding = (16 * resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding / 2, padding, 0)
        val stateGroup = addGroup(layout, "批阅状态", mStates.map { it.name }, mIndexFilter[0])
        val classGroup = addGroup(layout, "班级", mClasses.map { it.className }, mIndexFilter[1])
        val scrollView = ScrollView(context)
        scrollView.addView(layout)
        // On confirm, each group's checked id is mapped back to its button, and indexOfChild gives
        // that button's position. With nothing checked, the id is -1, no view is found, and -1 is
        // reported.
        return AlertDialog.Builder(context)
            .setTitle("筛选")
            .setView(scrollView)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                mListener?.call(
                    stateGroup.indexOfChild(stateGroup.findViewById(stateGroup.checkedRadioButtonId)),
                    classGroup.indexOfChild(classGroup.findViewById(classGroup.checkedRadioButtonId))
                )
            }
            .create()
    }

    private fun addGroup(layout: LinearLayout, title: String, names: List<String>, checked: Int): RadioGroup {
        val titleTv = TextView(layout.context)
        titleTv.text = title
        layout.addView(titleTv)
        val group = RadioGroup(layout.context)
        names.forEachIndexed { index, name ->
            val button = RadioButton(layout.context)
            // Each button gets a fresh unique id, so that group.check and checkedRadioButtonId can
            // find it.
            button.id = android.view.View.generateViewId()
            button.text = name
            group.addView(button)
            // A checked value outside 0 until names.size, as with an empty list, leaves the group
            // with nothing checked.
            if (index == checked) group.check(button.id)
        }
        layout.addView(group)
        return group
    }

    fun pop(manager: FragmentManager) {
        show(manager, "TrackDataScreen")
    }
}
