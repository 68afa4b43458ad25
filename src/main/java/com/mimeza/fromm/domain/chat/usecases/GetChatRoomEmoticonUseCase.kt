/*
 * Builds the emoticon panel state for a host chat room from the user's chat level, available
 * packs, recommendations, recently used items and the emoticon onboarding flag. Managers get an
 * empty state and the emoticon repository is never called. For other levels, the pack and
 * recommendation requests run concurrently in one coroutine scope, and the later steps depend on
 * the packs result.
 */
package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository
import app.chat.EmoticonRepository
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.model.common.OnboardingType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emptyFlow

class GetChatRoomEmoticonUseCase(
    private val chatRoomRepository: ChatRoomRepository,
    private val emoticonRepository: EmoticonRepository,
) {
    suspend operator fun invoke(
        args: HostChatRoomCacheParam,
    ): EmoticonPanelState = coroutineScope {
        val level = chatRoomRepository.getChatUser().level
        // Managers get a short-circuit state: no packs, no recommendations, a flow that emits
        // nothing, and no onboarding.
        if (level == ChatUserLevel.MANAGER) {
            return@coroutineScope EmoticonPanelState(
                emptyList(),
                emptyList(),
                emptyFlow(),
                false,
            )
        }
        // Started with async so the pack request overlaps the recommendation request; if either
        // fails, coroutineScope cancels the other and rethrows.
        val packsDeferred = async {
            emoticonRepository.getAvailableEmoticonPacks(args.hostChatRoomId, args.ignoreCache)
        }
        // Only fans get recommendations; other levels get an already completed empty list
        val recommendEmoticonsDeferred = if (level == ChatUserLevel.FAN) {
            async {
                emoticonRepository.getRecommendEmoticons(args.hostChatRoomId, args.ignoreCache)
            }
        } else {
            CompletableDeferred(emptyList())
        }
        val packs = packsDeferred.await()
        val recommendEmoticons = recommendEmoticonsDeferred.await()
        // The recent-items flow is keyed by the ids of the fetched packs; with no packs it is an
        // empty flow and the repository is not queried.
        val recentUsedEmoticonsFlow = if (packs.isNotEmpty()) {
            emoticonRepository.getRecentEmoticonItemsFlow(
                packs.map { it.id },
                40
            )
        } else emptyFlow()

        // Onboarding is needed only when there are packs and the emoticon onboarding has not been
        // shown yet.
        val isOnboardingNeeded = if (packs.isEmpty()) {
            false
        } else {
            !chatRoomRepository.getIsOnboardingShown(onboardingType = OnboardingType.EMOTICON)
        }
        return@coroutineScope EmoticonPanelState(
            packs,
            recommendEmoticons,
            recentUsedEmoticonsFlow,
            isOnboardingNeeded,
        )
    }
}
