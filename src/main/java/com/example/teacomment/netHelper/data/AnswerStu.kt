/*
 * Carries one student's name, rate and id as strings, and parcels them in that fixed order. The
 * reading constructor throws if the parcel holds a null for any of them.
 */
package com.example.teacomment.netHelper.data

import android.os.Parcel
import android.os.Parcelable

data class AnswerStu(
    val Name: String,
    val Rate: String,
    val StuID: String
) : Parcelable{
    /**
     * Reads the fields in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Name)
        parcel.writeString(Rate)
        parcel.writeString(StuID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerStu> {
        override fun createFromParcel(parcel: Parcel): AnswerStu {
            return AnswerStu(parcel)
        }

        override fun newArray(size: Int): Array<AnswerStu?> {
            return arrayOfNulls(size)
        }
    }

}
