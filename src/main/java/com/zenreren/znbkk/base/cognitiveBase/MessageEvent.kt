package com.zenreren.znbkk.base.cognitiveBase

/**
 * An EventBus message between the class-report pages, e.g. "refresh_fragment_0".
 */
class MessageEvent(val message: String)
