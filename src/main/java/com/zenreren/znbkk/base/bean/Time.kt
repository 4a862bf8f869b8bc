/*
 * Parcelable value holder for one day's word counts and score, written and read field by field in
 * a fixed order.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

data class Time(
    val DayTime: String,
    val LSPersonalWord: Int,
    val PersonalScore: String,
    val RWPersonalWord: Int,
    val TotalPersonalWord: Int
) : Parcelable {
    /**
     * Reads fields in exactly the write order: string, int, string, int, int. The !! on each
     * readString fails if the parcel holds a null string there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DayTime)
        parcel.writeInt(LSPersonalWord)
        parcel.writeString(PersonalScore)
        parcel.writeInt(RWPersonalWord)
        parcel.writeInt(TotalPersonalWord)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when unparceling; createFromParcel delegates
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel): Time {
            return Time(parcel)
        }

        override fun newArray(size: Int): Array<Time?> {
            return arrayOfNulls(size)
        }
    }
}
