package com.example.teacomment.netHelper.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Hand-written Parcelable: CREATOR must read the fields in exactly the order writeToParcel writes
 * them, or every later field comes from the wrong bytes.
 */
data class QuesAnswerAnalysis(
    val AnswerList: List<Answer>,
    val AnsweredNum: Int,
    val ClassLossRate: BigDecimal,
    val EvalState: Int,
    val GenreID: Int,
    val GlobalGradeLossRate: BigDecimal,
    val NonChoiceLossStatistics: List<NonChoiceLossStatistics>,
    val QuesID: String,
    val StuList: List<Stu>,
    val TypeNo: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as a count, then each element inline with no class name, so the reader
        // must know each element type.
        dest.writeInt(AnswerList.size)
        AnswerList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(AnsweredNum)
        // BigDecimal has no dedicated Parcel method, so it is written as a Serializable.
        dest.writeSerializable(ClassLossRate)
        dest.writeInt(EvalState)
        dest.writeInt(GenreID)
        dest.writeSerializable(GlobalGradeLossRate)
        dest.writeInt(NonChoiceLossStatistics.size)
        NonChoiceLossStatistics.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(QuesID)
        dest.writeInt(StuList.size)
        StuList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(TypeNo)
    }

    companion object CREATOR : Parcelable.Creator<QuesAnswerAnalysis> {
        override fun createFromParcel(parcel: Parcel): QuesAnswerAnalysis {
            // size is reused for all three lists. Each count is read right before its own
            // elements.
            var size = parcel.readInt()
            val Answer = ArrayList<Answer>(size).apply {
                repeat(size) {
                    add(Answer.createFromParcel(parcel))
                }
            }
            val AnsweredNum = parcel.readInt()
            val ClassLossRate = parcel.readSerializable() as BigDecimal
            val EvalState = parcel.readInt()
            val GenreID = parcel.readInt()
            val GlobalGradeLossRate = parcel.readSerializable() as BigDecimal
            size = parcel.readInt()
            val NonChoiceLossStatistics = ArrayList<NonChoiceLossStatistics>(size).apply {
                repeat(size) {
                    add(NonChoiceLossStatistics.createFromParcel(parcel))
                }
            }
            // Throws if a null string is read, since QuesID is non-null.
            val QuesID = parcel.readString()!!
            size = parcel.readInt()
            val Stu = ArrayList<Stu>(size).apply{
                repeat(size){
                    add(Stu.createFromParcel(parcel))
                }
            }
            val TypeNo = parcel.readString()!!
            return QuesAnswerAnalysis(
                Answer,
                AnsweredNum,
                ClassLossRate,
                EvalState,
                GenreID,
                GlobalGradeLossRate,
                NonChoiceLossStatistics,
                QuesID,
                Stu,
                TypeNo
            )
        }

        override fun newArray(size: Int): Array<QuesAnswerAnalysis?> {
            return arrayOfNulls(size)
        }
    }
}
