/*
 * Flattens this record into an Android Parcel and rebuilds it from one. writeToParcel writes the
 * scalar fields, then hands the nested audio, option and item objects to their own writeToParcel.
 * CREATOR.createFromParcel reads the same values back in exactly that order. The parcel carries no
 * field names, so adding, removing or reordering a field on one side without the other makes every
 * later read land on the wrong data.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

data class ChildW(
    val IsIndentChildAnswer: Boolean,
    val IsIndentChildAsk: Boolean,
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildDisplay: String,
    val ChildSectionName: String,
    val ChildAudio: ChildAudioW,
    val ChildOptionList: List<ChildOptionW>,
    val ItemList: List<ItemXW>,
    val SortIndexType: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Booleans are written as 1 or 0, and the reader maps any nonzero int back to true.
            writeInt(if (IsIndentChildAnswer) 1 else 0)
            writeInt(if (IsIndentChildAsk) 1 else 0)
            writeString(ChildAnalysis)
            writeString(ChildAnswer)
            writeInt(ChildAnswerType)
            writeString(ChildAsk)
            writeString(ChildDisplay)
            writeString(ChildSectionName)
            ChildAudio.writeToParcel(this, flags)
            // Each list is written as its size and then its elements; for example, two options
            // give the int 2 followed by two option records, and the reader uses that count to
            // know how many records to read.
            writeInt(ChildOptionList.size)
            for (option in ChildOptionList) {
                option.writeToParcel(dest, flags)
            }
            writeInt(ItemList.size)
            for (item in ItemList) {
                item.writeToParcel(dest, flags)
            }
            writeInt(SortIndexType)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChildW> {
        override fun createFromParcel(parcel: Parcel): ChildW {
            val isIndentChildAnswer = parcel.readInt() != 0
            val isIndentChildAsk = parcel.readInt() != 0
            // The !! makes reading throw if the parcel holds a null string at this position.
            val childAnalysis = parcel.readString()!!
            val childAnswer = parcel.readString()!!
            val childAnswerType = parcel.readInt()
            val childAsk = parcel.readString()!!
            val childDisplay = parcel.readString()!!
            val childSectionName = parcel.readString()!!
            val childAudio = ChildAudioW.CREATOR.createFromParcel(parcel)
            val optionSize = parcel.readInt()
            val childOptionList = ArrayList<ChildOptionW>(optionSize).apply {
                for (i in 0 until optionSize) {
                    add(ChildOptionW.CREATOR.createFromParcel(parcel))
                }
            }
            val itemSize = parcel.readInt()
            val itemList = ArrayList<ItemXW>(itemSize).apply {
                for (i in 0 until itemSize) {
                    add(ItemXW.CREATOR.createFromParcel(parcel))
                }
            }
            val sortIndexType = parcel.readInt()
            return ChildW(
                isIndentChildAnswer, isIndentChildAsk, childAnalysis, childAnswer, childAnswerType,
                childAsk, childDisplay, childSectionName, childAudio, childOptionList, itemList, sortIndexType)
        }

        override fun newArray(size: Int): Array<ChildW?> {
            return arrayOfNulls(size)
        }
    }
}
