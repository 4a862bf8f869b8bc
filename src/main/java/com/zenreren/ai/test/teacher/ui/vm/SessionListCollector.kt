package com.zenreren.ai.test.teacher.ui.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// Runs each intent's request on the IO dispatcher and publishes the result to the UI state.
class SessionListCollector(
    private val viewModel: SessionListViewModel
) : FlowCollector<SessionIntent> {

    override suspend fun emit(value: SessionIntent) {
        // Exhaustive over the sealed SessionIntent, so a new intent type won't compile until it is
        // handled here.
        val result = when (value) {
            is SessionIntent.GetSessionInfo -> withContext(Dispatchers.IO) {
                respondSessionInfo(viewModel, value)
            }

            is SessionIntent.GetTestMonitor -> withContext(Dispatchers.IO) {
                respondTestMonitor(viewModel, value)
            }
        }
        // Emitted back on the collector's context, after the IO request returns.
        viewModel.uiState.emit(result)
    }
}
