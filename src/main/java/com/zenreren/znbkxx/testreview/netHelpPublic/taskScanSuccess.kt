/*
 * Stores the Boolean carried by a successful task scan response in taskScan.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal suspend fun taskScanSuccess(model: PublicViewModel,result: ZnbkBaseResponse<Boolean>){
    model.taskScan.value=result.data
}
