package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

/** Marks the onboarding of the given type as shown, so it is not shown again. */
class SaveOnboardingShownUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: OnboardingParam) {
        chatRoomRepository.setIsOnboardingShown(param.type, true)
    }
}
