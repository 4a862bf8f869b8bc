/*
 * Treats the user as a member when VIP is off or the member list is null; otherwise when any
 * entry's isMember is true.
 */
package com.zenreren.znbkxx.testreview.quesWrong

import com.example.memberVip.VipManager

object WqDataHelper {
    fun isMember(): Boolean {
        return if (!VipManager.isVipOpened || VipManager.memberInfoBeanList == null)
            true
        else {
            var isMember = false
            VipManager.memberInfoBeanList.forEach {
                if (it.isMember)
                    isMember = true
            }
            isMember
        }
    }
}
