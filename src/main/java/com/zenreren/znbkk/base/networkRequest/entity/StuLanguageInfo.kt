package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The student's language abilities: a conclusion per skill (listening, speaking, overall, reading,
 * writing) and the ranks with the score of each skill.
 */
data class StuLanguageInfo(
    val conclusion: Conclusion,
    val detailInfo: DetailInfo
) {
    data class Conclusion(
        val tl: Int,
        val ky: Int,
        val zh: Int,
        val yd: Int,
        val xz: Int
    )

    data class DetailInfo(
        val classRank: Int,
        val gradeRank: Int,
        val cognitiveAbilityList: MutableList<CognitiveAbility>
    )
}
