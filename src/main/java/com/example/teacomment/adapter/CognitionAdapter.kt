/*
 * Binds one StuScore row with vocabulary, cognition and grammar scores. Each score is shown as a
 * coloured change arrow, followed by the current score in grey brackets. getChangeStr and getStr
 * build the markup as HTML text, which is then parsed with Html.fromHtml and HtmlTagHandler.
 */
package com.example.teacomment.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.teacomment.widget.HtmlTagHandler
import com.zenreren.znbkk.base.networkRequest.entity.StuScore
import com.zenreren.znbkxx.testreview.R

class CognitionAdapter(layoutResId: Int, data: MutableList<StuScore>) :
    BaseQuickAdapter<StuScore, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StuScore) {
        helper.setText(R.id.name_tv, item.stuName)

        // Every "font" in the built string becomes "customfont", closing tags included.
        // Html.fromHtml then passes these unknown tags to HtmlTagHandler instead of treating them
        // as its built-in font tag. The same steps repeat for cognition and grammar below.
        helper.setText(
            R.id.vocabulary_score_tv,
            Html.fromHtml(
                (getChangeStr(item.vocabularyChangeScore) + "<font size=12 color='#aaaaaa'>(" + getStr(
                    item.vocabularyScore
                ) + ")</font>").replace(
                    "font",
                    "customfont",
                    false
                ), null, HtmlTagHandler()
            )
        )
        helper.setText(
            R.id.cognition_score_tv,
            Html.fromHtml(
                (getChangeStr(item.cognitionChangeScore) + "<font size=12 color='#aaaaaa'>(" + getStr(
                    item.cognitionScore
                ) + ")</font>").replace(
                    "font",
                    "customfont",
                    false
                ), null, HtmlTagHandler()
            )
        )
        helper.setText(
            R.id.grammer_score_tv,
            Html.fromHtml(
                (getChangeStr(item.grammerChangeScore) + "<font size=12 color='#aaaaaa'>(" + getStr(item.grammerScore) + ")</font>").replace(
                    "font",
                    "customfont",
                    false
                ), null, HtmlTagHandler()
            )
        )
    }

    /**
     * Null or "--" gives a plain "--". An integer gets an arrow and its size: "5" and "0" both
     * give a #0ACD81 up arrow. "-3" gives a #F97878 down arrow followed by 3, because every "-" is
     * removed.
     */
    private fun getChangeStr(changNumStr: String?): String {
        if (changNumStr == null || changNumStr == "--") {
            return "--"
        }
        try {
            val changeNum = changNumStr.toInt()
            return if (changeNum >= 0) {
                ("<font size=15 color='#0ACD81' >↑</font>"
                        + "<font size=12 color='#0ACD81'>" + changNumStr + "</font>")
            } else if (changeNum < 0) {
                ("<font size=15 color='#F97878' >↓</font>"
                        + "<font size=12 color='#F97878'>" + changNumStr.replace(
                    "-",
                    "",
                    false
                ) + "</font>")
            } else {
                ("<font size=15 color='#0ACD81' >↑</font>"
                        + "<font size=12  color='#0ACD81'>" + changNumStr + "</font>")
            }
        } catch (ex: Exception) {
            // Text that is not an integer, such as "1.5", fails toInt and is returned unchanged,
            // with no markup.
            return changNumStr.toString()
        }
    }

    /**
     * A null score shows as "--" inside the grey brackets.
     */
    private fun getStr(str: String?): String {
        return str ?: "--"
    }

}
