/*
 * Carries a student's class, identity, photo path, range list, index and score values, plus an
 * optional cognitive grade and an estimate-score model, as a Parcelable. writeToParcel emits the
 * fields in declaration order and nests both model objects through their own writeToParcel.
 * createFromParcel must read them back in that same order. The optional grade is guarded by an int
 * presence flag, so a null grade can be written and read back.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenreren.znbkk.base.net.CognitiveGrade

data class StuGradeForCenterInfo(
    val CourseClassID: String,
    val CourseClassName: String,
    val CurrentIndex: Double,
    val PhotoPath: String,
    val RangeList: List<String>,
    val StuID: String,
    val StuName: String,
    val TotalCognitiveIndex: Double,
    val TotalEstimateScore: Double,
    val CognitiveGrade: CognitiveGrade?,
    val EstimateScoreModel: EstimateScoreModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CourseClassID)
        parcel.writeString(CourseClassName)
        parcel.writeDouble(CurrentIndex)
        parcel.writeString(PhotoPath)
        parcel.writeStringList(RangeList)
        parcel.writeString(StuID)
        parcel.writeString(StuName)
        parcel.writeDouble(TotalCognitiveIndex)
        parcel.writeDouble(TotalEstimateScore)
        // Copying the property into a local lets the null check smart-cast it for the
        // writeToParcel call below.
        val grade = this.CognitiveGrade
        // A 0 flag marks a missing grade, and no grade data follows it. A 1 means the grade's own
        // fields come next, and the reader branches on this same flag.
        if (grade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            grade.writeToParcel(parcel, flags)
        }
        // Always written last and never null-guarded, so the reader takes it unconditionally after
        // the grade flag and the optional grade.
        this.EstimateScoreModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StuGradeForCenterInfo> {
        override fun createFromParcel(parcel: Parcel): StuGradeForCenterInfo {
            // Arguments are evaluated left to right, so this call reads the parcel in write order.
            // For example, a flag of 0 yields a null grade, and the next bytes go straight to
            // EstimateScoreModel. A null string or list in the parcel makes the !! throw.
            return StuGradeForCenterInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else com.zenreren.znbkk.base.net.CognitiveGrade.CREATOR.createFromParcel(parcel),
                com.zenreren.znbkk.base.bean.EstimateScoreModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StuGradeForCenterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
