/*
 * Lets a student's progress entry travel in an Intent or Bundle as a Parcelable: writeToParcel
 * writes the name and then the state, and Creator reads them back in that same order.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One student's progress on a paper: state 0 or 1 not submitted, 2 submitted, 3 reviewed.
 */
data class StuProgressInfo(
    val stuName: String,
    val state: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stuName)
        dest.writeInt(state)
    }

    class Creator : Parcelable.Creator<StuProgressInfo> {
        /**
         * The read order must match writeToParcel, and readString()!! throws if the parcel holds a
         * null name.
         */
        override fun createFromParcel(parcel: Parcel): StuProgressInfo =
            StuProgressInfo(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<StuProgressInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StuProgressInfo> = Creator()
    }
}
