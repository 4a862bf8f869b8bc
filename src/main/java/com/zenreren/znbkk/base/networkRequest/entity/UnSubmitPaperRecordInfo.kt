package com.zenreren.znbkk.base.networkRequest.entity

/**
 * A JSON array: how many papers of each exam type are not submitted yet.
 */
class UnSubmitPaperRecordInfo : ArrayList<UnSubmitPaperRecordInfoItem>()

data class UnSubmitPaperRecordInfoItem(
    val examType: String,
    val count: Int
)
