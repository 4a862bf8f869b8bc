/*
 * Shows the knowledge-point names of one question as toggleable chips. A chip starts active when
 * its name exactly equals the zsdName of any entry in weakZsdBean's importKlgList or mainKlgList.
 * Taps flip the state in arrayState while arrayStatePrimitive keeps the starting states. Callers
 * read getQuesZsdStateArray for the current states and saveZsdFlag to learn whether anything
 * differs from the start.
 */
package com.example.teacomment.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.teacomment.R
import com.example.teacomment.databinding.AdapterItemWeakZsdBinding
import com.zenreren.answer.util.FastClickUtils
import com.zenreren.answer.view.base.XBaseRecyclerAdapter
import com.zenreren.answer.view.base.XBaseRecyclerHolder
import com.zenreren.znbkk.base.networkRequest.entity.KlgWeakItem
import com.zenreren.znbkk.base.networkRequest.entity.WeakZsdBean

import java.util.ArrayList

/**
 * 薄弱知识点适配器
 */
class ItemTeaQuesZsdAdapter(val context: Context,
    private val quesZsdNameArray: ArrayList<String>,
    private val weakZsdBean: WeakZsdBean) : XBaseRecyclerAdapter<AdapterItemWeakZsdBinding>()  {

    //保存当前ques中的 知识点的 激活状态 1(激活) 0(未激活)
    private val arrayState = ArrayList<Int>()
    //初始的 知识点激活状态
    private val arrayStatePrimitive = ArrayList<Int>()
    //薄弱知识点列表
    private val newKlgWeakList = ArrayList<KlgWeakItem>(weakZsdBean.importKlgList.size+weakZsdBean.mainKlgList.size)

    /**
     * Both state lists are filled in step with quesZsdNameArray, so index i of each refers to the
     * same name. Matching is plain string equality, and a name matching several weak items still
     * adds just one entry.
     */
    init {
        //合并 importKlgList和mainKlgList
        for (i in 0 until weakZsdBean.importKlgList.size){
            newKlgWeakList.add(weakZsdBean.importKlgList[i])
        }
        for (i in 0 until weakZsdBean.mainKlgList.size){
            newKlgWeakList.add(weakZsdBean.mainKlgList[i])
        }

        for (i in 0 until quesZsdNameArray.size){
            val zsdName = quesZsdNameArray[i]
            var isHitchKlg = false
            for (index in 0 until newKlgWeakList.size){
                if (zsdName == newKlgWeakList[index].zsdName){
                    isHitchKlg = true
                    break
                }
            }

            if (isHitchKlg){
                //激活
                arrayState.add(1)
                arrayStatePrimitive.add(1)
            }else{
                //未激活
                arrayState.add(0)
                arrayStatePrimitive.add(0)
            }
        }
    }

    override fun onBindingView(viewGroup: ViewGroup?): AdapterItemWeakZsdBinding {
        return AdapterItemWeakZsdBinding.inflate(LayoutInflater.from(viewGroup!!.context), viewGroup, false)
    }

    override fun onBindingData(
        holder: XBaseRecyclerHolder<AdapterItemWeakZsdBinding>,
        position: Int
    ) {
        val item = quesZsdNameArray[position]
        holder.viewBinding.run {
            TvZsd.text = item
            var state = arrayState[position]
            // Any value other than 1 is styled as inactive, with blue text on an outlined box; 1
            // gets white text on a filled box.
            if (state != 1){
                //未激活
                TvZsd.setTextColor(Color.parseColor("#0099ff"))
                TvZsd.setBackgroundResource(R.drawable.view_item_blue_box_radius_4)
            }else{
                //激活
                TvZsd.setTextColor(Color.parseColor("#ffffff"))
                TvZsd.setBackgroundResource(R.drawable.view_item_blue_radius_4)
            }
        }
        //添加点击透明效果
        FastClickUtils.addClickAlpha(holder.viewBinding.TvZsd)

        holder.viewBinding.TvZsd.setOnClickListener {
            var state = arrayState[position]
            // The tap toggles between 0 and 1, and notifyDataSetChanged then rebinds every chip so
            // the new style shows.
            when(state){
               0 -> {
                   arrayState[position] = 1
               }
               else -> {
                   arrayState[position] = 0
               }
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return quesZsdNameArray.size
    }

    //获取当前ques中的 知识点的 激活状态 1(激活) 0(未激活)
    fun getQuesZsdStateArray(): ArrayList<Int> {
        // This hands back the internal list itself, so later taps also show up in the list the
        // caller holds.
        return arrayState
    }
    //判断知识点激活状态是否有修改
    fun saveZsdFlag(): Boolean {
        // It returns true at the first index whose state differs from its starting value. A chip
        // tapped twice is back at its start and does not count as a change.
        var isSave = false
        for (i in 0 until arrayStatePrimitive.size){
            val item = arrayStatePrimitive[i]
            if (item != arrayState[i]){
                isSave = true
                break
            }
        }
        return isSave
    }
}
