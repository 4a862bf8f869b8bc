/*
 * Holds one student's photo path, rank, score, score rate, ID and name. It is Parcelable so that
 * QuesAnswerAnalysis can write its stuList inline.
 */
package com.example.teacomment.netHelper.data

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import java.math.BigDecimal

data class Stu(
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("Rank") val rank: String,  //排名
    @SerializedName("Score") val score: BigDecimal,  //得分
    @SerializedName("ScoreRate") val scoreRate: BigDecimal,
    val StuID: String,
    @SerializedName("StuName") val stuName: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the constructor argument order in createFromParcel: two
     * strings, then two serialized BigDecimals, then two more strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoPath)
        dest.writeString(rank)
        dest.writeSerializable(score)
        dest.writeSerializable(scoreRate)
        dest.writeString(StuID)
        dest.writeString(stuName)
    }

    companion object CREATOR : Parcelable.Creator<Stu> {
        override fun createFromParcel(parcel: Parcel): Stu {
            // Kotlin evaluates these arguments left to right, so the parcel is read in the same
            // sequence it was written; a null string or null decimal makes construction throw.
            return Stu(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Stu?> {
            return arrayOfNulls(size)
        }
    }
}
