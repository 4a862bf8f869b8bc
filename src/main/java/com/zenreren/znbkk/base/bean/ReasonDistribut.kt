/*
 * Holds one reason with its question count, rate and a list of Type entries, and flattens it into
 * a Parcel. The three scalar fields go first, then the list as a count followed by each Type's own
 * data. createFromParcel reads them back in that exact order.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

data class ReasonDistribut(
    val Reason: String,
    val ReasonQueCount: Int,
    val ReasonRate: Double,
    val TypeList: List<Type>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Reason)
        parcel.writeInt(ReasonQueCount)
        parcel.writeDouble(ReasonRate)
        // Element count followed by each element's own parcel data
        parcel.writeInt(TypeList.size)
        for (type in TypeList) {
            type.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonDistribut> {
        override fun createFromParcel(parcel: Parcel): ReasonDistribut {
            val reason = parcel.readString()!!
            val reasonQueCount = parcel.readInt()
            val reasonRate = parcel.readDouble()
            // The count written before the list says how many Type records follow. For example, a
            // count of 2 means two Type.CREATOR reads. Each read must use up exactly what the
            // matching Type.writeToParcel wrote, or every later field is misaligned.
            val typeCount = parcel.readInt()
            // Pre-sizing to typeCount only sets the capacity; the list still starts empty until
            // add fills it.
            val typeList = ArrayList<Type>(typeCount)
            for (i in 0 until typeCount) {
                typeList.add(Type.CREATOR.createFromParcel(parcel))
            }
            return ReasonDistribut(reason, reasonQueCount, reasonRate, typeList)
        }

        override fun newArray(size: Int): Array<ReasonDistribut?> {
            return arrayOfNulls(size)
        }
    }
}
