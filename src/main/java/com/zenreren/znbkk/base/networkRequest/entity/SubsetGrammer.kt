/*
 * A grammar topic that serves both as a parent node in an expandable BaseNode list and as a
 * Parcelable. childNode exposes the weak points as the node's children. writeToParcel and Creator
 * move the name, the rate and the points in one fixed order.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A grammar topic and its weak points; in the list the points are the topic's children.
 */
class SubsetGrammer(
    val u_TopicName: String,
    val u_TopicScoreRate: Float,//得分率，0..1
    val grammerZsdList: MutableList<GrammerZsd>
) : BaseNode(), Parcelable {

    /**
     * A fresh copy is built on each read, so adding to or removing from it does not change
     * grammerZsdList.
     */
    override val childNode: MutableList<BaseNode>?
        get() = grammerZsdList.toMutableList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(u_TopicName)
        dest.writeFloat(u_TopicScoreRate)
        dest.writeTypedList(grammerZsdList)
    }

    class Creator : Parcelable.Creator<SubsetGrammer> {
        override fun createFromParcel(parcel: Parcel): SubsetGrammer =
            SubsetGrammer(parcel.readString()!!, parcel.readFloat(), parcel.createTypedArrayList(GrammerZsd.CREATOR)!!)

        override fun newArray(size: Int) = arrayOfNulls<SubsetGrammer>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubsetGrammer> = Creator()
    }
}
