package com.zenreren.answer.view.base

import androidx.databinding.ViewDataBinding

/**
 * The answer module's name for the base module's data-binding fragment: the same class, so the
 * screens of both modules share one set of behaviour.
 */
abstract class BaseVMFragment<T : ViewDataBinding> : com.zenreren.znbkk.base.base.BaseVMFragment<T>()
