/*
 * Holds one question's average and grade loss rates, its index and its per-option statistics, and
 * parcels them for passing between Android components. The parcel constructor must read the fields
 * in exactly the order writeToParcel writes them.
 */
package com.example.teacomment.netHelper.data

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import java.math.BigDecimal

data class Answer(
    @SerializedName("AvgLossRate") val avgLossRate: BigDecimal, //平均错误率
    val GlobalGradeLossRate: BigDecimal, //年级错误率
    @SerializedName("Index") val index: Int, //题目序号
    @SerializedName("OptionStatistics") val optionStatistics: List<OptionStatistic>, //选项统计
) : Parcelable {
    /**
     * Both rates are stored as Serializable objects, so the BigDecimal values come back unchanged,
     * not as lossy doubles.
     */
    constructor(source: Parcel) : this(
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal,
        source.readInt(),
        List(source.readInt()) { OptionStatistic.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(avgLossRate)
            writeSerializable(GlobalGradeLossRate)
            writeInt(index)
            // The count is written before the options so the reader can build a list of exactly
            // that length. For example, a count of 4 leads to 4 createFromParcel calls.
            writeInt(optionStatistics.size)
            optionStatistics.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answer> = object : Parcelable.Creator<Answer> {
            override fun createFromParcel(source: Parcel): Answer = Answer(source)
            override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
        }
    }
}
