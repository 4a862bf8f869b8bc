/*
 * Holds the answer analysis for one question, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and it writes
 * each list as a count followed by its elements. CREATOR.createFromParcel reads the values back in
 * exactly that order, so any change to one method must be mirrored in the other.
 */
package com.example.teacomment.netHelper.data

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import java.math.BigDecimal

data class QuesAnswerAnalysis(
    @SerializedName("AnswerList") val answerList: List<Answer>,
    @SerializedName("AnsweredNum") val answeredNum: Int,
    val ClassLossRate: BigDecimal,
    @SerializedName("EvalState") val evalState: Int,
    val GenreID: Int,
    val GlobalGradeLossRate: BigDecimal,
    @SerializedName("NonChoiceLossStatistics") val nonChoiceLossStatistics: List<NonChoiceLossStatistics>,
    val QuesID: String,
    @SerializedName("StuList") val stuList: MutableList<Stu>,
    @SerializedName("TypeNo") val typeNo: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is prefixed with its size so the reader knows how many elements follow; for two
     * students it writes 2, then the six fields of the first Stu, then those of the second.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(answerList.size)
        answerList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(answeredNum)
        // BigDecimal is stored through Java serialization, which keeps its exact digits and scale.
        dest.writeSerializable(ClassLossRate)
        dest.writeInt(evalState)
        dest.writeInt(GenreID)
        dest.writeSerializable(GlobalGradeLossRate)
        dest.writeInt(nonChoiceLossStatistics.size)
        nonChoiceLossStatistics.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(QuesID)
        dest.writeInt(stuList.size)
        stuList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(typeNo)
    }

    companion object CREATOR : Parcelable.Creator<QuesAnswerAnalysis> {
        override fun createFromParcel(parcel: Parcel): QuesAnswerAnalysis {
            // size is reused for all three lists, so each count must be read immediately before
            // its own elements.
            var size = parcel.readInt()
            val Answer = ArrayList<Answer>(size).apply {
                repeat(size) {
                    add(Answer.CREATOR.createFromParcel(parcel))
                }
            }
            val AnsweredNum = parcel.readInt()
            // The cast throws if a different type sits at this position, which is what happens
            // when the read order and the write order diverge.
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
            // The !! throws if a null string was written for QuesID.
            val QuesID = parcel.readString()!!
            size = parcel.readInt()
            // stuList is declared as a MutableList, and the ArrayList built here satisfies that
            // type.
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
