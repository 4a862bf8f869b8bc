/*
 * Holds a question ID and its update time, filled from JSON by Gson through the serialized names,
 * and makes the pair Parcelable so it can travel inside the nested Type lists.
 */
package com.zenreren.znbkk.base.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Ques(@SerializedName("QuestionID") val questionID: String, @SerializedName("UpdateTime") val updateTime: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ques> = object : Parcelable.Creator<Ques> {
            override fun createFromParcel(parcel: Parcel) = Ques(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Ques>(size)
        }
    }

    /**
     * Reads both strings in the order writeToParcel wrote them; a null string throws here instead
     * of building a Ques with a null field.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionID)
        dest.writeString(updateTime)
    }
}
