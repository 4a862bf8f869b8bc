/*
 * Plain data holder for vocabulary mastery rate, star, study and conclusion values.
 */
package com.zenreren.znbkk.base.bean

data class Vocabulary(
    val Conclusion: Int,
    val MasteryRate: Double,
    val Star: Int,
    val WordStudy: Int
)
