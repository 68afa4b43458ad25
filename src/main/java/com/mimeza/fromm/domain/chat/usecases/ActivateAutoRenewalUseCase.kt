/*
 * Exposes turning on a chat room's auto-renewal as a callable use case that forwards only the
 * parameter's arti ID to the repository.
 */
package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

// ============================================================================
// 자동 갱신 활성화 UseCase
// ============================================================================

class ActivateAutoRenewalUseCase(
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(param: ArtiChatRoomParam) {
        chatRoomRepository.activateAutoRenewal(param.artiId)
    }
}
