/*
 * Builds one freshly inflated text view per TextInfo for a flow layout; the view shows the item's
 * Text. The type value chosen at construction sets the vertical padding of every item. The area
 * list of "start-end" position ranges decides which items get the asset font and which get an
 * extra start margin. With fewer than two ranges, every item gets the font.
 */
package com.zenreren.znbkk.base.networkRequest.entity.aboutGct

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkk.base.widget.FlowAdapter

class CorrectMistakesTextAdapter(
    val type:Int,
    val context: Context,
    val list: List<TextInfo>,
    val area:List<String>) :
    FlowAdapter<TextInfo>(list) {
    /**
     * Inflates a new view on every call and reuses none, so each position always gets its own
     * view.
     */
    override fun getView(position: Int): View {
        val textInfo = list[position]
        val itemCorrectMistakesText: View =
            LayoutInflater.from(context).inflate(R.layout.item_correct_mistakes_text, null, false)
        // Type 0 gives 12dp top and bottom padding; any other value gives 18dp.
        if (type == 0) {
            itemCorrectMistakesText.setPadding(0, DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f))
        }else {
            itemCorrectMistakesText.setPadding(0, DensityUtils.dp2px(18f), 0, DensityUtils.dp2px(18f))
        }
        val tv_text = itemCorrectMistakesText.findViewById(R.id.tv_text) as TextView
        // Example: with area ["0-2","3-5"], position 4 gets the font, while position 3 gets the
        // font and a 16dp start margin. An entry without a number on both sides of "-" throws on
        // parsing.
        if(area.size > 1){
            // Each area entry is "start-end"; items in that range get the font, the first one an extra margin
            area.forEach {
                val indexStart = it.split("-")[0].toInt()
                val indexEnd = it.split("-")[1].toInt()
                if(position in indexStart..indexEnd){
                    tv_text.typeface = Typeface.createFromAsset(context.assets,"fonts/TimesNew.ttf")
                    if(position == indexStart){
                        val params = tv_text.layoutParams as ConstraintLayout.LayoutParams
                        params.marginStart = DensityUtils.dp2px(16f)
                    }
                }
            }
        } else {
            // Zero or one area entry is never parsed, and every position gets the font.
            tv_text.typeface = Typeface.createFromAsset(context.assets,"fonts/TimesNew.ttf")
        }
        tv_text.text = textInfo.Text
        return itemCorrectMistakesText
    }

}
