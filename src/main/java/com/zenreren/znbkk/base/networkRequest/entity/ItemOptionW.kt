/*
 * Parcels one sub-question option as its text and then its index, both strings, and rebuilds it by
 * reading them in that same order.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One option of a sub-question, written inline by ItemXW.
 */
data class ItemOptionW(
    val Option: String,
    val OptionIndex: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(Option)
            writeString(OptionIndex)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemOptionW> {
        override fun createFromParcel(parcel: Parcel): ItemOptionW {
            // Both reads use !!, so a parcel holding null in either slot throws
            // NullPointerException instead of producing an option.
            val option = parcel.readString()!!
            val optionIndex = parcel.readString()!!
            return ItemOptionW(option, optionIndex)
        }

        override fun newArray(size: Int): Array<ItemOptionW?> {
            return arrayOfNulls(size)
        }
    }
}
