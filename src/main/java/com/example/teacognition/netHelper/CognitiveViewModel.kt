/*
 * A view model on BaseViewModel that builds its CognitiveRepository lazily, when repository is
 * first accessed.
 */
package com.example.teacognition.netHelper

import android.app.Application
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel

class CognitiveViewModel(application: Application) : BaseViewModel(application)  {

    private val repository: CognitiveRepository by lazy {
        CognitiveRepository()
    }

}
