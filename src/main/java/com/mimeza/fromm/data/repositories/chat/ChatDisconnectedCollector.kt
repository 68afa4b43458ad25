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
        val stopTime = chatRepository.getChatDisconnectedTime()
        // The time is stored only when none is stored yet, so the first disconnect's time is kept.
        if (stopTime == null) {
            chatRepository.setChatDisconnectedTime(System.currentTimeMillis())
        }
    }
}
