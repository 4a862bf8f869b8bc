/*
 * Parcels one child-question option as two strings, the option text and then the option index, and
 * reads them back in that order. The Gson names map the Option and OptionIndex JSON keys onto the
 * fields.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One option of a child question, written inline by ChildW.
 */
data class ChildOptionW(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(option)
            writeString(optionIndex)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChildOptionW> {
        /**
         * The reads mirror writeToParcel. Swapping them would silently exchange the text and the
         * index, because both are strings.
         */
        override fun createFromParcel(parcel: Parcel): ChildOptionW {
            val option = parcel.readString()!!
            val optionIndex = parcel.readString()!!
            return ChildOptionW(option, optionIndex)
        }

        override fun newArray(size: Int): Array<ChildOptionW?> {
            return arrayOfNulls(size)
        }
    }
}
