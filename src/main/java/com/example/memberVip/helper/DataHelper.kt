/*
 * Maps a one-letter target ID to a numeric product type and to a Chinese display name. The two
 * functions accept the same ten letters but hold separate tables, so adding or changing a key
 * means editing both; any other ID gives type 0 and an empty name.
 */
package com.example.memberVip.helper

object DataHelper {
    /**
     * Matching is exact and case-sensitive, so lowercase or empty input falls to 0; for example
     * "F" gives 3 and "S" gives 11, and no letter yields 10.
     */
    fun getProductType(targetID: String): Int {
        var type = 0
        when (targetID) {
            "F" -> {
               type = 3
            }
            "G" -> {
               type = 5
            }
            "I" -> {
               type = 6
            }
            "M" -> {
                type = 8
            }
            "H" -> {
                type = 4
            }
            "K" -> {
                type = 9
            }
            "E" -> {
                type = 1
            }
            "D" -> {
                type = 2
            }
            "J" -> {
                type = 7
            }
            "S" -> {
                type = 11
            }
            else -> {
               type = 0
            }
        }
        return type
    }

    /**
     * With no else branch, an unmatched ID returns the initial empty string, so callers can't tell
     * an unknown ID from a blank name.
     */
    fun getTargetName(targetID: String): String {
        var name = ""
        when (targetID) {
            "F" -> {
                name = "大学英语四级"
            }
            "G" -> {
                name = "大学英语六级"
            }
            "I" -> {
                name = "英语专业八级"
            }
            "M" -> {
                name = "考研英语二"
            }
            "H" -> {
                name = "英语专业四级"
            }
            "K" -> {
                name = "雅思英语"
            }
            "E" -> {
                name = "高职英语A级"
            }
            "D" -> {
                name = "高职英语B级"
            }
            "J" -> {
                name = "考研英语一"
            }
            "S" -> {
                name = "专升本"
            }
        }
        return name
    }
}
