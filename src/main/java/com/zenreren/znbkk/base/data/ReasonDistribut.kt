/*
 * Holds one reason with its question count, rate and the Type entries grouped under it, filled
 * from JSON by Gson and made Parcelable. writeToParcel writes the three scalars, then the list
 * size, then each Type through its own writeToParcel. The private Parcel constructor must read
 * back in exactly that order, because a Parcel carries no field names.
 */
package com.zenreren.znbkk.base.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonDistribut(
    @SerializedName("Reason") val reason: String,
    @SerializedName("ReasonQueCount") val reasonQueCount: Int,
    @SerializedName("ReasonRate") val reasonRate: Double,
    @SerializedName("TypeList") val typeList: List<Type>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonDistribut> =
            object : Parcelable.Creator<ReasonDistribut> {
                override fun createFromParcel(parcel: Parcel) = ReasonDistribut(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ReasonDistribut>(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt().let { size ->
            ArrayList<Type>(size).apply {
                // The count read just before sets how many Type records follow; a count of zero
                // gives an empty list.
                repeat(size) { this.add(Type.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
        dest.writeInt(reasonQueCount)
        dest.writeDouble(reasonRate)
        // The size goes first so the reader knows how many Type records follow; for two types this
        // writes 2 and then both records.
        dest.writeInt(typeList.size)
        typeList.forEach { it.writeToParcel(dest, flags) }
    }
}
