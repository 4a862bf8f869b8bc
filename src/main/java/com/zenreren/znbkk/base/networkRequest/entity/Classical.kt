/*
 * Makes a result record with its answer list parcelable. writeToParcel writes the genre, Result
 * and type fields, then the answer count and each answer through its own writeToParcel, then the
 * remaining string fields. createFromParcel reads them back in that same order and rebuilds the
 * answer list from the count. Reads and writes must stay in lockstep, because the parcel holds
 * only values in sequence.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

data class Classical(
    val GenreID: Int,
    val GenreName: String,
    val Result: Double,
    val TypeName: String,
    val TypeNo: String,
    val AnswerList: List<AnswerW>,
    val CourseClassID: String,
    val PaperID: String,
    val SetID: String,
    val StuID: String,
    val StuName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(GenreID)
            writeString(GenreName)
            // Result is written as a double, so it must be read back with readDouble to keep the
            // following fields aligned.
            writeDouble(Result)
            writeString(TypeName)
            writeString(TypeNo)
            writeInt(AnswerList.size)
            for (answer in AnswerList) {
                answer.writeToParcel(dest, flags)
            }
            writeString(CourseClassID)
            writeString(PaperID)
            writeString(SetID)
            writeString(StuID)
            writeString(StuName)
        }
    }

    companion object CREATOR : Parcelable.Creator<Classical> {
        override fun createFromParcel(parcel: Parcel): Classical {
            val genreID = parcel.readInt()
            val genreName = parcel.readString()!!
            val result = parcel.readDouble()
            val typeName = parcel.readString()!!
            val typeNo = parcel.readString()!!
            val answerSize = parcel.readInt()
            // The list is presized to the count read just before it; a count of zero gives an
            // empty list and no answer records are read.
            val answerList = ArrayList<AnswerW>(answerSize).apply {
                for (i in 0 until answerSize) {
                    add(AnswerW.CREATOR.createFromParcel(parcel))
                }
            }
            val courseClassID = parcel.readString()!!
            val paperID = parcel.readString()!!
            val setID = parcel.readString()!!
            val stuID = parcel.readString()!!
            val stuName = parcel.readString()!!
            return Classical(
                genreID, genreName, result, typeName, typeNo, answerList, courseClassID, paperID, setID,
                stuID, stuName)
        }

        override fun newArray(size: Int): Array<Classical?> {
            return arrayOfNulls(size)
        }
    }
}
