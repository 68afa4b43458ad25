/*
 * Builds the emoticon panel state for a host chat room: it loads available packs and recommended
 * emoticons at the same time, then derives the recent-items flow from the pack ids and adds an
 * onboarding flag.
 */
package com.mimeza.fromm.domain.chat.usecases

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import repository.ChatRoomRepository
import app.chat.EmoticonRepository
import com.mimeza.fromm.core.model.common.OnboardingType

class ChatRoomEmoticonUseCase(private val chatRoomRepository: ChatRoomRepository, private val emoticonRepository: EmoticonRepository) {
    suspend fun fetchEmoticons(params : HostChatRoomCacheParam): EmoticonPanelState = coroutineScope {
        val availableEmoticonPacks = async { emoticonRepository.getAvailableEmoticonPacks(params.hostChatRoomId, params.ignoreCache) }
        val recommendEmoticons = async { emoticonRepository.getRecommendEmoticons(params.hostChatRoomId, params.ignoreCache) }
        // Packs are awaited first because their ids select the recent items; inside
        // coroutineScope, a failure in either load cancels the other.
        val packs = availableEmoticonPacks.await()
        EmoticonPanelState(
            packs,
            recommendEmoticons.await(),
            emoticonRepository.getRecentEmoticonItemsFlow(packs.map { it.id }, 40),
            !chatRoomRepository.getIsOnboardingShown(OnboardingType.EMOTICON)
        )
    }
}
