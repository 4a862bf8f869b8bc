/*
 * Maps a one-letter product code to a numeric type and to a display name, using a separate when
 * table for each.
 */
package com.zenreren.znbkxx.stuanalysis.fragment

object PersonalDataHelper {

    /**
     * The numbers don't follow letter order: G gives 5 and H gives 4, K gives 9 and M gives 8. Any
     * unlisted code gives 0.
     */
    fun getProductType(typeID: String): Int {
        return when (typeID) {
            "E" -> 1
            "D" -> 2
            "F" -> 3
            "G" -> 5
            "H" -> 4
            "I" -> 6
            "J" -> 7
            "K" -> 9
            "M" -> 8
            "S" -> 11
            else -> 0
        }
    }

    /**
     * Uses the same letter codes as getProductType, and any unlisted code returns "未知".
     */
    fun getProductName(typeID: String): String {
        return when (typeID) {
            "E" -> "高职英语A级"
            "D" -> "高职英语B级"
            "F" -> "大学英语四级"
            "G" -> "大学英语六级"
            "H" -> "英语专业四级"
            "I" -> "英语专业八级"
            "J" -> "考研英语一"
            "K" -> "雅思英语"
            "M" -> "考研英语二"
            "S" -> "专升本"
            else -> {
                "未知"
            }
        }
    }
}
