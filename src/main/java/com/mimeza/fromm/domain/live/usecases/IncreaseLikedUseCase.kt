/*
 * Adds a count to the live chat's "liked" meta counter.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class IncreaseLikedUseCase(val liveChatRepository: LiveChatRepository) {
    /**
     * Reaches the Sendbird service by casting to LiveChatRepositoryImpl, so any other repository
     * implementation throws ClassCastException.
     */
    suspend operator fun invoke(count: CountParam) {
        (liveChatRepository as LiveChatRepositoryImpl).sendbirdService
            .increaseMetaCounter(mapOf("liked" to count.count))
    }
}
