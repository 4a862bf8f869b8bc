/*
 * Builds and shows three dialogs from a given context: a one-button pause notice, a two-button
 * submit confirmation, and a level-change dialog that plays two SVGA animations. The pause and
 * submit dialogs dismiss themselves first and then call the listener passed to that same show
 * call. The level-change dialog picks its foreground animation from lastLevel, currLevel and the
 * text ZenrerenUtils.asciiToString returns for currLevel. Each of its three click targets
 * dismisses it and stops both animations.
 */
package com.example.wordSpell.helper

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.wordSpell.R
import com.example.wordSpell.databinding.EvDialogLevelUpBinding
import com.zenreren.answer.util.SvgaUtils
import com.zenreren.znbkk.base.base.BaseDialog
import com.zenreren.znbkk.base.dialog.OsDialogButtonOne
import com.zenreren.znbkk.base.dialog.OsDialogButtonTwo
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkk.base.utils.ZenrerenUtils

object DialogHelp {


    //暂停
    fun showPauseDialog(context: Context, clickPauseListener: OnClickPauseListener) {
        // Dismisses before calling onClickEnsure, so the listener runs with the dialog already
        // closed. A new builder and dialog are created on every call.
        OsDialogButtonOne.Builder(context)
            .setLogo(true, R.mipmap.os_icon_dialog_mark_orange)
            .setTitle(true, "温馨提示")
            .setMessage("暂停中...")
            .setBtnEnsure("确定") { dialog, which ->
                dialog.dismiss()
                clickPauseListener.onClickEnsure()
            }
            .create().show()
    }

    private var clickPauseListener: OnClickPauseListener? = null

    interface OnClickPauseListener {
        fun onClickEnsure()
    }

    /**
     * Overloaded with the submit variant below, and the argument's type selects which field is
     * written.
     */
    fun setClickDialogListener(mClickPauseListener: OnClickPauseListener) {
        clickPauseListener = mClickPauseListener
    }


    //单词听写交卷Dialog
    fun showSubmitDialog(context: Context, clickSubmitListener: OnClickSubmitListener) {
        // Each button dismisses the dialog before calling its listener method, so exactly one of
        // onClickCancel or onClickSubmit runs per press.
        OsDialogButtonTwo.Builder(context)
            .setLogo(true, R.mipmap.os_icon_dialog_mark_blue)
            .setTitle(true, "温馨提示")
            .setMessage("还有试题未作答，是否继续提交？")
            .setBtnCancel("取消") { dialog, which ->
                dialog.dismiss()
                clickSubmitListener.onClickCancel()
            }
            .setBtnEnsure("提交") { dialog, which ->
                dialog.dismiss()
                clickSubmitListener.onClickSubmit()
            }
            .create().show()
    }

    private var clickSubmitListener: OnClickSubmitListener? = null

    interface OnClickSubmitListener {
        fun onClickCancel()

        fun onClickSubmit()
    }

    fun setClickDialogListener(mClickSubmitListener: OnClickSubmitListener) {
        clickSubmitListener = mClickSubmitListener
    }


    /**
     * Only the integer comparison of lastLevel and currLevel, plus the text produced for
     * currLevel, select the foreground animation. Converted text outside the listed letters starts
     * none.
     */
    fun showLevelUpDialog(activity: Activity, lastLevel: Int, currLevel: Int) {

        // 创建并显示 Dialog
        val dialog = BaseDialog(activity)
        // 初始化视图绑定
        val binding = EvDialogLevelUpBinding.inflate(LayoutInflater.from(activity))
        dialog.apply {
            contentView(binding.root)
                .layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .dimAmount(0.5f)
                .gravity(Gravity.CENTER)
                .animType(BaseDialog.AnimInType.CENTER)
                .canceledOnTouchOutside(true)
            // Showing is skipped when the activity is finishing, because adding a window for a
            // finishing activity can fail. The animations below are still set up.
            if (!activity.isFinishing) {
                show()
            }
        }

        //渲染.svga动画文件
        val svgaUtilsBg = SvgaUtils(activity, binding.svgaIvBg)
        svgaUtilsBg.run {
            initAnimator()
            startAnimator("佛光普照")
        }

        val svgaUtils = SvgaUtils(activity, binding.svgaIvLevel)
        svgaUtils.run {
            initAnimator()
            // Example: lastLevel 5 with currLevel 3 takes this branch and matches A to D. Equal
            // values such as 3 and 3 take the else branch, which matches B to E instead.
            if (lastLevel>currLevel){
                if (ZenrerenUtils.asciiToString(currLevel.toString())=="A"){
                    startAnimator("A+升级")
                }else if(ZenrerenUtils.asciiToString(currLevel.toString())=="B"){
                    startAnimator("B+升级")
                }else if(ZenrerenUtils.asciiToString(currLevel.toString())=="C"){
                    startAnimator("C+升级")
                }else if(ZenrerenUtils.asciiToString(currLevel.toString())=="D"){
                    startAnimator("D+升级")
                }
            }else{
                if (ZenrerenUtils.asciiToString(currLevel.toString())=="B"){
                    startAnimator("B+降级")
                }else if(ZenrerenUtils.asciiToString(currLevel.toString())=="C"){
                    startAnimator("C+降级")
                }else if(ZenrerenUtils.asciiToString(currLevel.toString())=="D"){
                    startAnimator("D+降级")
                }else if(ZenrerenUtils.asciiToString(currLevel.toString())=="E"){
                    startAnimator("E+降级")
                }
            }
        }
        // The background, the level animation and the close button share one handler body, so
        // whichever is tapped, both players are stopped along with the dismiss.
        binding.svgaIvBg.setOnClickListener {
            dialog.dismiss()
            svgaUtilsBg.stopSVGA()
            svgaUtils.stopSVGA()
        }
        binding.svgaIvLevel.setOnClickListener {
            dialog.dismiss()
            svgaUtilsBg.stopSVGA()
            svgaUtils.stopSVGA()
        }
        // The close button stays hidden, but it is still wired with scale feedback and the same
        // dismiss handler, so showing it needs no further change.
        binding.IvCloseDialog.visibility = View.GONE
        ZenrerenMethod.addClickScale(binding.IvCloseDialog)
        binding.IvCloseDialog.setOnClickListener {
            dialog.dismiss()
            svgaUtilsBg.stopSVGA()
            svgaUtils.stopSVGA()
        }



    }
}
