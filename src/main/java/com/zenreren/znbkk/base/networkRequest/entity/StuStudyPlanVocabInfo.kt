/*
 * Carries the vocabulary study plan across an Intent or Bundle as a Parcelable, with the same
 * layout as the grammar plan: three Int counts, then three FirstVocab lists. Creator reads them
 * back in the order writeToParcel wrote them, and a mismatch would misread every later value.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The vocabulary study plan: the count and a page of the frequent, less frequent and rare words.
 */
data class StuStudyPlanVocabInfo(
    val firstVocab: Int,
    val secondVocab: Int,
    val thirdVocab: Int,
    val firstVocabList: MutableList<FirstVocab>,
    val secondVocabList: MutableList<FirstVocab>,
    val thirdVocabList: MutableList<FirstVocab>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(firstVocab)
        dest.writeInt(secondVocab)
        dest.writeInt(thirdVocab)
        dest.writeTypedList(firstVocabList)
        dest.writeTypedList(secondVocabList)
        dest.writeTypedList(thirdVocabList)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StuStudyPlanVocabInfo> {
        /**
         * All three lists use FirstVocab.CREATOR, since the three levels share one word type. The
         * !! gives the non-null MutableList the constructor expects.
         */
        override fun createFromParcel(parcel: Parcel): StuStudyPlanVocabInfo = StuStudyPlanVocabInfo(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(FirstVocab.CREATOR)!!,
            parcel.createTypedArrayList(FirstVocab.CREATOR)!!,
            parcel.createTypedArrayList(FirstVocab.CREATOR)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StuStudyPlanVocabInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StuStudyPlanVocabInfo> = Creator()
    }
}
