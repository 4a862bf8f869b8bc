/*
 * Declares an empty BaseViewModel subclass that only passes the Application to its superclass.
 */
package com.zenreren.znbkxx.testreview.quesWrongTutor.netHelp

import android.app.Application

import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel

class TutorViewModel(application: Application) : BaseViewModel(application) {
}
