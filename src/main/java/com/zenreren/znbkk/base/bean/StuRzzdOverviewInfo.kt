/*
 * Carries one student's overview data across Android Parcel boundaries: four nested info objects,
 * a name and a chart flag. writeToParcel and createFromParcel must keep the same field order,
 * because a Parcel is read back sequentially.
 */
package com.zenreren.znbkk.base.bean

import android.os.Parcel
import android.os.Parcelable

data class StuRzzdOverviewInfo(
    val CognitiveIndexInfo: CognitiveIndexInfo,
    val ConlusionInfo: ConlusionInfo,
    val PaperNumInfo: PaperNumInfo,
    val PredictedScoreInfo: PredictedScoreInfo,
    val StuName: String,
    val TrajectoryChartIsOpen: Boolean
) : Parcelable {

    /**
     * The nested objects write their fields inline rather than as separate parcelables, so each
     * nested creator must read exactly what its object wrote, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        CognitiveIndexInfo.writeToParcel(parcel, flags)
        ConlusionInfo.writeToParcel(parcel, flags)
        PaperNumInfo.writeToParcel(parcel, flags)
        PredictedScoreInfo.writeToParcel(parcel, flags)
        parcel.writeString(StuName)
        // The Boolean is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(if (TrajectoryChartIsOpen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StuRzzdOverviewInfo> {
        override fun createFromParcel(parcel: Parcel): StuRzzdOverviewInfo {
            return StuRzzdOverviewInfo(
                CognitiveIndexInfo.CREATOR.createFromParcel(parcel),
                ConlusionInfo.CREATOR.createFromParcel(parcel),
                PaperNumInfo.CREATOR.createFromParcel(parcel),
                PredictedScoreInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StuRzzdOverviewInfo?> {
            return arrayOfNulls(size)
        }
    }


}
