/*
 * Builds bottom-sheet style pickers for a student, a class or a teaching level, and reports the
 * picked position through OnClickListener. Each method inflates a layout into a new BaseDialog and
 * shows it with a bottom slide-in and FILL gravity. Touching outside does not close it. The method
 * then attaches a vertical RecyclerView adapter whose row callback forwards the index and
 * dismisses the dialog. The class and level pickers share one option layout and differ only in
 * title and adapter.
 */
package com.example.teacognition.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.example.teacognition.databinding.TtDialogCheckOptionBinding
import com.example.teacognition.databinding.TtDialogCheckStudentBinding
import com.zenreren.znbkk.base.base.BaseDialog
import com.zenreren.znbkk.base.cognitiveNet.retrofit.bean.ClassStudentInfor
import com.zenreren.znbkk.base.utils.ZenrerenMethod

object CustomDialogHelp {
    interface OnClickListener {
        /**
         * The position is the adapter row index, so its meaning depends on the list that adapter
         * reads.
         */
        fun onClickWhichItem(pos: Int)
    }

    /**
     * classStudentInfo is handed straight to StudentAdapter, which decides what an absent value
     * shows.
     */
    fun showStudentListDialog(
        context: Context,
        classStudentInfo: ClassStudentInfor?,
        clickListener: OnClickListener
    ) {
        val dialog = BaseDialog(context)
        val binding = TtDialogCheckStudentBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // With outside touches ignored, this dialog closes through the close icon or through a row
        // selection.
        dialog.animType(BaseDialog.AnimInType.BOTTOM)
            .gravity(Gravity.FILL)
            .canceledOnTouchOutside(false)
            .show()
        //交互 - 关闭原点
        ZenrerenMethod.addClickScale(binding.IvCloseDialog)
        binding.IvCloseDialog.setOnClickListener {
            dialog.dismiss()
        }

        // One span in a vertical staggered grid lays rows out like a plain vertical list.
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.RvCheckStudent.layoutManager = layoutManager
        val adapter = StudentAdapter(context, classStudentInfo)
        adapter.setSwitchSolutionListener(object : StudentAdapter.OnClickSwitchSolutionListener {
            override fun onCheckIndex(pos: Int) {
                // The caller is notified before the dismiss, so it still runs while the dialog is
                // showing.
                clickListener.onClickWhichItem(pos)
                dialog.dismiss()
            }
        })
        binding.RvCheckStudent.adapter = adapter
    }

    /**
     * The reported position indexes UserInfoBean.courseClassList, the list ClassAdapter binds.
     */
    fun showClassListDialog(context: Context, clickListener: OnClickListener) {
        val dialog = BaseDialog(context)
        val binding = TtDialogCheckOptionBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.animType(BaseDialog.AnimInType.BOTTOM)
            .gravity(Gravity.FILL)
            .canceledOnTouchOutside(false)
            .show()
        // The title is set here because the option layout is also used by the level picker.
        binding.TvDialogTitle.text = "切换班级"

        //交互 - 关闭原点
        ZenrerenMethod.addClickScale(binding.IvCloseDialog)
        binding.IvCloseDialog.setOnClickListener {
            dialog.dismiss()
        }
        //交互 - 关闭原点
        ZenrerenMethod.addClickScale(binding.IvCloseDialog)
        binding.IvCloseDialog.setOnClickListener {
            dialog.dismiss()
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.RvCheckOption.layoutManager = layoutManager
        val adapter = ClassAdapter(context)
        adapter.setSwitchClassListener(object : ClassAdapter.OnClickSwitchListener {
            override fun onCheckIndex(pos: Int) {
                clickListener.onClickWhichItem(pos)
                // Dismissing right after forwarding makes a pick a one-shot choice.
                dialog.dismiss()
            }
        })
        binding.RvCheckOption.adapter = adapter
    }

    /**
     * The reported position indexes UserInfoBean.sysLevelNameList, the list LevelAdapter binds.
     */
    fun showStudyLevelListDialog(context: Context, clickListener: OnClickListener) {
        val dialog = BaseDialog(context)
        val binding = TtDialogCheckOptionBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.animType(BaseDialog.AnimInType.BOTTOM)
            .gravity(Gravity.FILL)
            .canceledOnTouchOutside(false)
            .show()
        // This title distinguishes the shared option layout from the class picker.
        binding.TvDialogTitle.text = "切换教学目标"

        //交互 - 关闭原点
        ZenrerenMethod.addClickScale(binding.IvCloseDialog)
        binding.IvCloseDialog.setOnClickListener {
            dialog.dismiss()
        }
        //交互 - 关闭原点
        ZenrerenMethod.addClickScale(binding.IvCloseDialog)
        binding.IvCloseDialog.setOnClickListener {
            dialog.dismiss()
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.RvCheckOption.layoutManager = layoutManager
        val adapter = LevelAdapter(context)
        adapter.setSwitchLevelListener(object : LevelAdapter.OnClickSwitchListener {
            override fun onCheckIndex(pos: Int) {
                clickListener.onClickWhichItem(pos)
                dialog.dismiss()
            }
        })
        binding.RvCheckOption.adapter = adapter
    }
}
