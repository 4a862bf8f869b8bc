package com.zenreren.ai.test.teacher.widget

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenreren.ai.test.base.lib.Constant

/**
 * A filter picker of the teacher's screens: sections of choices (one chosen in each), and a
 * confirm button that hands the chosen positions to onConfirm and closes it.
 */
abstract class ScreenDialog : DialogFragment() {

    /** One section: its title, its choices' names and the position chosen at first. */
    protected class Section(val title: String, val names: List<String>, val checked: Int)

    private val mGroups = ArrayList<RadioGroup>()

    protected abstract fun sections(): List<Section>

    /** The chosen position of each section, in order. */
    protected abstract fun onConfirm(positions: IntArray)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val pad = (16 * Constant.DP).toInt()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(pad, pad, pad, pad)
        content.setBackgroundColor(Color.WHITE)
        mGroups.clear()
        for (section in sections()) {
            val title = TextView(context)
            title.text = section.title
            title.setTextColor(Color.parseColor("#333333"))
            title.textSize = 15f
            content.addView(title)
            val group = RadioGroup(context)
            section.names.forEachIndexed { i, name ->
                val button = RadioButton(context)
                button.id = i + 1
                button.text = name
                group.addView(button)
            }
            if (section.checked >= 0 && section.checked < section.names.size) group.check(section.checked + 1)
            content.addView(group)
            mGroups.add(group)
        }
        val confirm = Button(context)
        confirm.text = "确定"
        confirm.setOnClickListener {
            val positions = IntArray(mGroups.size) { i ->
                // Nothing chosen keeps the section's first position.
                maxOf(mGroups[i].checkedRadioButtonId - 1, 0)
            }
            dismiss()
            onConfirm(positions)
        }
        content.addView(confirm)
        val scroll = ScrollView(context)
        scroll.addView(content)
        val dialog = Dialog(context)
        dialog.setContentView(scroll)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    fun pop(manager: FragmentManager): ScreenDialog {
        show(manager, javaClass.simpleName)
        return this
    }
}
