/*
 * Builds a bottom sheet in code: a title, one centred TextView per list entry and a cancel row,
 * stacked in a vertical LinearLayout inside a ScrollView so long lists scroll.
 * current.isChangeGrade decides both whether entries show grades or targets and which ID field
 * marks the current entry.
 */
package com.zenreren.znbkxx.stuanalysis.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.stuanalysis.bean.ChangeGradeBean
import org.greenrobot.eventbus.EventBus

/**
 * @Description    学情诊断的底部选择框
 */
object DialogHelper {

    /**
     * 列出可选的年级（current.isChangeGrade 为 true）或考试目标，当前项标蓝；
     * 点选后把选中的一项经 EventBus 发出并关闭
     */
    @JvmStatic
    fun showBottomDialog(context: Context, current: ChangeGradeBean, list: List<ChangeGradeBean>) {
        val dialog = Dialog(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        content.addView(TextView(context).apply {
            text = if (current.isChangeGrade) "切换年级" else "切换目标"
            textSize = 16f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            setPadding(0, DensityUtils.dp2px(14f), 0, DensityUtils.dp2px(14f))
        })
        for (bean in list) {
            // Every entry whose ID equals the current one is marked, so duplicate IDs mark more
            // than one row; an empty list shows only the title and the cancel row.
            val isCurrent = if (current.isChangeGrade) bean.gradeID == current.gradeID else bean.targetID == current.targetID
            content.addView(TextView(context).apply {
                text = if (current.isChangeGrade) bean.grade else bean.target
                textSize = 15f
                setTextColor(Color.parseColor(if (isCurrent) "#0099ff" else "#333333"))
                gravity = Gravity.CENTER
                setPadding(0, DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f))
                setOnClickListener {
                    // Dismisses before posting, and posts the tapped list entry itself, not
                    // current.
                    dialog.dismiss()
                    EventBus.getDefault().post(bean)
                }
            })
        }
        content.addView(TextView(context).apply {
            text = "取消"
            textSize = 15f
            setTextColor(Color.parseColor("#999999"))
            gravity = Gravity.CENTER
            setPadding(0, DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f))
            setOnClickListener { dialog.dismiss() }
        })
        dialog.setContentView(ScrollView(context).apply { addView(content) })
        // window is null-checked. These settings come after setContentView and before show,
        // placing the sheet at the bottom at full width on a transparent background.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }
}
