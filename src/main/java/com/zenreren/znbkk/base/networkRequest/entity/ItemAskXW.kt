/*
 * Parcels one blank of a sub-question as four strings: answer, ask, tip, then the student's
 * answer. The first three must be non-null when read back. stuAnswer may travel as null, because
 * writeString and readString both carry null.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One blank of a sub-question, written inline by ItemXW. The student's answer may be null.
 */
data class ItemAskXW(
    @SerializedName("Answer") val answer: String,
    @SerializedName("Ask") val ask: String,
    @SerializedName("AskTip") val askTip: String,
    @SerializedName("StuAnswer") var stuAnswer: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(answer)
            writeString(ask)
            writeString(askTip)
            writeString(stuAnswer)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemAskXW> {
        override fun createFromParcel(parcel: Parcel): ItemAskXW {
            val answer = parcel.readString()!!
            val ask = parcel.readString()!!
            val askTip = parcel.readString()!!
            // There is no !! here, so a blank the student has not answered comes back as null
            // instead of throwing.
            val stuAnswer = parcel.readString()
            return ItemAskXW(answer, ask, askTip, stuAnswer)
        }

        override fun newArray(size: Int): Array<ItemAskXW?> {
            return arrayOfNulls(size)
        }
    }
}
