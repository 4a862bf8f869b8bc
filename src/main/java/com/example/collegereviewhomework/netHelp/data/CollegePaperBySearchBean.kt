package com.example.collegereviewhomework.netHelp.data

/**
 * Holds one page of CollegePaperItem with PageIndex, PageSize and Count; nothing here checks List
 * against PageSize.
 */
data class CollegePaperBySearchBean(
    val Count: Int,
    val List: List<CollegePaperItem>,
    val PageIndex: Int,
    val PageSize: Int
)
