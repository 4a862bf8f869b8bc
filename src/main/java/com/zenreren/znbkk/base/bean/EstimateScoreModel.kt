/*
 * Passes one estimated score between components as a Parcelable, written and read as a single
 * double.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The student's estimated score.
 */
data class EstimateScoreModel(
    val EstimateScore: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This single double is the whole parcel. createFromParcel must read the same fields in
        // the same order.
        dest.writeDouble(EstimateScore)
    }

    class Creator : Parcelable.Creator<EstimateScoreModel> {
        override fun createFromParcel(parcel: Parcel): EstimateScoreModel = EstimateScoreModel(parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<EstimateScoreModel>(size)
    }

    companion object {
        /**
         * Android finds this static CREATOR field when it unparcels the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateScoreModel> = Creator()
    }
}
