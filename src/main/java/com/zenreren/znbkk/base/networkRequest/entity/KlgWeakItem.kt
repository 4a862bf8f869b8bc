/*
 * A Gson-mapped record of a rate plus the UniqueCode and ZsdName JSON fields.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

class KlgWeakItem(
    val TestRate: Double,
    @SerializedName("UniqueCode") val uniqueCode: String,
    @SerializedName("ZsdName") val zsdName: String
){


}
