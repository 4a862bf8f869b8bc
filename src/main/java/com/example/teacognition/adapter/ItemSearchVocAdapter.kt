/*
 * Binds each search result from a ClassSearchVocabListInfor into a row. The title highlights the
 * search text through ToolsUtils.matcherSearchText, and the numeric fields are formatted with
 * MathUtils.roundHalfUp. Tapping a row hands its klgUniqueID to the listener.
 */
package com.example.teacognition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.httprequest.retrofit.bean.ClassSearchVocabListInfor
import com.example.teacognition.databinding.TtAdapterItemSearchVocabularyZsdBinding
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerAdapter
import com.zenreren.znbkk.base.cognitiveBase.BaseRecyclerHolder
import com.zenreren.znbkk.base.utils.ZenrerenMethod
import com.zenreren.znbkk.base.utils.MathUtils
import com.zenreren.znbkk.base.utils.ToolsUtils

class ItemSearchVocAdapter(
    private val context: Context,
    private val classSearchVocabListInfor: ClassSearchVocabListInfor?,
    private val searchText: String
) : BaseRecyclerAdapter<TtAdapterItemSearchVocabularyZsdBinding>() {

    /**
     * Must be set before any row is tapped, because the click handler dereferences it with !!.
     */
    private var clickListener: OnClickListener? = null


    /**
     *给xml绑定布局
     */
    override fun onBindingView(parent: ViewGroup?): TtAdapterItemSearchVocabularyZsdBinding =
        TtAdapterItemSearchVocabularyZsdBinding.inflate(
            LayoutInflater.from(
                parent!!.context
            ),
            parent,
            false
        )


    override fun onBindingData(
        holder: BaseRecyclerHolder<TtAdapterItemSearchVocabularyZsdBinding>,
        position: Int
    ) {


        // Every field is read through !!, so binding requires the results to be non-null and the
        // position to lie within them.
        val klgUniqueID = classSearchVocabListInfor!![position].klgUniqueID

        val zsdString = classSearchVocabListInfor!![position].zsdString

        val testRate = classSearchVocabListInfor!![position].testRate

        val classScore = classSearchVocabListInfor!![position].classScore

        val classMasteredLevel = classSearchVocabListInfor!![position].classMasteredLevel

        val scoreRate = classSearchVocabListInfor!![position].scoreRate

        ZenrerenMethod.addClickScale(holder.viewBinding.LlItemView)

        holder.viewBinding.LlItemView.setOnClickListener {
            clickListener!!.goToStudyZsd(klgUniqueID)
        }


        holder.viewBinding.Tv1.text = ToolsUtils.matcherSearchText(context,zsdString, searchText)
        // testRate keeps two places, while classScore keeps one and gets the 分 suffix. Both are
        // turned into strings before rounding.
        holder.viewBinding.Tv2.text = MathUtils.roundHalfUp( testRate.toString(),2)
        holder.viewBinding.Tv3.text = MathUtils.roundHalfUp( classScore.toString(),1) + "分"
        // scoreRate is multiplied by 100 before rounding to 0 places and gets a % suffix, so a
        // rate of 0.5 is passed in as 50.0.
        holder.viewBinding.Tv4.text = MathUtils.roundHalfUp( (scoreRate*100).toString(),0) + "%"


    }

    /**
     * Null results throw here, so the adapter must only be attached once the search data exists.
     */
    override fun getItemCount(): Int {
        return classSearchVocabListInfor!!.size
    }


    interface OnClickListener {

        fun goToStudyZsd(uniqueID: String)
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }



}
