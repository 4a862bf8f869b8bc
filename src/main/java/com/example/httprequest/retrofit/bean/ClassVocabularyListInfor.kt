/*
 * Models the class vocabulary report as one recommended list plus three tiered lists, with each
 * tier's total kept in a separate Int. The report and its entries both implement Serializable, so
 * the whole tree can be written as one object.
 */
package com.example.httprequest.retrofit.bean

import java.io.Serializable

//班级词汇报告列表：推荐讲解词汇与常考、次常考、不常考三段（firstVocab 等为各段总数）
data class ClassVocabularyListInfor(
    val vocabRecommendList: List<VocabZsd>,
    val firstVocabList: List<VocabZsd>,
    val secondVocabList: List<VocabZsd>,
    val thirdVocabList: List<VocabZsd>,
    val firstVocab: Int,
    val secondVocab: Int,
    val thirdVocab: Int
) : Serializable {
    /**
     * One vocabulary point. It must stay Serializable, or serializing the enclosing report fails.
     */
    data class VocabZsd(
        val klgUniqueID: String,
        val zsdString: String,
        val testRate: Float,//考频
        val classScore: Float,//班级得分
        val scoreRate: Float,//得分率，0..1
        val classMasteredLevel: String
    ) : Serializable
}
