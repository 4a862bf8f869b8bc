package com.zenreren.ai.test.teacher.ui.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// Runs each intent's request on the IO dispatcher and publishes the result to the UI state.
class TrackCollector(private val viewModel: TrackViewModel) : FlowCollector<TrackIntent> {

    override suspend fun emit(value: TrackIntent) {
        // Exhaustive over the sealed TrackIntent, so adding a variant breaks compilation until
        // handled.
        val result = when (value) {
            is TrackIntent.GetFilter -> withContext(Dispatchers.IO) {
                respondGetFilter(viewModel, value)
            }

            is TrackIntent.FinishMark -> withContext(Dispatchers.IO) {
                respondFinishMark(viewModel, value)
            }
        }
        // Runs back on the collector's context once the IO call returns.
        viewModel.uiState.emit(result)
    }

}
