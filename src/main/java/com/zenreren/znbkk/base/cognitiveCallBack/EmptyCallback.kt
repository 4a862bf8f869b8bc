package com.zenreren.znbkk.base.cognitiveCallBack

import com.kingja.loadsir.callback.Callback
import com.zenreren.znbkk.base.R

/**
 * The empty page of a LoadService: an icon and a message, which the page's owner sets.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_callback_empty
}
