/*
 * Carries a question ID and an update time and makes them Parcelable, writing both strings and
 * reading them back in the same order.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

data class Ques(
    val QuestionID: String,
    val UpdateTime: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(QuestionID)
        parcel.writeString(UpdateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ques> {
        override fun createFromParcel(parcel: Parcel): Ques {
            // Reads the strings in the order writeToParcel wrote them, so swapping either side
            // swaps the two fields. A null string in the parcel makes the !! throw.
            return Ques(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Ques?> {
            return arrayOfNulls(size)
        }
    }
}
