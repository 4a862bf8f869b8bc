/*
 * Splits students into a not-reviewed list and a reviewed list and makes the pair Parcelable. Both
 * lists are written as a size followed by each element through writeParcelable, with the
 * not-reviewed list first. createFromParcel reads them back in that same order.
 */
package com.example.teacomment.netHelper.data

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.zenreren.znbkk.base.networkRequest.entity.StuProgressInfo

data class ReviewedDetail(
    @SerializedName("NotReviewedList") val notReviewedList: List<StuProgressInfo>,
    @SerializedName("ReviewedList") val reviewedList: List<StuProgressInfo>
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(notReviewedList.size)
        notReviewedList.forEach {
            // writeParcelable records the element's class name before its fields, so the reader
            // can find the CREATOR of StuProgressInfo.
            dest.writeParcelable(it,flags)
        }
        dest.writeInt(reviewedList.size)
        reviewedList.forEach{
            dest.writeParcelable(it,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewedDetail> {
        override fun createFromParcel(parcel: Parcel): ReviewedDetail {
            var size =parcel.readInt()
            val NotReviewed = ArrayList<StuProgressInfo>(size).apply {
                repeat(size){
                    // ReviewedDetail's class loader resolves that class name; the !! fails on a
                    // null element, so every element must be non-null.
                    add(parcel.readParcelable(ReviewedDetail::class.java.classLoader)!!)
                }
            }
            size =parcel.readInt()
            val Reviewed = ArrayList<StuProgressInfo>(size).apply {
                repeat(size){
                    add(parcel.readParcelable(ReviewedDetail::class.java.classLoader)!!)
                }
            }
            return ReviewedDetail(
                NotReviewed,Reviewed
            )
        }

        override fun newArray(size: Int): Array<ReviewedDetail?> {
            return arrayOfNulls(size)
        }
    }
}
