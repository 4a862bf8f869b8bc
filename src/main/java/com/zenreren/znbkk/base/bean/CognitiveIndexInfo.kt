/*
 * Passes one cognitive-index value between components as a Parcelable, written and read as a
 * single double.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The student's cognitive index.
 */
data class CognitiveIndexInfo(
    val CognitiveIndex: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one double. A new field must be written here
        // and read there in the same order.
        dest.writeDouble(CognitiveIndex)
    }

    class Creator : Parcelable.Creator<CognitiveIndexInfo> {
        override fun createFromParcel(parcel: Parcel): CognitiveIndexInfo = CognitiveIndexInfo(parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<CognitiveIndexInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CognitiveIndexInfo> = Creator()
    }
}
