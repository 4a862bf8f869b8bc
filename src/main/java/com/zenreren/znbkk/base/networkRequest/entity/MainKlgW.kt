/*
 * Passes three String fields through a Parcel. writeToParcel writes Code, Name and UniqueCode in
 * that order, and Creator reads them back in the same order. CREATOR is exposed as a static field
 * for Android to find.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

data class MainKlgW(
    val Code: String,
    val Name: String,
    val UniqueCode: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(this@MainKlgW.Code)
            writeString(this@MainKlgW.Name)
            writeString(this@MainKlgW.UniqueCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MainKlgW> {
        override fun createFromParcel(parcel: Parcel): MainKlgW {
            // The reads must follow the write order; the !! holds because all three properties are
            // non-null Strings.
            val Code = parcel.readString()!!
            val Name = parcel.readString()!!
            val UniqueCode = parcel.readString()!!

            return MainKlgW(Code, Name, UniqueCode)
        }

        override fun newArray(size: Int) = arrayOfNulls<MainKlgW>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainKlgW> = Creator()
    }
}
