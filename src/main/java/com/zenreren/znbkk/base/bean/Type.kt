/*
 * Holds one question type: its genre, speaking flag and list of Ques, and converts it to and from
 * an Android Parcel. createFromParcel reads the fields back in exactly the order writeToParcel
 * writes them.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

data class Type(
    val GenreID: String,
    val GenreName: String,
    val IsSpeak: Int,
    val QuesList: List<Ques>,
    val TypeName: String,
    val TypeNo: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = Creator()
    }

    class Creator : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type {
            return Type(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                // element count precedes the list items
                parcel.readInt().let { size ->
                    ArrayList<Ques>(size).apply {
                        // Each element is rebuilt by Ques's own creator, so Ques's write and read
                        // orders must also match.
                        repeat(size) {
                            add(Ques.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must mirror createFromParcel. For example, moving TypeName ahead of IsSpeak
     * would make the reader take a string where an int was written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(GenreID)
            writeString(GenreName)
            writeInt(IsSpeak)
            // The count goes first so the reader knows how many items follow. An empty list writes
            // 0 and reads back as an empty ArrayList.
            writeInt(QuesList.size)
            QuesList.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(TypeName)
            writeString(TypeNo)
        }
    }
}
