package com.zenreren.znbkk.base.bean

/**
 * A question type to filter the favourites by, with how many favourites it holds; isChecked marks
 * the chosen one.
 */
class QuesType {
    var typeNo: String = ""
    var typeName: String = ""
    var genreID: String = ""
    var genreName: String? = ""
    var count: Int = 0
    var isChecked: Boolean = false
}
