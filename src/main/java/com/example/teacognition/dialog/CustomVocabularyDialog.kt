/*
 * Shows a small speech-bubble popup under a tapped view with three study figures. The first two
 * figures are shown as passed in. The third is a percentage built from a fractional rate. The
 * constructor configures the bubble's size, position and look, then inflates the content layout.
 * It fills the text views through a holder that looks each one up once, and colours the percentage
 * by the class mastery label.
 */
package com.example.teacognition.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.example.teacognition.R
import com.zenreren.bubledialog.BubbleDialog
import com.zenreren.bubledialog.BubbleLayout
import com.zenreren.bubledialog.Util
import com.zenreren.znbkk.base.utils.MathUtils

class CustomVocabularyDialog(
    context: Context?, view: View,
    testRateX: String, classScoreX: String, classMasteredLevel: String, scoreRate: Float
) :
    BubbleDialog(context) {

    private val mViewHolder: ViewHolder

    init {
        setClickedView(view)
        // The width is fixed at 140dp converted to pixels, and the height wraps the content.
        setLayout(Util.dpToPx(context, 140f), ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        // BOTTOM places the bubble below the view given to setClickedView.
        setPosition(BubbleDialog.Position.BOTTOM)
        setTransParentBackground()
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleColor(Color.WHITE)
        bubbleLayout.setBubbleBorderSize(Util.dpToPx(context, 1f))
        bubbleLayout.setBubbleBorderColor(Color.parseColor("#0099ff"))
        bubbleLayout.setLookLength(Util.dpToPx(context, 5f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 7f))
        // The bubble is white with a 1dp border, and its pointer is 5dp long and 7dp wide.
        setBubbleLayout(bubbleLayout)
        val contentView: View = LayoutInflater.from(context).inflate(
            R.layout.tt_dialog_layout_zsd_study_infor,
            null
        )
        mViewHolder = ViewHolder(contentView)
        addContentView(contentView)
        mViewHolder.mTvB1.text = testRateX
        mViewHolder.mTvB2.text = classScoreX
        // scoreRate is a fraction, scaled by 100 before rounding to 0 places. For example, 0.5
        // becomes "50" and shows as "50%".
        mViewHolder.mTvB3.text =
            MathUtils.roundDown(scoreRate.toBigDecimal().movePointRight(2).toPlainString(), 0) + "%"
        // Only these three exact labels change the colour. Any other value leaves the percentage
        // in the layout's default text colour.
        when (classMasteredLevel) {
            "较差" -> {
                mViewHolder.mTvB3.setTextColor(Color.parseColor("#ff6565"))
            }
            "一般" -> {
                mViewHolder.mTvB3.setTextColor(Color.parseColor("#00aa00"))
            }
            "较好" -> {
                mViewHolder.mTvB3.setTextColor(Color.parseColor("#0099ff"))
            }
        }
    }

    /**
     * Finds the three text views once at construction, so later assignments reuse the same
     * references.
     */
    private class ViewHolder(rootView: View) {
        var mTvB1: AppCompatTextView
        var mTvB2: AppCompatTextView
        var mTvB3: AppCompatTextView

        init {
            mTvB1 = rootView.findViewById(R.id.TvB1)
            mTvB2 = rootView.findViewById(R.id.TvB2)
            mTvB3 = rootView.findViewById(R.id.TvB3)
        }
    }

}
