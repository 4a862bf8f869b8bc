/*
 * Holds one grammar point as a leaf node of a tree list, since childNode is null, and as a
 * Parcelable. Only the four constructor values are parcelled. index, size, parentIndex and
 * parentSize are not written, so a copy rebuilt from a parcel has all four at 0 until they are set
 * again.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A weak grammar point of a topic. index/size place it among its topic's points and
 * parentIndex/parentSize place its topic among the topics, for drawing the list.
 */
class GrammerZsd(
    val klgUniqueID: String,
    val zsdString: String,
    val testRate: Float,//考频
    val scoreRate: Float//得分率，0..1
) : BaseNode(), Parcelable {
    @JvmField var index = 0
    @JvmField var size = 0
    @JvmField var parentIndex = 0
    @JvmField var parentSize = 0

    fun setIndex(index: Int) { this.index = index }
    fun setSize(size: Int) { this.size = size }
    fun setParentIndex(parentIndex: Int) { this.parentIndex = parentIndex }
    fun setParentSize(parentSize: Int) { this.parentSize = parentSize }

    override val childNode: MutableList<BaseNode>?
        get() = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(klgUniqueID)
        dest.writeString(zsdString)
        dest.writeFloat(testRate)
        dest.writeFloat(scoreRate)
    }

    class Creator : Parcelable.Creator<GrammerZsd> {
        override fun createFromParcel(parcel: Parcel): GrammerZsd =
            GrammerZsd(parcel.readString()!!, parcel.readString()!!, parcel.readFloat(), parcel.readFloat())

        override fun newArray(size: Int) = arrayOfNulls<GrammerZsd>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrammerZsd> = Creator()
    }
}
