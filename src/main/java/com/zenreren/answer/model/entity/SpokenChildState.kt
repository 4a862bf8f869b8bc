package com.zenreren.answer.model.entity

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zenreren.answer.model.bean.Child

/**
 * Callbacks through which the host makes the view of a spoken (oral) answer item, and is told
 * when that item is hidden again.
 */
abstract class SpokenChildState {
    abstract fun onCreateView(
        owner: LifecycleOwner,
        parent: ViewGroup,
        layoutType: Int,
        quesChild: Child,
        itemPosition: Int
    ): View

    abstract fun onHide(itemPosition: Int)
}
