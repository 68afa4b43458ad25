/*
 * Collects the stream until cancelled. It forwards only ConsumeStream items to the view model and
 * skips all others, null included.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import kotlinx.coroutines.flow.Flow

internal class HomeViewModelChatStreamLaunch(
    private val stream: Flow<Any?>,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        stream.collect { if (it is ConsumeStream) viewModel.handleConsumeStream(it) }
    }
}
