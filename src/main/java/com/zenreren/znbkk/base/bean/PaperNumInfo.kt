/*
 * Passes the paper count between components as a Parcelable whose only content is one int.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * How many papers the student's diagnosis rests on.
 */
data class PaperNumInfo(
    val PaperNum: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as an int and read with readInt, so the two sides match in type and order.
        dest.writeInt(PaperNum)
    }

    class Creator : Parcelable.Creator<PaperNumInfo> {
        override fun createFromParcel(parcel: Parcel): PaperNumInfo = PaperNumInfo(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<PaperNumInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaperNumInfo> = Creator()
    }
}
