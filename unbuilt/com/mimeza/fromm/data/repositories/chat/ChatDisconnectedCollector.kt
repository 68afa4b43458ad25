package com.mimeza.fromm.data.repositories.chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Disconnect Event Subscriber
 * 1. Collects Chat Disconnection events.
 */
internal class ChatDisconnectedCollector(
    private val repository: ChinaChatCoreRepositoryImpl,
) : FlowCollector<Boolean> {
    /**
     * Called on Dispatchers.IO for each connectionLost value of the owning repository.
     */
    override suspend fun emit(value: Boolean) {
    }
}
