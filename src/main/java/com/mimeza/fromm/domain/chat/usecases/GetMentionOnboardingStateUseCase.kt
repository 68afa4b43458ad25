package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository
import com.mimeza.fromm.core.model.common.OnboardingType

/** Whether the reply thread's mention onboarding was shown; until it is, the mention gets a new badge. */
class GetMentionOnboardingStateUseCase(private val chatRoomRepository: ChatRoomRepository) {
    suspend operator fun invoke(): MentionOnboardingState {
        val shown = chatRoomRepository.getIsOnboardingShown(OnboardingType.MENTION_REPLY)
        return MentionOnboardingState(isOnboardingShown = shown, showNewBadge = !shown)
    }
}

data class MentionOnboardingState(val isOnboardingShown: Boolean, val showNewBadge: Boolean)
