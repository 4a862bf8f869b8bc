package com.zenreren.answer.view.fragment.option.adapter

import android.view.View
import com.zenreren.answer.model.bean.EvOptionBean

/**
 * Receives taps on an option row; the row's binding passes the tapped view and its option.
 */
interface ItemPresenter {
    fun onItemClick(v: View, item: EvOptionBean)
}
