/*
 * Holds one cognitive grade record and makes it Parcelable. writeToParcel and the nested Creator
 * must use the same field order, and CREATOR hands that Creator to the Android framework.
 */
package com.zenreren.znbkk.base.net

import android.os.Parcel
import android.os.Parcelable

data class CognitiveGrade(
    val CognitiveGradeID: String,
    val CognitiveGradeName: String,
    val Level: Int,
    val StageName: String,
    val StageNo: String
): Parcelable  {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, because parcels carry no
     * field names.
     */
    override fun writeToParcel(dest: Parcel, flags : Int) {
        dest.apply {
            writeString(CognitiveGradeID)
            writeString(CognitiveGradeName)
            writeInt(Level)
            writeString(StageName)
            writeString(StageNo)
        }
    }

    class Creator : Parcelable.Creator<CognitiveGrade> {
        override fun createFromParcel(parcel: Parcel): CognitiveGrade {
            // Each !! throws NullPointerException if the parcel holds a null string at that
            // position.
            return CognitiveGrade(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CognitiveGrade?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CognitiveGrade> =
            Creator()
    }
}
