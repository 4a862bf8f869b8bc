package com.zenreren.answer.view.base

import androidx.databinding.ViewDataBinding

/**
 * The answer module's name for the base module's data-binding activity: the same class, so the
 * screens of both modules share one set of behaviour.
 */
abstract class BaseVMActivity<DB : ViewDataBinding> : com.zenreren.znbkk.base.base.BaseVMActivity<DB>()
