package com.zenreren.znbkk.base.networkRequest.entity

/**
 * Not a data class, so equality and hashing are by identity, not field values.
 */
class KlgWeakItem(
    val TestRate: Double,
    val UniqueCode: String,
    val ZsdName: String
){


}
