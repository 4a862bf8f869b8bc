/*
 * Passes the diagnosis conclusion text between components as a Parcelable holding one string.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The conclusion of the student's cognitive diagnosis.
 */
data class ConlusionInfo(
    val Conlusion: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Conlusion)
    }

    class Creator : Parcelable.Creator<ConlusionInfo> {
        /**
         * Conlusion is non-null, so a non-null string was written. The !! would throw only on a
         * parcel that holds null at this spot.
         */
        override fun createFromParcel(parcel: Parcel): ConlusionInfo = ConlusionInfo(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ConlusionInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConlusionInfo> = Creator()
    }
}
