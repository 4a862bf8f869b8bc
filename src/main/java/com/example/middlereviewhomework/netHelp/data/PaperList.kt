/*
 * Holds one page of Paper results with the total count, page index and page size.
 */
package com.example.middlereviewhomework.netHelp.data

import com.google.gson.annotations.SerializedName

data class PaperList(
    @SerializedName("Count") val count: Int,
    @SerializedName("List") val list: List<Paper>,
    val PageIndex: Int,
    val PageSize: Int
)
