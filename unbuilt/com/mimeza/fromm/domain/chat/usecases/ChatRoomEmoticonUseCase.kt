package com.mimeza.fromm.domain.chat.usecases

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import repository.ChatRoomRepository
import app.chat.EmoticonRepository

class ChatRoomEmoticonUseCase(private val chatRoomRepository: ChatRoomRepository, private val emoticonRepository: EmoticonRepository) {
    suspend fun fetchEmoticons(params : HostChatRoomCacheParam): EmoticonPanelState = coroutineScope {
        // Packs and recommendations load concurrently. A failure in either cancels the other and
        // is rethrown by coroutineScope.
        val availableEmoticonPacks = async { emoticonRepository.getAvailableEmoticonPacks(params.hostChatRoomId) }
        val recommendEmoticons = async { emoticonRepository.getRecommendEmoticons(params.hostChatRoomId) }
        // The onboarding check runs only after both loads finish.
        EmoticonPanelState(
            availableEmoticonPacks.await(),
            recommendEmoticons.await(),
            emoticonRepository.getRecentEmoticonItemsFlow(),
            chatRoomRepository.shouldShowEmoticonOnboarding(params.hostChatRoomId)
        )
    }
}
