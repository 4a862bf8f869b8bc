package com.zenreren.znbkxx.testreview.netHelpPublic

/**
 * Success path leaves the view model's state, including errorMsg, unchanged.
 */
suspend fun PublicViewModel.postClassLearnActivityDone(){
    // Intentionally does nothing.
}
