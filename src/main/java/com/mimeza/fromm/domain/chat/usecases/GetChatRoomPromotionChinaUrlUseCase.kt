/*
 * Wraps the promotion URL of the friend found for the given arti id; repository failures reach the
 * caller.
 */
package com.mimeza.fromm.domain.chat.usecases

import javax.inject.Inject
import repository.ChatRoomRepository

class GetChatRoomPromotionChinaUrlUseCase @Inject constructor(
    private val chatRoomRepository: ChatRoomRepository
) {
    suspend operator fun invoke(params: ArtiIdParam) :PromotionChinaUrlResult{
        return PromotionChinaUrlResult(chatRoomRepository.getFriend(params.artiId).promotion.url)
    }
}
