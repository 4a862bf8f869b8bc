package com.zenreren.znbkk.base.bean

/**
 * The English home page the school uses; its name tells whether it is the business English one.
 */
data class EnglishIndexData(
    val pageName: String
)
