/*
 * Shows three kinds of dialogs: a short self-closing message, an export reminder with two buttons,
 * and a bottom sheet for choosing a submit state and a paper layer. The filter choices live in two
 * bean lists held by this object, so they last between openings. Before the sheet opens, each
 * bean's isChecked is copied to isCheckedOld. Cancel or back copies it back, and confirm reports
 * the checked values. setState and setLayer preset the choices by value.
 */
package com.example.middlereviewhomework.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.middlereviewhomework.R
import com.example.middlereviewhomework.adapter.PaperSiftAdapter
import com.example.middlereviewhomework.databinding.DialogViewPaperSiftMiddleBinding
import com.example.middlereviewhomework.netHelp.data.FilterBean
import com.zenreren.znbkk.base.dialog.OsDialogButtonTwo
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.view.SimpleItemDecoration

object DialogHelper {

    /**
     * Closes itself 1000 ms after showing. The no-argument Handler uses the calling thread's
     * Looper, so this must be called from a thread that has one, such as the main thread.
     */
    fun showUnBeginDialog(context: Context,msg: String = "") {
        val cdv = CustomDialogView.Builder()
            .setContext(context) // 设置上下文
            .setMessage(msg) // 设置自定义消息
            .build()
        cdv.show()
        Handler().also {
            it.postDelayed( {
                cdv.dismiss()
            },1000L)
        }
    }

    fun showExportRemindDialog(context: Context,listener: OnRemindDialogListener){

        OsDialogButtonTwo.Builder(context)
            .setLogo(true,R.mipmap.os_icon_dialog_mark_blue)
            .setTitle(true,"温馨提示")
            .setMessage("使用第三方App导出时，可能会由于文件大小的限制导致导出失败!")
            .setBtnCancel("不再提醒"){ dialog, _ ->
                dialog.dismiss()
                // Both buttons close the dialog before telling the listener which one was pressed.
                listener.onCancel()
            }
            .setBtnEnsure("确定"){ dialog, _ ->
                dialog.dismiss()
                listener.onEnsure()
            }
            .create().show()

    }

    /**
     * Order matters: setState picks beans by index, so index 0 is -1, index 1 is 0 and index 2 is
     * 1.
     */
    private val stateList:MutableList<FilterBean> = mutableListOf(
        FilterBean(true,-1,name = "全部"),
        FilterBean(false,0,name = "未提交"),
        FilterBean(false,1,name = "已提交")
    )
    /**
     * The stage name is read once, when the object is first used, and is not read again later.
     */
    private val layerList:MutableList<FilterBean> = mutableListOf(
        FilterBean(true,layer = -1,name = "全部"),
        FilterBean(false,layer = 3,name = "教材复习"),
        FilterBean(false,layer = 4,name = "专题复习"),
        FilterBean(false,layer = 5,name = "原始试卷库"),
        FilterBean(false,layer = 6,name = "校本化方案"),
        FilterBean(false,layer = 7,name = if (UserInfoBean.stageNo == "B") "中考复习" else "高考复习"),
        FilterBean(false,layer = 9,name = "错难点辅导"),
        FilterBean(false,layer = 10,name = "词汇听写"),
        FilterBean(false,layer = 11,name = "导入试卷"),
    )

    fun showSiftDialog(context: Context,listener: OnSiftListener){
        stateList.forEach {
            // Snapshot taken on each opening, so a cancel goes back to the choice confirmed last,
            // not to the defaults.
            it.isCheckedOld=it.isChecked
        }
        layerList.forEach {
            it.isCheckedOld=it.isChecked
        }
        val dialog= Dialog(context,R.style.MyDialogStyle)
        val binding=DialogViewPaperSiftMiddleBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Covers the back key; the cancel button restores the choices itself before dismissing.
        dialog.setOnCancelListener { restoreOldChecks() }
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_anim_bottom)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,-2)
        }

        val stateAdapter=PaperSiftAdapter()
        binding.rvFinishInfo.apply {
            adapter=stateAdapter
            addItemDecoration(SimpleItemDecoration(10))
            // The adapter holds the same bean objects, so taps in the sheet change these lists
            // directly.
            stateAdapter.setList(this@DialogHelper.stateList)
        }

        val layerAdapter=PaperSiftAdapter()
        binding.rvType.apply {
            adapter=layerAdapter
            addItemDecoration(SimpleItemDecoration(10))
            layerAdapter.setList(this@DialogHelper.layerList)
        }

        binding.tvCancel.setOnClickListener {
            restoreOldChecks()
            dialog.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            // Reports the first checked bean in each list. If none is checked, -1 is reported.
            listener.onSift(getState(), getLayer())
        }
        dialog.show()
    }


    //恢复旧数据（取消按钮和返回键）
    private fun restoreOldChecks() {
        stateList.forEach {
            it.isChecked=it.isCheckedOld
        }
        layerList.forEach {
            it.isChecked=it.isCheckedOld
        }
    }

    private fun getState(): Int {
        for (bean in stateList) {
            if (bean.isChecked) return bean.state
        }
        return -1
    }

    /**
     * Clears every choice, then checks one by value. Values not listed leave nothing checked. With
     * three entries, -2 finds no index 3, so nothing is checked and getState then returns -1.
     */
    fun setState(state:Int){
        for (bean in stateList) {
            bean.isChecked=false
        }
        when (state) {
            0 ->  stateList[1].isChecked=true
            1 ->  stateList[2].isChecked=true
            -1 ->  stateList[0].isChecked=true
            -2 ->  stateList.getOrNull(3)?.isChecked=true
        }
    }

    fun setLayer(layer:Int){
        for (bean in layerList) {
            bean.isChecked=false
        }
        // Maps a layer value to its index in layerList. Any value not listed, including 10, checks
        // index 7. For example, setLayer(8) checks index 7, and getLayer then returns 10.
        when (layer) {
            -1 ->  layerList[0].isChecked=true
            9 ->  layerList[6].isChecked=true
            3 ->  layerList[1].isChecked=true
            4 ->  layerList[2].isChecked=true
            5 ->  layerList[3].isChecked=true
            6 ->  layerList[4].isChecked=true
            7 ->  layerList[5].isChecked=true
            11 ->  layerList[8].isChecked=true
            else ->  layerList[7].isChecked=true
        }
    }

    private fun getLayer(): Int {
        for (bean in layerList) {
            if (bean.isChecked) return bean.layer
        }
        return -1
    }

    interface OnSiftListener{
        /**
         * A value of -1 for state or layer means the "全部" (all) entry was chosen, or that nothing
         * was checked.
         */
        fun onSift(state: Int,layer: Int)
    }

    interface OnRemindDialogListener{
        fun onEnsure()
        fun onCancel()
    }
}
