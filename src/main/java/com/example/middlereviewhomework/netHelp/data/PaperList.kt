package com.example.middlereviewhomework.netHelp.data

/**
 * Count is stored separately from List, so it need not equal List.size.
 */
data class PaperList(
    val Count: Int,
    val List: List<Paper>,
    val PageIndex: Int,
    val PageSize: Int
)
