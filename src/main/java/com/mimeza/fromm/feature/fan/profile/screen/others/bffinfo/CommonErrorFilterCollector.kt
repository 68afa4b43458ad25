package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import kotlinx.coroutines.flow.FlowCollector

class CommonErrorFilterCollector(
    private val downstream: FlowCollector<InfoUiState>
) : FlowCollector<Any?> {
    /**
     * Passes only InfoUiState values downstream and ignores everything else, including null.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is InfoUiState -> downstream.emit(value)
            else -> Unit
        }
    }
}
