/*
 * Describes one answer option shown as a child row in a multi-type list, and parcels its ten
 * fields for passing between components. Reading and writing must keep the same field order, and
 * isAnswer travels as an int: 1 for true, 0 for false.
 */
package com.example.teacomment.netHelper.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChildOption(
    var Index: Int, //选项序号
    var isAnswer: Boolean, //是否是正确答案
    val Option: String, //选项说明
    val OptionIndex: String,
    var parentIndex: Int, //父节点索引
    var parentSize: Int, //该题目个数
    val Rate: String, //答对率
    val ShowType: Int, //展示类型
    var size: Int, //子选项个数
    val StuCount: String, //每个选项回答的学生个数
) : MultiItemEntity, Parcelable {
    /**
     * The reads are positional, so their order must mirror writeToParcel exactly, or every later
     * field picks up the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * Every ChildOption reports type 1, so an adapter that picks layouts by type shows all of them
     * with one layout.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Index)
        parcel.writeInt(if (isAnswer) 1 else 0)
        parcel.writeString(Option)
        parcel.writeString(OptionIndex)
        parcel.writeInt(parentIndex)
        parcel.writeInt(parentSize)
        parcel.writeString(Rate)
        parcel.writeInt(ShowType)
        parcel.writeInt(size)
        parcel.writeString(StuCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildOption> {
        override fun createFromParcel(parcel: Parcel): ChildOption {
            return ChildOption(parcel)
        }

        override fun newArray(size: Int): Array<ChildOption?> {
            return arrayOfNulls(size)
        }
    }

}
