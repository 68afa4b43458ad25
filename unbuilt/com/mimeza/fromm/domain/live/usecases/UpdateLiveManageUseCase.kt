package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class UpdateLiveManageUseCase(
    private val liveChatRepository: LiveChatRepository
) {
    suspend fun updateLiveManage(): LiveStatus {
        liveChatRepository as LiveChatRepositoryImpl
        // Frozen is read from the data source before muted is read from the repository.
        return LiveStatus(
            isFrozen = liveChatRepository.dataSource.getCurrentFrozen(),
            isMuted = liveChatRepository.getMuted()
        )
    }
}
