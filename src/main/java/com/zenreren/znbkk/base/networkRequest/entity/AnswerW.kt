/*
 * Parcels one classic-case answer as an int child index followed by three strings, and rebuilds it
 * by reading them in the same order.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer of a classic case, written inline by Classical.
 */
data class AnswerW(
    val ChildIndex: Int,
    val StuAnswer: String,
    val ImagePath: String,
    val AudioPath: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order with no tags. createFromParcel must read them back
     * in exactly this order, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(ChildIndex)
            writeString(StuAnswer)
            writeString(ImagePath)
            writeString(AudioPath)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnswerW> {
        override fun createFromParcel(parcel: Parcel): AnswerW {
            val childIndex = parcel.readInt()
            val stuAnswer = parcel.readString()!!
            val imagePath = parcel.readString()!!
            val audioPath = parcel.readString()!!
            return AnswerW(childIndex, stuAnswer, imagePath, audioPath)
        }

        override fun newArray(size: Int): Array<AnswerW?> {
            return arrayOfNulls(size)
        }
    }
}
