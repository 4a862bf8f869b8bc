package com.example.wordSpell.netHelper.data

/**
 * UniqueCode is the kind of value getZsdWordCard takes as its UniqueCode query.
 */
data class KlgSpell(
    val Name: String,
    val UniqueCode: String
)
