package com.zenreren.znbkk.base.model

/**
 * A failed request: the server's (or a local) error code with its message.
 */
class ResultException(val code: String, override val message: String) : Exception(message)
