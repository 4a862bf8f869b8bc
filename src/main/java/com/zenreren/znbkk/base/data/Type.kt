/*
 * Holds one genre and type entry with its list of Ques items, filled from JSON by Gson and made
 * Parcelable. The Parcel layout is genreID, genreName, isSpeak, list count, the Ques records,
 * typeName and then typeNo. The private constructor reads that same sequence, so moving a field in
 * only one of the two methods would shift every later read.
 */
package com.zenreren.znbkk.base.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("GenreID") val genreID: String,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("IsSpeak") val isSpeak: Int,
    @SerializedName("QuesList") val quesList: List<Ques>,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel) = Type(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Type>(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<Ques>(size).apply {
                // Each Ques consumes two strings, so a count of 3 reads six strings before
                // typeName is read.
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
        dest.writeString(genreID)
        dest.writeString(genreName)
        dest.writeInt(isSpeak)
        // The list sits in the middle of the record, so typeName and typeNo are written only after
        // every Ques.
        dest.writeInt(quesList.size)
        quesList.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(typeName)
        dest.writeString(typeNo)
    }
}
