package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The scores of one language skill: the best students', the student's own and the full score.
 */
data class CognitiveAbility(
    val excellentSkillScore: Float,
    val perSkillScore: Float,
    val skillName: String,
    val totalSkillScore: Float
)
