/*
 * Sends make-paper state reads and writes to the UserInfoBean field that matches the exam type
 * code in BaseDataHelper.personalExamTypeID. Both methods use the same code-to-field table. A
 * value set under one code is read back under that code until the exam type changes.
 */
package com.zenreren.znbkk.base.model

import android.content.Context
import com.zenreren.znbkk.base.helper.BaseDataHelper

object UserInfoHelper {


    /**
     * A code outside the ten listed, such as "A", matches no branch, so nothing is stored.
     */
    fun setMakePaperState(context: Context, state: Int) {
        when (getExamType(context)) {

            "D" -> UserInfoBean.makePaperState_GZB = state
            "E" -> UserInfoBean.makePaperState_GZA = state
            "F" -> UserInfoBean.makePaperState_DX4 = state
            "G" -> UserInfoBean.makePaperState_DX6 = state
            "H" -> UserInfoBean.makePaperState_ZY4 = state
            "I" -> UserInfoBean.makePaperState_ZY8 = state
            "J" -> UserInfoBean.makePaperState_KY1 = state
            "K" -> UserInfoBean.makePaperState_YS = state
            "S" -> UserInfoBean.makePaperState_ZSB = state
            "M" -> UserInfoBean.makePaperState_KY2 = state
        }
    }


    /**
     * Unmapped codes return -1, which differs from the fields' default of 0. This lets callers
     * tell an unknown exam type from one whose state was never set.
     */
    fun getMakePaperState(context: Context): Int {
        return when (getExamType(context)) {

            "D" -> UserInfoBean.makePaperState_GZB
            "E" -> UserInfoBean.makePaperState_GZA
            "F" -> UserInfoBean.makePaperState_DX4
            "G" -> UserInfoBean.makePaperState_DX6
            "H" -> UserInfoBean.makePaperState_ZY4
            "I" -> UserInfoBean.makePaperState_ZY8
            "J" -> UserInfoBean.makePaperState_KY1
            "K" -> UserInfoBean.makePaperState_YS
            "S" -> UserInfoBean.makePaperState_ZSB
            "M" -> UserInfoBean.makePaperState_KY2
            else -> -1
        }
    }


    /**
     * The context is not used. The code is fetched on every call, so a change to the exam type
     * redirects all later reads and writes.
     */
    private fun getExamType(context: Context): String {
        return BaseDataHelper.personalExamTypeID
    }
}
