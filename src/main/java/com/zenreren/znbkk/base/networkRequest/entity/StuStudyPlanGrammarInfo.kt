/*
 * Carries the grammar study plan across an Intent or Bundle as a Parcelable. writeToParcel puts
 * the three counts and then the three topic lists, and Creator reads them back in exactly that
 * order. A field that is added or moved must change on both sides together, or every later value
 * is misread.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The grammar study plan: the count and a page of the topics of the frequent, less frequent and
 * rare weak grammar points.
 */
data class StuStudyPlanGrammarInfo(
    val firstGrammer: Int,
    val secondGrammer: Int,
    val thirdGrammer: Int,
    val firstSubsetGrammerList: MutableList<SubsetGrammer>,
    val secondSubsetGrammerList: MutableList<SubsetGrammer>,
    val thirdSubsetGrammerList: MutableList<SubsetGrammer>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(firstGrammer)
        dest.writeInt(secondGrammer)
        dest.writeInt(thirdGrammer)
        dest.writeTypedList(firstSubsetGrammerList)
        dest.writeTypedList(secondSubsetGrammerList)
        dest.writeTypedList(thirdSubsetGrammerList)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StuStudyPlanGrammarInfo> {
        /**
         * Each list is rebuilt through SubsetGrammer.CREATOR, which recreates the topics with
         * their weak points. createTypedArrayList returns a nullable list, and the !! turns it
         * into the non-null MutableList the constructor needs.
         */
        override fun createFromParcel(parcel: Parcel): StuStudyPlanGrammarInfo = StuStudyPlanGrammarInfo(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(SubsetGrammer.CREATOR)!!,
            parcel.createTypedArrayList(SubsetGrammer.CREATOR)!!,
            parcel.createTypedArrayList(SubsetGrammer.CREATOR)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StuStudyPlanGrammarInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StuStudyPlanGrammarInfo> = Creator()
    }
}
