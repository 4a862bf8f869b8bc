/*
 * Passes an AnswerArea string and its Index through a Parcel. writeToParcel writes the string and
 * then the int. The Creator reads them back in that order to rebuild the instance.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

data class ModelAnswerArea(
    val AnswerArea: String,
    val Index: Int
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.AnswerArea)
        dest.writeInt(this.Index)
    }

    override fun describeContents(): Int = 0
    class Creator: Parcelable.Creator<ModelAnswerArea>{
        /**
         * The string is read before the int to match the write order; swapping them would corrupt
         * both values.
         */
        override fun createFromParcel(parcel: Parcel): ModelAnswerArea {
            val AnswerArea=parcel.readString()!!
            val Index=parcel.readInt()

           return ModelAnswerArea(AnswerArea,Index)
        }

        override fun newArray(size: Int)= arrayOfNulls<ModelAnswerArea>(size)

    }

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<ModelAnswerArea> = Creator()
    }
}
