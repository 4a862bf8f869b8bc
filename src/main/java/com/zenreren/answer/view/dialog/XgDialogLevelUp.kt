package com.zenreren.answer.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import com.zenreren.answer.R
import com.zenreren.answer.util.SvgaUtils

/**
 * 成绩认知对象 等级变化弹框：背景动画加一段由等级字母选出的升级或降级动画。
 * lastLevel and currLevel are the character codes of the grade letters ("A" is 65), so a smaller
 * currLevel is a better grade: 67 -> 66 plays "B+升级", 66 -> 67 plays "C+降级".
 */
class XgDialogLevelUp(
    private val activity: Activity,
    private val lastLevel: Int,
    private val currLevel: Int
) : Dialog(activity) {

    private val svgaIvBg: SVGAImageView
    private val svgaIvLevel: SVGAImageView
    private val svgaUtilsBg: SvgaUtils
    private val svgaUtils: SvgaUtils

    init {
        setContentView(R.layout.ev_dialog_level_up)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.5f)
        }
        setCanceledOnTouchOutside(true)

        svgaIvBg = findViewById(R.id.svgaIvBg)
        svgaIvLevel = findViewById(R.id.svgaIvLevel)
        val ivClose = findViewById<ImageView>(R.id.IvCloseDialog)
        // Closed by tapping either animation or outside; the close button stays hidden.
        ivClose.visibility = View.GONE

        svgaUtilsBg = SvgaUtils(activity, svgaIvBg)
        svgaUtils = SvgaUtils(activity, svgaIvLevel)
        svgaIvBg.setOnClickListener { dismiss() }
        svgaIvLevel.setOnClickListener { dismiss() }
        ivClose.setOnClickListener { dismiss() }
    }

    override fun show() {
        // Showing a window over a finishing activity throws, so the dialog is skipped then.
        if (activity.isFinishing) return
        super.show()
        svgaUtilsBg.initAnimator()
        svgaUtilsBg.startAnimator("佛光普照")
        svgaUtils.initAnimator()
        val letter = currLevel.toChar().toString()
        if (lastLevel > currLevel) {
            // 升级：当前等级 A-D
            if (letter in listOf("A", "B", "C", "D")) svgaUtils.startAnimator("$letter+升级")
        } else {
            // 降级：当前等级 B-E
            if (letter in listOf("B", "C", "D", "E")) svgaUtils.startAnimator("$letter+降级")
        }
    }

    override fun dismiss() {
        svgaUtilsBg.stopSVGA()
        svgaUtils.stopSVGA()
        super.dismiss()
    }
}
