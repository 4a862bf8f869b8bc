/*
 * One answer option's statistics, read from JSON by Gson and carried through a Parcel. The
 * secondary constructor and writeToParcel must agree on the order: int, BigDecimal as
 * Serializable, int flag, string.
 */
package com.example.teacomment.netHelper.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class OptionStatistic(
    @SerializedName("AnswerNum") val answerNum: Int, //作答人数
    @SerializedName("AnswerPercent") val answerPercent: BigDecimal, //作答人数占比
    @SerializedName("IsRight") val isRight: Boolean, //是否正确选项
    @SerializedName("Option") val option: String, //选项
) : Parcelable {
    /**
     * isRight comes back from the int written as 1 or 0, and any nonzero value reads as true.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readSerializable() as BigDecimal,
        source.readInt() != 0,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(answerNum)
        dest.writeSerializable(answerPercent)
        dest.writeInt(if (isRight) 1 else 0)
        dest.writeString(option)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionStatistic> = object : Parcelable.Creator<OptionStatistic> {
            override fun createFromParcel(source: Parcel): OptionStatistic = OptionStatistic(source)
            override fun newArray(size: Int): Array<OptionStatistic?> = arrayOfNulls(size)
        }
    }
}
