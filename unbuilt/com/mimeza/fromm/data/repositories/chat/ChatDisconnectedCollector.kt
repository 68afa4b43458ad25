package com.mimeza.fromm.data.repositories.chat

import kotlinx.coroutines.flow.FlowCollector

internal class ChatDisconnectedCollector(
    private val chatRepository: ChinaChatCoreRepositoryImpl,
) : FlowCollector<Throwable?> {

    /**
     * The throwable is ignored; every emission, null included, runs the check.
     */
    override suspend fun emit(value: Throwable?) {
        checkDisconnectedTime()
    }

    suspend fun checkDisconnectedTime() {
        // 连接断开의 시각을 획득함.
        val stopTime = chatRepository.sessionPreferenceDataSource.getChatDisconnectedTime()
        // Rooms are refetched only when no disconnect time is stored.
        if (stopTime == null) {
            chatRepository.getRoom(System.currentTimeMillis())
        }
    }
}
