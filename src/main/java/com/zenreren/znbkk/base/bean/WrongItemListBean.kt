/*
 * Carries a student's wrong-question and review counts along with a ReasonDistribut list, and
 * converts them to and from an Android Parcel. createFromParcel reads two ints, the counted list,
 * an int, the StuID string and a final int in the same sequence that writeToParcel emits them. Any
 * change on one side must be made on the other.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

data class WrongItemListBean(
    val NewReviewedNum: Int,
    val NewWrongQuesNum: Int,
    val ReasonDistribut: List<ReasonDistribut>,
    val ReviewedNum: Int,
    val StuID: String,
    val TotalCounts: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WrongItemListBean> = Creator()
    }

    class Creator : Parcelable.Creator<WrongItemListBean> {
        override fun createFromParcel(parcel: Parcel): WrongItemListBean {
            // Named arguments decide which field gets each value, but the parcel reads still run
            // top to bottom, so their order must follow writeToParcel.
            return WrongItemListBean(
                NewReviewedNum = parcel.readInt(),
                NewWrongQuesNum = parcel.readInt(),
                // element count precedes the list items
                ReasonDistribut = parcel.readInt().let { size ->
                    ArrayList<ReasonDistribut>(size).apply {
                        // A count of 0 yields an empty list. Each item is rebuilt through
                        // ReasonDistribut's creator.
                        repeat(size) {
                            add(ReasonDistribut.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                ReviewedNum = parcel.readInt(),
                StuID = parcel.readString()!!,
                TotalCounts = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WrongItemListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(NewReviewedNum)
            writeInt(NewWrongQuesNum)
            // The size precedes the items. For example, two reasons write 2 and then both entries,
            // which the reader's repeat loop consumes.
            writeInt(ReasonDistribut.size)
            for (rd in ReasonDistribut) {
                rd.writeToParcel(this, flags)
            }
            writeInt(ReviewedNum)
            // StuID is non-null in Kotlin, and the reader's !! expects a string at this position.
            writeString(StuID)
            writeInt(TotalCounts)
        }
    }
}
