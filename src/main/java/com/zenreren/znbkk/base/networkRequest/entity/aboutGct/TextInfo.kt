/*
 * Holds one text unit: its text, underline flag, expected and student answers, type codes, x/y
 * position and a clickable flag. Implements Parcelable by hand so it can travel in an Intent or
 * Bundle. The Creator rebuilds an instance by reading values in exactly the order writeToParcel
 * writes them.
 */
package com.zenreren.znbkk.base.networkRequest.entity.aboutGct

import android.os.Parcel
import android.os.Parcelable

data class TextInfo(
    var state:Int,
    var color:Int,
    var Index:Int,
    var Text:String,
    var IsUnderLine:Boolean,
    var stuAnswer:String,
    var Answer:String,
    var digitalAnswer:String,
    var Type:Int,
    var stuType:Int,
    var x:Int,
    var y:Int,
    var enableClick:Boolean
):Parcelable{
    /**
     * No-argument form: state 0, the other ints -1, strings empty, underline off and click
     * enabled.
     */
    constructor():this(0,-1,-1,"",false,"",
        "","",-1,-1,-1,-1,true)
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    class Creator : Parcelable.Creator<TextInfo> {
        override fun createFromParcel(parcel: Parcel): TextInfo{
            val state = parcel.readInt()
            val color = parcel.readInt()
            val Index = parcel.readInt()
            // The non-null assertion holds because writeToParcel only writes non-null Kotlin
            // strings here.
            val Text = parcel.readString()!!
            // Booleans travel as 1 or 0; any nonzero int reads back as true.
            val IsUnderLine = parcel.readInt() != 0
            val stuAnswer = parcel.readString()!!
            val Answer = parcel.readString()!!
            val digitalAnswer = parcel.readString()!!
            val Type = parcel.readInt()
            val stuType = parcel.readInt()
            val x = parcel.readInt()
            val y = parcel.readInt()
            val enableClick = parcel.readInt()!=0
            val textInfo = TextInfo(state, color, Index, Text, IsUnderLine, stuAnswer, Answer,
                digitalAnswer, Type, stuType, x, y, enableClick)
            return textInfo
        }
        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TextInfo?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextInfo> = Creator()
    }
    /**
     * The write order must mirror createFromParcel field for field. A new field must be added at
     * the same position in both, or every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(state)
        dest.writeInt(color)
        dest.writeInt(Index)
        dest.writeString(Text)
        dest.writeInt(if (IsUnderLine) 1 else 0)
        dest.writeString(stuAnswer)
        dest.writeString(Answer)
        dest.writeString(digitalAnswer)
        dest.writeInt(Type)
        dest.writeInt(stuType)
        dest.writeInt(x)
        dest.writeInt(y)
        dest.writeInt(if(enableClick) 1 else 0)
    }

}
