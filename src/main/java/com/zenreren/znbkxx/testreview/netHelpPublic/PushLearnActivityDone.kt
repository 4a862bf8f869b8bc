package com.zenreren.znbkxx.testreview.netHelpPublic

/**
 * Success path changes no state, so an earlier errorMsg stays set.
 */
suspend fun PublicViewModel.pushLearnActivityDone(){
    // Intentionally does nothing.
}
