package com.zenreren.znbkk.base.model

/**
 * The envelope of the OBS answers read through MarkService: code 1 means success.
 */
class BaseDataObsOf<T : Any>(
    val code: Int,
    val message: String,
    val data: T
)

/**
 * BaseDataObs<X?> and BaseDataObs<X> name the same envelope, so the repository's nullable
 * declarations and the view model's non-null ones are one type.
 */
typealias BaseDataObs<T> = BaseDataObsOf<T & Any>
