package com.zenreren.znbkk.base.base

/**
 * The envelope of the answers read through MarkService: code 1 means success.
 */
class BaseDataOf<T : Any>(
    val code: Int,
    val message: String,
    val data: T
)

/**
 * BaseData<X?> and BaseData<X> name the same envelope, so the repository's nullable declarations
 * and the view model's non-null ones are one type.
 */
typealias BaseData<T> = BaseDataOf<T & Any>
