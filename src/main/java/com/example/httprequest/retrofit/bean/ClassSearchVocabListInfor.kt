/*
 * Holds a vocabulary search result as a list of matched points, each with the same fields as the
 * report's VocabZsd.
 */
package com.example.httprequest.retrofit.bean

//搜索词汇结果列表
class ClassSearchVocabListInfor : ArrayList<ClassSearchVocabListInfor.SearchVocabZsd>() {
    data class SearchVocabZsd(
        val klgUniqueID: String,
        val zsdString: String,
        val testRate: Float,//考频
        val classScore: Float,//班级得分
        val scoreRate: Float,//得分率，0..1
        val classMasteredLevel: String
    )
}
