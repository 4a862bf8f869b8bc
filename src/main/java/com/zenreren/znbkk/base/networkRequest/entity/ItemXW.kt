/*
 * Carries one question item, with its nested ask and option lists, across Android Parcels.
 * writeToParcel flattens the scalar fields and writes each list as a count followed by its
 * elements. Creator.createFromParcel reads back that same sequence, so the two methods must keep
 * the same field order.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

data class ItemXW(
    var StuAnswer: String,       //填空题空中答案
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    var ItemAnswer: String,      //题目的标准答案
    val ItemAskList: List<ItemAskXW>,
    val ItemOptionList: List<ItemOptionW>,
    val ItemSortIndex: String,      //小题序号
    val SortIndex: String,
    val AnswerWordsNumber: Int,
) : Parcelable {
    /**
     * The Boolean is stored as an int, 1 for true and 0 for false, and read back as any non-zero
     * value meaning true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(this@ItemXW.StuAnswer)
            writeInt(if (this@ItemXW.IsRemark) 1 else 0)
            writeString(this@ItemXW.ItemAnalysis)
            writeString(this@ItemXW.ItemAnswer)
            // The count goes first so the reader knows how many records follow: two asks write 2,
            // then both asks back to back.
            writeInt(this@ItemXW.ItemAskList.size)
            for (item in this@ItemXW.ItemAskList) {
                item.writeToParcel(dest, flags)
            }
            writeInt(this@ItemXW.ItemOptionList.size)
            for (item in this@ItemXW.ItemOptionList) {
                item.writeToParcel(dest, flags)
            }
            writeString(this@ItemXW.ItemSortIndex)
            writeString(this@ItemXW.SortIndex)
            writeInt(this@ItemXW.AnswerWordsNumber)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemXW> {
        override fun createFromParcel(parcel: Parcel): ItemXW {
            // Each read takes the next value the writer produced, and the !! holds because only
            // non-null String properties are written.
            val StuAnswer = parcel.readString()!!
            val IsRemark = parcel.readInt() != 0
            val ItemAnalysis = parcel.readString()!!
            val ItemAnswer = parcel.readString()!!
            // The count presizes the list and says how many nested records to read before the
            // option count.
            val ItemAskListLength = parcel.readInt()
            val ItemAskList = ArrayList<ItemAskXW>(ItemAskListLength)
            for (i in 0 until ItemAskListLength) {
                val item = ItemAskXW.CREATOR.createFromParcel(parcel)
                ItemAskList.add(item)
            }
            val ItemOptionListLength = parcel.readInt()
            val  ItemOptionList= ArrayList<ItemOptionW>(ItemOptionListLength)
            for (i in 0 until ItemOptionListLength) {
                val item = ItemOptionW.CREATOR.createFromParcel(parcel)
                ( ItemOptionList.add(item))
            }
            val ItemSortIndex=parcel.readString()!!
            val SortIndex=parcel.readString()!!
            val AnswerWordsNumber=parcel.readInt()
            return ItemXW(
                StuAnswer,
                IsRemark,
                ItemAnalysis,
                ItemAnswer,
                ItemAskList,
                ItemOptionList,
                ItemSortIndex,
                SortIndex,
                AnswerWordsNumber
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemXW>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemXW> = Creator()
    }
}
