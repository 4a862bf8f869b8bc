package com.zenreren.znbkk.base.data

import android.os.Parcel
import android.os.Parcelable

data class Type(
    val GenreID: String,
    val GenreName: String,
    val IsSpeak: Int,
    val QuesList: List<Ques>,
    val TypeName: String,
    val TypeNo: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel) = Type(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Type>(size)
        }
    }

    /**
     * Field order must match writeToParcel. The nested Ques list sits between IsSpeak and
     * TypeName, so any shift misaligns every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<Ques>(size).apply {
                repeat(size) { this.add(Ques.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GenreID)
        dest.writeString(GenreName)
        dest.writeInt(IsSpeak)
        // The size goes first so the reader knows how many Ques records to consume, e.g. 3
        // followed by three Ques.
        dest.writeInt(QuesList.size)
        QuesList.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(TypeName)
        dest.writeString(TypeNo)
    }
}
