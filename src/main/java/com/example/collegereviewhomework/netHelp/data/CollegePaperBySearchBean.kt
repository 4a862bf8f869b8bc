/*
 * Holds one page of search results as read by Gson: the total Count, the List of papers, and the
 * page index and size.
 */
package com.example.collegereviewhomework.netHelp.data

import com.google.gson.annotations.SerializedName

data class CollegePaperBySearchBean(
    @SerializedName("Count") val count: Int,
    @SerializedName("List") val list: List<CollegePaperItem>,
    val PageIndex: Int,
    val PageSize: Int
)
