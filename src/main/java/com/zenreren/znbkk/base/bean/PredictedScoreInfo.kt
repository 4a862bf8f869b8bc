/*
 * Passes one predicted score between components as a Parcelable, written and read as a single
 * double.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The student's predicted score.
 */
data class PredictedScoreInfo(
    val PredictedScore: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(PredictedScore)
    }

    class Creator : Parcelable.Creator<PredictedScoreInfo> {
        /**
         * Reads the double that writeToParcel wrote. A new field must be added to both methods in
         * the same order.
         */
        override fun createFromParcel(parcel: Parcel): PredictedScoreInfo = PredictedScoreInfo(parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<PredictedScoreInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PredictedScoreInfo> = Creator()
    }
}
