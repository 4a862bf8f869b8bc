/*
 * Lists the sections of a CognitiveBean result, one row per typeList entry. Each row has an HTML
 * header and a nested ResultAnswerSheetChildAdapter for that section's cells. A numeric section
 * score is rounded to a half-point step before display. Cell clicks pass from the child adapter
 * through this one to the listener, carrying the section, question and entry indices.
 */
package com.zenreren.answer.view.result

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.answer.R
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.util.DoubleUtils
import com.zenreren.answer.util.MethodUtils
import com.zenreren.answer.view.base.BaseRecyclerAdapter
import com.zenreren.answer.view.base.BaseRecyclerViewHolder

class ResultAnswerSheetParentAdapter(val activity: FragmentActivity, val cognitiveBean: CognitiveBean) :
    BaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.ev_adapter_answersheet_parent, parent, false)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val tvTypeInfor = holder.convertView.findViewById<TextView>(R.id.TvTypeInfor)

        // typeIndex, genreName and totalScore are dereferenced with !!, so every section must
        // carry them.
        val typeIndex = MethodUtils.numberToChinese(cognitiveBean.typeList?.get(position)?.typeIndex!!)
        val genreName = cognitiveBean.typeList?.get(position)?.genreName!!
        // 题型名称为空时改用大题名称
        val typeName = if (genreName.isEmpty()) cognitiveBean.typeList?.get(position)?.typeName else genreName

        val evalScore = cognitiveBean.typeList?.get(position)?.evalScore
        val totalScore = DoubleUtils.removeTrailingZeros(cognitiveBean.typeList?.get(position)?.totalScore!!.toDouble())
        // 设置文本内容
        if(evalScore == "--"){
            tvTypeInfor.text = Html.fromHtml(
                activity.resources.getString(
                    R.string.ev_result_ques_title_blue,
                    typeIndex,
                    typeName,
                    evalScore,
                    totalScore
                )
            )
        }else{
            // Any score other than "--" must parse as a Double. For example, "7.3" is shown as
            // 7.5.
            val evalScore2 = roundCustom(evalScore!!.toDouble())
            tvTypeInfor.text =Html.fromHtml(
                activity.resources.getString(
                    R.string.ev_result_ques_title_blue,
                    typeIndex,
                    typeName,
                    evalScore2,
                    totalScore
                )
            )
        }

        // 直接在这里为子列表初始化适配器
        val rvAnswerSheetChild:RecyclerView = holder.convertView.findViewById(R.id.RvAnswerSheetChild)
        // A fresh child adapter is built on every bind, with this row's position as its section
        // index. This way a recycled row shows the section it is now bound to.
        val adapter = ResultAnswerSheetChildAdapter(activity, cognitiveBean,position)
        rvAnswerSheetChild.setAdapter(adapter)

        // 将子项点击转发给父级监听
        adapter.setClickChildListener(object : ResultAnswerSheetChildAdapter.OnClickChildListener{
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // Must be set before any cell is clicked, because it is dereferenced with !!.
                clickParentListener!!.onClick(index_A,index_B,index_C)
            }

        })
    }

    /**
     * One row per section; typeList must be non-null.
     */
    override fun getItemCount(): Int {
        return cognitiveBean!!.typeList?.size!!
    }

    // 按小数部分将分数取整到 0.5 的倍数
    private fun roundCustom(value: Double): String {
        // toInt truncates toward zero, so for a non-negative score fractionalPart lies in [0, 1).
        val intPart = value.toInt()
        val fractionalPart = value - intPart
        when {
            // 规则1：小数部分 < 0.25 → 舍弃小数部分（取整数部分）
            fractionalPart < 0.25 -> {
                // 7.1 becomes "7.0" and trimming gives "7". A value of 10.0 still prints "10",
                // because zero trimming stops at the dot.
                return intPart.toDouble().toString().trimEnd('0').trimEnd('.')
            }
            // 规则2：0.25 ≤ 小数部分 ≤ 0.75 → 取整数部分 + 0.5
            fractionalPart <= 0.75 -> {
                val newFraction = 0.5
                // 7.3 and 7.75 both become "7.5".
                return ( intPart + newFraction).toString().trimEnd('0').trimEnd('.')
            }
            // 规则3：小数部分 > 0.75 → 进位到下一个整数
            else -> {
                // 7.8 becomes 8.0, printed as "8".
                return  (intPart + 1.0).toString().trimEnd('0').trimEnd('.')
            }
        }
    }

    interface OnClickParentListener {
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }

    private var clickParentListener: OnClickParentListener? = null
    fun setClickParentListener(mClickParentListener: OnClickParentListener?) {
        this.clickParentListener = mClickParentListener
    }
}
