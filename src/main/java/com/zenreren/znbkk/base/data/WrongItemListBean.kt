/*
 * Holds a student's wrong-question summary: review counts, new wrong-question count, total count,
 * student ID and the per-reason breakdown. The data nests three levels deep, from ReasonDistribut
 * to Type to Ques. Parceling walks this tree depth-first: each level writes its own fields, and
 * for a list it writes the size followed by each child's writeToParcel. Reading goes through each
 * CREATOR in the same order, which rebuilds the whole tree from one flat Parcel.
 */
package com.zenreren.znbkk.base.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 错题题目列表
 *
 */
data class WrongItemListBean(
    @SerializedName("NewReviewedNum") val newReviewedNum: Int,
    @SerializedName("NewWrongQuesNum") val newWrongQuesNum: Int,
    @SerializedName("ReasonDistribut") val reasonDistribut: List<ReasonDistribut>,
    @SerializedName("ReviewedNum") val reviewedNum: Int,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("TotalCounts") val totalCounts: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WrongItemListBean> =
            object : Parcelable.Creator<WrongItemListBean> {
                override fun createFromParcel(parcel: Parcel) = WrongItemListBean(parcel)
                override fun newArray(size: Int) = arrayOfNulls<WrongItemListBean>(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<ReasonDistribut>(size).apply {
                repeat(size) {
                    // Each ReasonDistribut reads its nested Type and Ques lists in full before the
                    // loop moves on, so the next item starts exactly where the previous one's data
                    // ended.
                    add(com.zenreren.znbkk.base.data.ReasonDistribut.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(newReviewedNum)
        dest.writeInt(newWrongQuesNum)
        dest.writeInt(reasonDistribut.size)
        reasonDistribut.forEach { it.writeToParcel(dest, flags) }
        // reviewedNum comes after the whole nested list, so the reader reaches this Int only after
        // it has consumed every ReasonDistribut record.
        dest.writeInt(reviewedNum)
        dest.writeString(stuID)
        dest.writeInt(totalCounts)
    }
}
