/*
 * Stores two exam type IDs per user through XSPUtils. Each key is CurrentUser.UserID plus a
 * suffix, so every signed-in user gets separate values. Each read passes
 * UserInfoBean.getExamTypeID() as the default.
 */
package com.zenreren.znbkk.base.helper

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.utils.XSPUtils

object BaseDataHelper {
    fun setPersonalExamTypeID(examTypeId: String) {
        XSPUtils.put(CurrentUser.UserID + "_personal_examType_id", examTypeId)
    }

    fun getPersonalExamTypeID(): String {
        return XSPUtils.get(
            CurrentUser.UserID + "_personal_examType_id",
            UserInfoBean.getExamTypeID()
        ) as String
    }

    /**
     * Exposes the personal lookup under a fixed JVM name and re-reads storage on every access.
     */
    val personalExamTypeID: String @JvmName("personalExamTypeID") get() = getPersonalExamTypeID()

    fun setCognitiveExamTypeID(examTypeId: String) {
        XSPUtils.put(CurrentUser.UserID + "_cognitive_examType_id", examTypeId)
    }

    fun getCognitiveExamTypeID(): String {
        return XSPUtils.get(
            CurrentUser.UserID + "_cognitive_examType_id",
            UserInfoBean.getExamTypeID()
        ) as String
    }
}
