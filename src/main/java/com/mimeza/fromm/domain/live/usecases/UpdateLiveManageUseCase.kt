package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class UpdateLiveManageUseCase(
    private val liveChatRepository: LiveChatRepository
) {
    suspend fun updateLiveManage(): LiveStatus {
        liveChatRepository as LiveChatRepositoryImpl
        // Frozen is read from the Sendbird service before muted is read from the repository.
        return LiveStatus(
            liveChatRepository.sendbirdService.getCurrentFrozen(),
            liveChatRepository.getMuted()
        )
    }
}
