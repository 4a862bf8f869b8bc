/*
 * Plain data holder for a question type's section, genre, wrong rate and careless rate.
 */
package com.zenreren.znbkk.base.bean

data class TypeInfo(
    val GenreID: String,
    val GenreName: String,
    val SectionName: String,
    val TypeCarelessRate: Double,
    val TypeName: String,
    val TypeNo: String,
    val TypeWrongRate: Double
)
