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

        // The Fromm store field comes from the arti summary, while the external URL comes from the
        // auto-renewal status.
        return StoreAvailabilityResult(
            frommStoreAvailable = artiSummary.arti.frommStoreUrl,
            autoRenewalAvailable = autoRenewalStatus.autoRenewalAvailable,
            externalUrl = autoRenewalStatus.storeUrl
        )
    }
}
