package com.example.teacomment.netHelper.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Stu(
    val PhotoPath: String,
    val Rank: String,  //排名
    val Score: BigDecimal,  //得分
    val ScoreRate: BigDecimal,
    val StuID: String,
    val StuName: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format. createFromParcel reads the same six values in this
     * exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(PhotoPath)
        dest.writeString(Rank)
        dest.writeSerializable(Score)
        dest.writeSerializable(ScoreRate)
        dest.writeString(StuID)
        dest.writeString(StuName)
    }

    companion object CREATOR : Parcelable.Creator<Stu> {
        override fun createFromParcel(parcel: Parcel): Stu {
            // The constructor arguments are evaluated top to bottom, which keeps the reads in
            // write order.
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
