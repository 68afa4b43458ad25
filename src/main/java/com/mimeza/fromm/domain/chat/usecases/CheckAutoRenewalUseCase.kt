package com.mimeza.fromm.domain.chat.usecases

import javax.inject.Inject
import repository.ChatRoomRepository

class CheckAutoRenewalUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository
) {
    /**
     * Two sequential repository calls for the same arti; an exception from either reaches the
     * caller.
     */
    suspend operator fun invoke(param: ArtiParam): StoreAvailabilityResult {
        val autoRenewalStatus = chatRoomRepository.checkAutoRenewal(param.artiId)
        val artiSummary = chatRoomRepository.getFriend(param.artiId)

        // The two flags come from the auto-renewal status, the store URL from the arti summary.
        return StoreAvailabilityResult(
            frommPayAvailable = autoRenewalStatus.frommPayAvailable,
            autoRenewalAvailable = autoRenewalStatus.autoRenewalAvailable,
            storeUrl = artiSummary.arti.storeUrl
        )
    }
}
