package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The audio of one child question. ChildW writes it inline, so writeToParcel and createFromParcel
 * keep the same field order.
 */
data class ChildAudioW(
    val Path: String,
    val Duration: Int,
    val Type: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(Path)
            writeInt(Duration)
            writeInt(Type)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChildAudioW> {
        override fun createFromParcel(parcel: Parcel): ChildAudioW {
            val path = parcel.readString()!!
            val duration = parcel.readInt()
            val type = parcel.readInt()
            return ChildAudioW(path, duration, type)
        }

        override fun newArray(size: Int): Array<ChildAudioW?> {
            return arrayOfNulls(size)
        }
    }
}
