/*
 * One point of the score trail, made Parcelable so that the points can be passed between screens.
 * writeToParcel writes three floats and then the time text, and Creator reads them back in that
 * order.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One point of the score trail: papers answered, cognition index and predicted score at a time.
 */
data class Trail(
    val answeredPaperNum: Float,
    val currentIndex: Float,
    val predictedScore: Float,
    val timeInfo: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(answeredPaperNum)
        dest.writeFloat(currentIndex)
        dest.writeFloat(predictedScore)
        dest.writeString(timeInfo)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Trail> {
        override fun createFromParcel(parcel: Parcel): Trail =
            Trail(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Trail>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trail> = Creator()
    }
}
