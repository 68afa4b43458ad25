package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.core.model.common.OnboardingType
import repository.ChatRoomRepository

/** Whether the mention onboarding has been shown already. */
class GetMentionOnboardingStatusUseCase(private val chatRoomRepository: ChatRoomRepository) {
    suspend operator fun invoke(): Boolean = chatRoomRepository.getIsOnboardingShown(OnboardingType.MENTION)
}
