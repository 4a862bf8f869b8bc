/*
 * Parcels one vocabulary word in this order: two strings, the three BigDecimal figures as
 * Serializable, then the mastery level. A nested Creator is exposed through a @JvmField CREATOR,
 * so the Android framework finds it as a static field.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * One word of the vocabulary plan: its text, test rate, the student's score and score rate, and
 * the mastery level ("较差", "一般", "较好").
 */
data class FirstVocab(
    val klgUniqueID: String,
    val zsdString: String,
    val testRate: BigDecimal,
    val personalScore: BigDecimal,
    val scoreRate: BigDecimal,
    val masteredLevel: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(klgUniqueID)
        dest.writeString(zsdString)
        // Parcel has no typed writer for BigDecimal, so these values go through Java
        // serialization. readSerializable then returns them as Serializable, and createFromParcel
        // has to cast them back.
        dest.writeSerializable(testRate)
        dest.writeSerializable(personalScore)
        dest.writeSerializable(scoreRate)
        dest.writeString(masteredLevel)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FirstVocab> {
        override fun createFromParcel(parcel: Parcel): FirstVocab = FirstVocab(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<FirstVocab>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstVocab> = Creator()
    }
}
