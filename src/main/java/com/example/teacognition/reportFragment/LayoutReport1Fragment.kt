/*
 * Shows a report intro whose Tv2 gets either a vocabulary or a grammar teaching-plan greeting,
 * chosen by an index read from the fragment arguments.
 */
package com.example.teacognition.reportFragment

import androidx.core.os.bundleOf
import com.example.teacognition.databinding.TtFragmentLayoutReport1Binding
import com.zenreren.znbkk.base.cognitiveBase.BaseFragment
import com.zenreren.znbkk.base.utils.setCoolBlackTtf

class LayoutReport1Fragment():BaseFragment<TtFragmentLayoutReport1Binding>() {

    /**
     * Keeping the index in arguments lets it survive fragment recreation.
     */
    constructor(chyfIndex: Int) : this() {
        arguments = bundleOf("chyfIndex" to chyfIndex)
    }

    /**
     * Throws if the fragment has no arguments, as with the no-arg constructor.
     */
    private val chyfIndex by lazy { requireArguments().getInt("chyfIndex") }

    val titleX ="老师您好，\n云帆大数据基于您班级词汇学习情况，进行智能诊断分析，为您安排如下薄弱词汇教学计划："
    val titleY ="老师您好，\n云帆大数据基于您班级语法学习情况，进行智能诊断分析，为您安排如下薄弱语法教学计划："

    override fun initView() {
       binding.Tv1.setCoolBlackTtf()

        // Any index other than 1 or 2 leaves Tv2 unchanged.
        if(chyfIndex==1){//词汇
            binding.Tv2.setText(titleX)
        }else if(chyfIndex==2){//语法
            binding.Tv2.setText(titleY)
        }
    }






}
