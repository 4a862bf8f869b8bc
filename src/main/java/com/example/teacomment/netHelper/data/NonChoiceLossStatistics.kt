/*
 * A score range and its head count, read from JSON by Gson and able to be written to and read from
 * a Parcel.
 */
package com.example.teacomment.netHelper.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 非选择题失分统计：得分区间与该区间人数
 */
data class NonChoiceLossStatistics(
    @SerializedName("Num") val num: Int, //人数
    @SerializedName("Range") val range: String, //得分区间
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes num then range; createFromParcel reads in the same order, so the two must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(num)
        dest.writeString(range)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<NonChoiceLossStatistics> {
        override fun createFromParcel(parcel: Parcel): NonChoiceLossStatistics {
            return NonChoiceLossStatistics(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NonChoiceLossStatistics?> {
            return arrayOfNulls(size)
        }
    }
}
