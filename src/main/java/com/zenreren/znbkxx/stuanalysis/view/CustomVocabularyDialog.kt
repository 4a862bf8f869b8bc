/*
 * Builds a white bubble popup with a blue border, anchored to the clicked view. It shows three
 * values, one of which is the score rate converted to a whole percentage with a color chosen by
 * the mastery level. All setup runs in init, so the dialog is fully configured as soon as it is
 * constructed.
 */
package com.zenreren.znbkxx.stuanalysis.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenreren.bubledialog.BubbleDialog
import com.zenreren.bubledialog.BubbleLayout
import com.zenreren.bubledialog.Util
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.databinding.AibkDialogLayoutZsdStudyInforBinding

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Bubble popup that shows under the clicked view with the test rate, the personal score and the score
 * rate as a percentage.
 */
class CustomVocabularyDialog(
    context: Context?,
    view: View,
    testRateX: String,
    personalScore: String,
    masteredLevel: String,
    scoreRate: BigDecimal
) : BubbleDialog(context) {

    init {
        setClickedView(view)
        // Width is fixed at 120dp converted to pixels, and height wraps the content.
        setLayout(Util.dpToPx(context, 120f), ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        setPosition(BubbleDialog.Position.BOTTOM)
        setTransParentBackground()
        val layout = BubbleLayout(context)
        layout.setBubbleColor(Color.WHITE)
        layout.setBubbleBorderSize(Util.dpToPx(context, 1f))
        layout.setBubbleBorderColor(Color.parseColor("#0099ff"))
        layout.setLookLength(Util.dpToPx(context, 5f))
        layout.setLookWidth(Util.dpToPx(context, 7f))
        setBubbleLayout(layout)
        val popupView = LayoutInflater.from(context).inflate(R.layout.aibk_dialog_layout_zsd_study_infor, null)
        setBubbleContentView(popupView)
        // The binding is made from the view that was just inflated and attached, so its text
        // fields are the ones actually displayed.
        val bindingForR = AibkDialogLayoutZsdStudyInforBinding.bind(popupView)
        bindingForR.TvB1.text=testRateX
        bindingForR.TvB2.text=personalScore


        // For example, 0.675 becomes 67.500, rounds HALF_UP to 68 and shows "68%". A rate of 1.00
        // becomes 100, which stripTrailingZeros turns into 1E+2; toPlainString prints it back as
        // "100".
        bindingForR.TvB3.text=(scoreRate.multiply(BigDecimal(100)).setScale(0,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())+"%"
        // Any level other than these three leaves TvB3 with the text color from its layout.
        when(masteredLevel){
            "一般"->{
                bindingForR.TvB3.setTextColor(Color.parseColor("#00aa00"))
            }
            "较差"->{
                bindingForR.TvB3.setTextColor(Color.parseColor("#ff6565"))
            }
            "较好"->{
                bindingForR.TvB3.setTextColor(Color.parseColor("#0099ff"))
            }
        }
    }
}
