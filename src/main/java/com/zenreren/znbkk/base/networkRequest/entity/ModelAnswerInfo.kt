/*
 * Passes an Answer string and its Index through a Parcel. writeToParcel writes the string and then
 * the int. The Creator reads the same pair back, and the static CREATOR field exposes it to
 * Android.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

data class ModelAnswerInfo(
    val Answer: String,
    val Index: Int
) :Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.Answer)
        dest.writeInt(this.Index)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ModelAnswerInfo> {
        /**
         * The reads mirror the writes exactly; the !! holds because Answer is a non-null String
         * when written.
         */
        override fun createFromParcel(parcel: Parcel): ModelAnswerInfo {
            val Answer = parcel.readString()!!
            val Index = parcel.readInt()
            return ModelAnswerInfo(Answer,Index)
        }

        override fun newArray(size: Int) = arrayOfNulls<ModelAnswerInfo>(size)
    }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModelAnswerInfo> = Creator()
        }


}
